/*
 * Displays menu entries as image tiles. Glide loads each tile's image from the entry's URL, and a
 * tap hands the entry to FcunManager together with the flag "0". setToplistbean replaces the list
 * and redraws every tile.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.utils.FcunManager;

import java.util.List;

public class BottomPicAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MeunBean> toplistbean;
    private Context mContext;

    public BottomPicAdapter(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for Glide and the click handler, both of which run only after a holder has been
        // created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_pic, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        Glide.with(mContext).load(toplistbean.get(position).getImg_url()).into(hodler.mIvFunction);
        // A new listener is attached on each bind, so a recycled tile dispatches the entry it was
        // last bound to.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a fresh FcunManager from the adapter's context.
                FcunManager fcunManager = new FcunManager(mContext);
                fcunManager.judageCondition(toplistbean.get(position),"0");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles.
        return toplistbean == null ? 0 : toplistbean.size();
    }

    public void setToplistbean(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
        // Every row is redrawn because the new list may differ in both size and order.
        notifyDataSetChanged();
    }

    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mIvFunction;

        public TopFunctionViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
