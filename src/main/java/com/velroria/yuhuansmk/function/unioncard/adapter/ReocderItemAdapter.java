/*
 * Shows record entries in a RecyclerView, one row per element of the list given at construction.
 * onCreateViewHolder inflates item_recoder_child and wraps it in a CardViewHodler whose views
 * ButterKnife binds. onBindViewHolder then copies the date, description, formatted amount and icon
 * of the entry at that position into those views. The list reference is stored as passed and is
 * final, so there is no way to swap it.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListResp;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class ReocderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecoderListResp.DataDTO.DataDTO2> list;
    private Context mContext;
    public ReocderItemAdapter(List<RecoderListResp.DataDTO.DataDTO2> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept here so that onBindViewHolder can hand it to Glide.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recoder_child, parent,false);
        CardViewHodler cardViewHodler = new CardViewHodler(view);
        return cardViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHodler hodler = (CardViewHodler) holder;
        hodler.time.setText(list.get(position).getTrDate());
        hodler.remark.setText(list.get(position).getTrDesc());
        hodler.amt.setText(StringUtils.changeMoney2(list.get(position).getTrAmt().intValue(),2));
        // Glide loads the icon asynchronously into img and replaces any earlier request on that
        // view, so a recycled row does not keep an old icon.
        Glide.with(mContext).load(list.get(position).getBizIcon()).into(hodler.img);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return list==null?0:list.size();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.amt)
        TextView amt;
        @BindView(R.id.img)
        ImageView img;

        public CardViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
