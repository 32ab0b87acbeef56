/*
 * Shows statistics entries as rows with icon, name and amount, keeping only entries whose sz
 * equals a type set by the caller. Rows that do not match stay in the count but are hidden and
 * shrunk to zero size, so the list looks filtered without shifting positions. getZcType sets the
 * type and setMoneyZcCallBack sets the click target. Neither redraws, so the caller sets both
 * before the data is shown or clicked.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;

import java.util.List;

public class MoneySrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stored as given by the constructor and by setDataBeanslist, not copied.
     */
    List<MoneyCensusResponly.DataBean> dataBeanslist;
    /**
     * Matched against each entry's sz in onBindViewHolder. Only getZcType changes it.
     */
    private String zctype="";
    public MoneySrAdapter(List<MoneyCensusResponly.DataBean> dataBeanslist) {
        this.dataBeanslist = dataBeanslist;
    }

    public List<MoneyCensusResponly.DataBean> getDataBeanslist() {
        return dataBeanslist;
    }
    public void setDataBeanslist(List<MoneyCensusResponly.DataBean> dataBeanslist) {
        this.dataBeanslist = dataBeanslist;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the Glide load in onBindViewHolder, which only runs on holders created here.
        mContext=parent.getContext();
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_money_zc,parent,false);
        return new MoneyZcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoneyZcViewHolder holder1 = (MoneyZcViewHolder) holder;
        MoneyCensusResponly.DataBean dataBean=dataBeanslist.get(position);
        // equals is called on zctype, so an entry with a null sz simply does not match.
        if(zctype.equals(dataBean.getSz())){
            holder1.itemView.setVisibility(View.VISIBLE);
            // Restores the size saved when the holder was built, because a recycled holder may
            // have been shrunk to 0 by 0 for an earlier entry that did not match.
            holder1.itemView.setLayoutParams(holder1.itemParams);
            holder1.tv_name.setText(dataBean.getApp_tr_code_name());
            holder1.tvcex_money.setText("￥"+UsualUtils.fenToYuan(dataBean.getAmt()));

            Glide.with(mContext).load(dataBean.getIcon_url()).into(holder1.img_logo);
            // A new listener on each bind replaces the old one, so a click reports the entry now
            // bound. The callback is invoked without a null check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moneyZcCallBack.onMoneyZcItemClicks(dataBean);
                }
            });
        }else{
            holder1.itemView.setVisibility(View.GONE);
            // GONE alone may leave the row's space. Zero layout params make the row take none
            // while it keeps its position.
            holder1.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

    }
    /**
     * Only stores the type. Rows already bound change only after the adapter is notified.
     */
    public void getZcType(String zctype){
        this.zctype=zctype;
    }
    MoneyZcCallBack moneyZcCallBack;

    public MoneyZcCallBack getMoneyZcCallBack() {
        return moneyZcCallBack;
    }

    public void setMoneyZcCallBack(MoneyZcCallBack moneyZcCallBack) {
        this.moneyZcCallBack = moneyZcCallBack;
    }

    @Override
    public int getItemCount() {
        // Hidden entries are counted too, since filtering happens at bind time.
        return dataBeanslist==null?0:dataBeanslist.size();
    }
    public interface MoneyZcCallBack{
        void onMoneyZcItemClicks(MoneyCensusResponly.DataBean dataBean);
    }
    public class MoneyZcViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.tvcex_money)
        TextView tvcex_money;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.llcex)
        LinearLayout llcex;
        ViewGroup.LayoutParams itemParams;
        public MoneyZcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Saved right after inflation, when the params come from the parent, so later binds
            // can undo the zero size.
            itemParams = itemView.getLayoutParams();
        }
    }
}
