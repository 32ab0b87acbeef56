/*
 * Lists shop types as titled rows and reports which row's title was tapped. The caller passes the
 * type list and an onClickView listener at construction. onBindViewHolder sets each title from
 * getType_name and attaches a click handler that calls onclick with the row position. setList
 * swaps the whole list and redraws every row.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;

import java.util.List;

public class UnionCodeShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<L010Resp.TypeListBean> typeListBeanList;
    /**
     * Receives the position of a tapped title; the click handler calls it without a null check, so
     * it must be supplied.
     */
    private onClickView view;

    public UnionCodeShopAdapter(Context mContext, List<L010Resp.TypeListBean> typeListBeanList,onClickView view) {
        this.mContext = mContext;
        this.view = view;
        this.typeListBeanList = typeListBeanList;
    }

    public interface onClickView {
        void onclick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_union_shop, parent,false);
        CardViewHodler cardViewHodler = new CardViewHodler(view);
        return cardViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHodler hodler = (CardViewHodler) holder;
        hodler.tv_title.setText(typeListBeanList.get(position).getType_name());
        // A new listener is set on every bind and replaces the one a recycled holder carried, so
        // the reported position is that of the row being bound now.
        hodler.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeListBeanList==null?0:typeListBeanList.size();
    }

    public void setList(List<L010Resp.TypeListBean> typeListBeans){
        this.typeListBeanList = typeListBeans;
        // notifyDataSetChanged rebinds every row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.line)
        View line;
        public CardViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
