/*
 * Shows account entries of a statistics response, one row per entry with icon, account kind name
 * and amount, using the same row layout as the two money adapters. Unlike those adapters it shows
 * every entry with no filter, so it needs no layout-param handling. A tap reports the row's entry
 * through the callback given to setMoneyZhCallBack.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;

import java.util.List;

public class MoneyZhAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stored as passed. setData2BeanList swaps the reference and redraws all rows.
     */
    List<MoneyCensusResponly.Data2Bean> data2BeanList;

    public MoneyZhAdapter(List<MoneyCensusResponly.Data2Bean> data2BeanList) {
        this.data2BeanList = data2BeanList;
    }

    public List<MoneyCensusResponly.Data2Bean> getData2BeanList() {
        return data2BeanList;
    }

    public void setData2BeanList(List<MoneyCensusResponly.Data2Bean> data2BeanList) {
        this.data2BeanList = data2BeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the Glide image load done while binding.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_money_zc, parent, false);
        return new MoneyZhViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoneyZhViewHolder holder1 = (MoneyZhViewHolder) holder;
        MoneyCensusResponly.Data2Bean data2Bean = data2BeanList.get(position);
        holder1.tv_name.setText(data2Bean.getAcc_kind_name());
        // The amount goes through fenToYuan and is prefixed with ￥.
        holder1.tvcex_money.setText("￥" + UsualUtils.fenToYuan(data2Bean.getAmt()));
        Glide.with(mContext).load(data2Bean.getIcon_url()).into(holder1.img_logo);
        // Each bind installs a listener for its own entry. moneyZhCallBack is used without a null
        // check, so it is set before rows can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyZhCallBack.onMoneyZhItemClicks(data2Bean);
            }
        });

    }

    MoneyZhCallBack moneyZhCallBack;

    public MoneyZhCallBack getMoneyZhCallBack() {
        return moneyZhCallBack;
    }

    public void setMoneyZhCallBack(MoneyZhCallBack moneyZhCallBack) {
        this.moneyZhCallBack = moneyZhCallBack;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data2BeanList == null ? 0 : data2BeanList.size();
    }

    public interface MoneyZhCallBack {
        void onMoneyZhItemClicks(MoneyCensusResponly.Data2Bean data2Bean);
    }

    /**
     * Binds only three of the shared layout's views. The llcex container has no field here.
     */
    public class MoneyZhViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.tvcex_money)
        TextView tvcex_money;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MoneyZhViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
