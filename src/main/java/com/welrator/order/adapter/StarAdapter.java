/*
 * Binds a row of rating stars: each StarInfo's isSelected sets the selected state of the star text
 * view, and tapping a star passes its position to the listener, which is left to update the
 * StarInfo list.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrator.order.R;
import com.welrator.order.bean.StarInfo;

import java.util.List;

public class StarAdapter extends CommonAdapter<StarInfo> {

    private OnItemClickListener listener;

    public StarAdapter(Context context, List<StarInfo> datas, OnItemClickListener listener) {
        super(context, R.layout.star_layout, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final int position, StarInfo starInfo) {
        TextView textView = (TextView) holder.getView(R.id.tv_star);
        // Set on every bind, so the star's selected state always matches the data, even on
        // recycled rows.
        textView.setSelected(starInfo.isSelected());

        holder.setOnClickListener(position, R.id.star_rl, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.onItemClick(position);
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
