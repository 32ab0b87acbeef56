/*
 * Shows bill records in a RecyclerView, with one item_bike_bill row per record. The list is held
 * by reference, and setList swaps it without notifying the RecyclerView, so the caller must
 * trigger a refresh. Every row uses the same holder type, whose five TextViews are bound by
 * ButterKnife.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.bike.bean.BikeBillRespony;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class BikeBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BikeBillRespony.BikeBillBean> list;
    private Context mContext;

    public BikeBillAdapter( List<BikeBillRespony.BikeBillBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on each inflation, so it is null until the first
        // holder is created.
        mContext = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bike_bill, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only TopFunctionViewHodler is ever created, so this cast always matches.
        final TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;

        // Minutes are written only when non-null, so a recycled row can still show the previous
        // record's minutes.
        if (list.get(position).getMinutes() != null) hodler.tvTime.setText(list.get(position).getMinutes());
        hodler.tvStartTime.setText(list.get(position).getStartTime());
        // The amount is turned into a string and formatted by StringUtils.changeMoney with 2 as
        // the second argument.
        hodler.tvTramt.setText(StringUtils.changeMoney(String.valueOf(list.get(position).getTrAmt()),2));
        hodler.payWay.setText(list.get(position).getPayWayName());
        hodler.tvBikeNo.setText(list.get(position).getBikeNo());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }



    public List<BikeBillRespony.BikeBillBean> getList() {
        return list;
    }

    /**
     * This replaces the reference only; call a notify method afterwards so the rows are redrawn.
     */
    public void setList(List<BikeBillRespony.BikeBillBean> list) {
        this.list = list;
    }

    /**
     * Holds the five TextViews of one bill row, filled by the generated ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tramt)
        TextView tvTramt;
        @BindView(R.id.pay_way)
        TextView payWay;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_bike_no)
        TextView tvBikeNo;
        public TopFunctionViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
