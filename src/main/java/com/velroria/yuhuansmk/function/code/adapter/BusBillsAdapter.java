/*
 * Displays BusBillResponly.DataBean records as rows of item_bus2_bill, each showing line name, bus
 * number, card number, ride time and amount. Unlike BusBillAdapter it has no type branching or
 * hidden rows; every bind writes all five fields. The list is held by reference and setList swaps
 * it without notifying.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class BusBillsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BusBillResponly.DataBean> list;

    public BusBillsAdapter(List<BusBillResponly.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The captured Context is used only for inflation here.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bus2_bill, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        hodler.busLine.setText(list.get(position).getBusLineName());
        hodler.ticketNo.setText(list.get(position).getBusNo());
        hodler.cardNo.setText(list.get(position).getCardNo());
        hodler.time.setText(list.get(position).getTakeTime());
        // busAmt is formatted by StringUtils.changeMoney with argument 2; the other four values
        // are shown as received.
        hodler.amt.setText(StringUtils.changeMoney(list.get(position).getBusAmt(), 2));

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs against it.
        return list == null ? 0 : list.size();
    }

    public List<BusBillResponly.DataBean> getList() {
        return list;
    }

    /**
     * No notify is issued; the caller must refresh the adapter.
     */
    public void setList(List<BusBillResponly.DataBean> list) {
        this.list = list;
    }

    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.bus_line)
        TextView busLine;
        @BindView(R.id.ticket_no)
        TextView ticketNo;
        @BindView(R.id.card_no)
        TextView cardNo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.amt)
        TextView amt;

        /**
         * Binds the five fields once per holder; the returned Unbinder is not kept.
         */
        public TopFunctionViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
