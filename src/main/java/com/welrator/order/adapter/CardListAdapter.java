/*
 * Binds CardInfo entries to card_list_item rows, writing name, description and price into the
 * row's text views. Taps on the row's ll_card_item view go to the caller's callback with the item
 * position. A view type of 0 gets an rv_empty_view row instead of the base holder.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.bean.CardInfo;

import java.util.List;

public class CardListAdapter extends CommonAdapter<CardInfo> {

    private OnItemClickListener listener;

    public CardListAdapter(Context context, List<CardInfo> datas, OnItemClickListener listener) {
        super(context, R.layout.card_list_item, datas);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // empty view; every other type is built by CommonAdapter.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_empty_view, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(ViewHolder holder, int position, CardInfo cardInfo) {
        holder.setText(R.id.coupon_name, cardInfo.getName());
        holder.setText(R.id.coupon_desc, cardInfo.getDesc());
        // Appending an empty string turns the price into text for setText.
        holder.setText(R.id.coupon_price, cardInfo.getPrice() + "");
        holder.setOnClickListener(position, R.id.ll_card_item, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                listener.onItemClick(pos);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
