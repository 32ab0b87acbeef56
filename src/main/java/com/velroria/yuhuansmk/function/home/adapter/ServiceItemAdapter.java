/*
 * Feeds a grid with one cell per MeunBean. Each cell shows the bean's name and a Glide-loaded
 * image with a default drawable. In manager state, a select icon appears for beans whose
 * isShowAddIcon is true, and the delete icon stays hidden in both states. Tapping a cell's
 * layout_tab passes that bean to the listener set through setItemClickListener.
 * ServiceDebugAdapter sets that listener right after it creates the adapter.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;

import java.util.List;

public class ServiceItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * May be null. getCount then reports zero cells, so getView is never asked for a position.
     */
    private final List<MeunBean> footData;
    private OnRecyclerItemClickListener itemClickListener;
    private boolean managerState = false;
    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException here.
     */
    public ServiceItemAdapter(Context context, List<MeunBean> footData, Boolean managerState) {
        this.context = context;
        this.footData = footData;
        this.managerState = managerState;
    }
    /**
     * Cell click handlers read this field when the click happens, so a listener set after the
     * views were built still receives clicks.
     */
    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // For example, a null list gives 0 cells and a three-item list gives 3.
        return footData != null ? footData.size():0;
    }
    @Override
    public Object getItem(int position) {
        return footData.size();
    }
    @Override
    public long getItemId(int position) {
        // Returns the position as the ID, so IDs follow list order rather than the beans
        // themselves.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Fetched before the recycling branch so that the new and reused paths bind the same bean.
        final MeunBean entity = footData.get(position);
        // A view is inflated only when none is recycled. Its child views are looked up once and
        // cached in the holder through the tag, and reused views take the holder back from that
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_linear_servier, null);
            holder = new ItemViewHolder();
            holder.textView =  (TextView) convertView.findViewById(R.id.text_content);
            holder.imageDelete = (ImageView) convertView.findViewById(R.id.image_manager_delete);
            holder.image_manager_select =(ImageView) convertView.findViewById(R.id.image_manager_select);
            holder.image_src =  (ImageView) convertView.findViewById(R.id.image_src);
            holder.layout_tab = (ConstraintLayout) convertView.findViewById(R.id.layout_tab);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.textView.setText(entity.getFunc_name());
        // One drawable serves three cases: while the image loads, when the URL is null, and when
        // the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img3)
                .fallback(R.drawable.default_img3)
                .error(R.drawable.default_img3);
        // Glide.with(convertView) ties the request to that view's lifecycle. Loading into the same
        // ImageView replaces any request still pending from the view's earlier use.
        Glide.with(convertView).load(entity.getImg_url()).apply(options).into(holder.image_src);
        // Both branches set both icons, because a recycled view would otherwise keep the
        // visibility left by the bean it showed before.
        if (managerState){ //是否是编辑状态
            holder.imageDelete.setVisibility(View.GONE);
            holder.image_manager_select.setVisibility(entity.isShowAddIcon() ? View.VISIBLE : View.GONE);
        }else {
            holder.imageDelete.setVisibility(View.GONE);
            holder.image_manager_select.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind. It captures this position's bean and
        // replaces the one left on a recycled view.
        holder.layout_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemButtomClick(entity);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the cell's child views so a recycled cell needs no new findViewById calls.
     */
    private static class ItemViewHolder {
        private TextView textView;
        private ConstraintLayout layout_tab;
        private ImageView imageDelete;
        private ImageView image_manager_select;
        private ImageView image_src;
    }

}
