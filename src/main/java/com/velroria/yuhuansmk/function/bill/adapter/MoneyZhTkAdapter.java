/*
 * Shows a list of MoneyCensusResponly.Data2Bean entries as rows of icon, name and amount, and
 * hands the tapped entry to a registered MoneyZhCallBack. The list is held by reference, so
 * callers swap it with setData2BeanList, which triggers a full refresh. The context captured when
 * a row is created is reused to load icons with Glide when rows are bound.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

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
import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;

import java.util.List;

public class MoneyZhTkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MoneyCensusResponly.Data2Bean> data2BeanList;
    private Context mContext;
    MoneyZhCallBack moneyZhCallBack;

    public MoneyZhTkAdapter(List<MoneyCensusResponly.Data2Bean> data2BeanList) {
        this.data2BeanList = data2BeanList;
    }

    public List<MoneyCensusResponly.Data2Bean> getData2BeanList() {
        return data2BeanList;
    }

    public void setData2BeanList(List<MoneyCensusResponly.Data2Bean> data2BeanList) {
        this.data2BeanList = data2BeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder's Glide call; RecyclerView creates a holder before binding it,
        // so this is set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_money_zc, parent, false);
        return new MoneyZhViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoneyZhViewHolder holder1 = (MoneyZhViewHolder) holder;
        MoneyCensusResponly.Data2Bean data2Bean = data2BeanList.get(position);
        holder1.tv_name.setText(data2Bean.getAcc_kind_name());
        holder1.tvcex_money.setText("￥" + UsualUtils.fenToYuan(data2Bean.getAmt()));
        Glide.with(mContext).load(data2Bean.getIcon_url()).into(holder1.img_logo);
        // A new listener is set on every bind, replacing the one left by the entry this recycled
        // row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setMoneyZhCallBack must be called before any row
                // can be tapped, or the tap throws NullPointerException.
                moneyZhCallBack.onMoneyZhItemClicks(data2Bean);
            }
        });
    }

    public MoneyZhCallBack getMoneyZhCallBack() {
        return moneyZhCallBack;
    }

    public void setMoneyZhCallBack(MoneyZhCallBack moneyZhCallBack) {
        this.moneyZhCallBack = moneyZhCallBack;
    }

    public interface MoneyZhCallBack {
        void onMoneyZhItemClicks(MoneyCensusResponly.Data2Bean bean);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return data2BeanList == null ? 0 : data2BeanList.size();
    }

    public class MoneyZhViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.tvcex_money)
        TextView tvcex_money;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MoneyZhViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
