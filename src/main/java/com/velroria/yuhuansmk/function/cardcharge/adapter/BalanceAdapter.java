/*
 * Shows balance entries in a RecyclerView, one row per entry with its kind name and an amount
 * converted by UsualUtils.fenToYuan. The adapter holds the caller's list reference as given, so
 * entries the caller adds or removes appear only after the caller notifies the adapter.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.bean.BalanceResp;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BalanceResp.BalanceBean> list; // 数据源
    private Context mContext;

    public BalanceAdapter(List<BalanceResp.BalanceBean> list) {
        super();
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View photneView = LayoutInflater.from(mContext).inflate(R.layout.item_balance, parent, false);
        CardViewHodler modelViewHodler = new CardViewHodler(photneView);
        return modelViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardViewHodler modelViewHodler = (CardViewHodler) holder;
        final BalanceResp.BalanceBean dataBean = list.get(position);
        // The raw balance is turned into a string before conversion. For example, a stored balance
        // of 1250 is passed as "1250" to fenToYuan, and its result is shown unchanged.
        modelViewHodler.balance.setText(UsualUtils.fenToYuan(String.valueOf(dataBean.getBalance())));
        // A colon is appended so the kind name reads as a label for the amount beside it.
        modelViewHodler.name.setText(dataBean.getKindName() + ":");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which reads list without a null
        // check, is never asked to bind one.
        return list == null ? 0 : list.size();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.balance)
        TextView balance;
        @BindView(R.id.name)
        TextView name;


        public CardViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
