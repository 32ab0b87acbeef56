package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;

import com.welrator.order.R;
import com.welrator.order.bean.PopInfo;

import java.util.List;

/**
 * Lists PopInfo entries by name and reports the tapped row's position to the listener; nothing
 * else about the entry is drawn.
 */
public class MenuItemAdapter extends CommonAdapter<PopInfo> {

    private OnItemClickListener listener;
    public MenuItemAdapter(Context context, List<PopInfo> datas, OnItemClickListener listener){
        super(context, R.layout.menu_item_layout,datas);
        this.listener = listener;
    }
    @Override
    public void convert(ViewHolder holder, int position, PopInfo item) {

        holder.setText(R.id.name,item.getName());
        // The listener gets only the position, so the caller resolves the entry from the same list
        // it passed in.
        holder.setOnClickListener(position, R.id.ll_view, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(position);
            }
        });
    }


    public interface OnItemClickListener{
        void onItemClick( int position);
    }
}
