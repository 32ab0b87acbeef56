/*
 * Lists bill records in a RecyclerView, drawing each record with one of two blocks that live in
 * the same row view. Records arrive through addData, which appends, or setList, which replaces the
 * backing list, and both redraw the whole list. onCreateViewHolder inflates the row and binds its
 * views through ButterKnife. onBindViewHolder then picks a block by the record's order type and
 * fills only that block's fields.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.bill.bean.ChargeBillResponly;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChargeBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder. It starts empty so addData can
     * append before any setList call.
     */
    private List<ChargeBillResponly.DataBean> list=new ArrayList<>();

    /**
     * Taken from the parent each time a holder is created, and used only for inflation.
     */
    private Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        // Passing parent with attachToRoot false gives the row layout params from the parent and
        // leaves attaching it to the RecyclerView.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_charge_bill,parent,false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a TopFunctionViewHodler for every view
        // type.
        final TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        ChargeBillResponly.DataBean dataBean = list.get(position);
        // Order type "00" shows the first block with card name, number, amount, pay way and time.
        // Any other value, null included, shows the second block with debit and credit card
        // numbers. Both branches set the visibility of both blocks, because a recycled row may
        // still be showing the other one.
        if(dataBean.getOrderType()!=null && dataBean.getOrderType().equals("00")) {
            hodler.lyCharge.setVisibility(View.VISIBLE);
            hodler.lyCharge2.setVisibility(View.GONE);
            hodler.cardName.setText(dataBean.getCardTypeName());
            hodler.cardNo.setText(dataBean.getCardNo());
            // The amount is turned into a string, passed to changeMoney with 2, and suffixed with
            // 元.
            hodler.amt.setText(StringUtils.changeMoney(String.valueOf(dataBean.getOrderAmt()), 2) + "元");
            hodler.time.setText(dataBean.getCreatTime());
            // A null pay way is switched as an empty string, which matches no case, so a null
            // cannot throw here.
            switch (dataBean.getPayWay() == null ? "" : dataBean.getPayWay()) {
                case "00":
                    hodler.payWay.setText("市民卡");
                    break;
                case "01":
                    hodler.payWay.setText("微信");
                    break;
                case "02":
                    hodler.payWay.setText("支付宝");
                    break;
                case "03":
                    hodler.payWay.setText("银联");
                    break;
                case "04":
                    hodler.payWay.setText("网银");
                    break;
                case "05":
                    hodler.payWay.setText("全功能银行卡");
                    break;
                case "06":
                    hodler.payWay.setText("市民卡联机账户");
                    break;
                case "07":
                    hodler.payWay.setText("现金");
                    break;
                case "99":
                    hodler.payWay.setText("其他");
                    break;
            }
        }else {
            // Mirror of the first branch: the first block is hidden and the second shown.
            hodler.lyCharge.setVisibility(View.GONE);
            hodler.lyCharge2.setVisibility(View.VISIBLE);

            hodler.cardName.setText(dataBean.getCardTypeName());
            hodler.dbCardNo.setText(dataBean.getDbCardNo());
            hodler.crCardNo.setText(dataBean.getCrCardNo());

            hodler.dbAmt.setText(StringUtils.changeMoney(String.valueOf(dataBean.getOrderAmt()), 2) + "元");
            hodler.dbTime.setText(dataBean.getCreatTime());

        }

    }
    /**
     * Appends records and redraws everything. A null or empty batch returns before notifying, so
     * the list is not redrawn.
     */
    public  void addData(List<ChargeBillResponly.DataBean> list){
        if(list==null||list.size()==0){
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The null check covers a null passed to setList.
        return list==null?0:list.size();
    }
    /**
     * Holder for one row. Fields of both blocks are bound, whichever block a record uses.
     */
    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.card_no)
        TextView cardNo;
        @BindView(R.id.amt)
        TextView amt;
        @BindView(R.id.pay_way)
        TextView payWay;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.ly_charge)
        LinearLayout lyCharge;

        @BindView(R.id.db_card_no)
        TextView dbCardNo;
        @BindView(R.id.db_amt)
        TextView dbAmt;
        @BindView(R.id.cr_card_no)
        TextView crCardNo;
        @BindView(R.id.db_time)
        TextView dbTime;
        @BindView(R.id.ly_charge2)
        LinearLayout lyCharge2;
        public TopFunctionViewHodler(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live backing list. Changes made through it are not drawn until the adapter is
     * notified.
     */
    public List<ChargeBillResponly.DataBean> getList() {
        return list;
    }

    /**
     * Keeps the given list itself as storage, so later addData calls append into the caller's
     * list.
     */
    public void setList(List<ChargeBillResponly.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
