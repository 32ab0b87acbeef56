/*
 * Lists PopupBean titles from item_popupwindow_rv, showing selected entries in theme_color and the
 * others in text_color6. A tap reports only the row position to IPopupWindowItemClick, so the
 * caller looks the bean up itself. mContext comes from the parent in onCreateViewHolder and is
 * used for colour lookups.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.PopupBean;

import java.util.List;

public class NetPointPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final reference to the caller's list, so the caller sees the same entries by index.
     */
    private final List<PopupBean> mList;
    private final IPopupWindowItemClick mItemClick;
    private Context mContext;


    public NetPointPopupAdapter( List<PopupBean> list , IPopupWindowItemClick itemClick) {
        mList = list;
        mItemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popupwindow_rv, parent, false);
        return new PopupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PopupHolder viewHolder = (PopupHolder) holder;
        PopupBean item = mList.get(position);
        viewHolder.mTitle.setText(item.title);
        // Setting the colour in both cases keeps recycled rows from showing a stale highlight.
        if (item.isSelected) {
            viewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            viewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_color6));
        }

        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position captured at bind time is passed on; the callback must index
                // the same list it handed in.
                mItemClick.popupItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return mList == null ? 0 : mList.size();
    }

    class PopupHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        View mView;

        public PopupHolder(View v) {
            super(v);
            mTitle = v.findViewById(R.id.title);
            mView=v;
        }
    }

    /**
     * Single-method callback that receives the tapped row index.
     */
    public interface IPopupWindowItemClick {
        void popupItemClick(int position);
    }

}
