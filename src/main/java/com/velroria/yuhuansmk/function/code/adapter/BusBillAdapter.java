/*
 * Displays a list of BusBillResponly.DataBean records as rows of item_bus_bill in a RecyclerView.
 * onCreateViewHolder inflates a row and keeps the parent's Context, which onBindViewHolder later
 * uses for Glide and colours. onBindViewHolder chooses labels and values by app_tr_code_type, "01"
 * to "04", and calls onVis to show or hide the optional rows for the same type. Amounts go through
 * UsualUtils.fenToYuan and get a sign and colour from the sz field. The list is held by reference,
 * and setList swaps it without notifying, so the view shows new data only once the caller notifies
 * the adapter.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class BusBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onCreateViewHolder; binding relies on it because RecyclerView creates a holder before
     * it binds one.
     */
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder never reads it.
     */
    private List<BusBillResponly.DataBean> list;

    public BusBillAdapter(List<BusBillResponly.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bus_bill, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this holder type.
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        BusBillResponly.DataBean bean = list.get(position);
        Glide.with(mContext).load(list.get(position).getIcon_url()).into(hodler.img_logo);
        hodler.busLine.setText(list.get(position).getApp_tr_code_name());
        // Holders are reused, so row visibility is reset for every bind; a type outside "01" to
        // "04" changes neither visibility nor any text, and the row keeps what its previous record
        // set.
        onVis(hodler, bean.getApp_tr_code_type());
        hodler.tv_tr_code.setText(bean.getTr_code_name());
        // Type "01": card, pay way as text from StringUtils.getPayWay, creation time, account type
        // and balance; only this branch shows amounts without the 元 suffix.
        if ("01".equals(bean.getApp_tr_code_type())) {
            hodler.ticket_no_name.setText("续存卡号：");
            hodler.ticketNo.setText(bean.getCard_no());
            hodler.tv_name_name.setText("续存方式：");
            hodler.tv_name.setText(StringUtils.getPayWay(bean.getPay_way()));
            hodler.time_name.setText("创建时间：");
            hodler.time.setText(bean.getTr_date());
            hodler.tv_zh_type_name.setText("账户类型：");
            hodler.tv_zh_type.setText(bean.getAcc_name());
            hodler.amt_name.setText("账户积分：");
            hodler.amt.setText(UsualUtils.fenToYuan(bean.getBal()));
            // sz "1" gives a "+" amount in color_E02920 and "2" a "-" amount in text_color3; any
            // other sz leaves tv_money's text and colour from the previous bind.
            if ("1".equals(bean.getSz())) {
                hodler.tv_money.setText("+" + UsualUtils.fenToYuan(bean.getAmt()));
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.color_E02920));
            } else if ("2".equals(bean.getSz())) {
                hodler.tv_money.setText("-" + UsualUtils.fenToYuan(bean.getAmt()));
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.text_color3));
            }
        } else if ("02".equals(bean.getApp_tr_code_type())) {
            hodler.ticket_no_name.setText("兑换卡号：");
            hodler.ticketNo.setText(bean.getCard_no());
            hodler.tv_name_name.setText("商户名称：");
            hodler.tv_name.setText(bean.getAcpt_name());
            hodler.tv_zh_type_name.setText("账户类型：");
            hodler.tv_zh_type.setText(bean.getAcc_name());
            hodler.amt_name.setText("账户积分：");
            hodler.amt.setText(UsualUtils.fenToYuan(bean.getBal()) + "元");
            hodler.tv_xf_time_name.setText("兑换时间：");
            hodler.tv_xf_time.setText(bean.getTr_date());
            // tr_date and insert_time both appear under the same 兑换时间 label.
            hodler.tv_kk_time_name.setText("兑换时间：");
            hodler.tv_kk_time.setText(bean.getInsert_time());
            if ("1".equals(bean.getSz())) {
                hodler.tv_money.setText("+" + UsualUtils.fenToYuan(bean.getAmt()) + "元");
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.color_E02920));
            } else if ("2".equals(bean.getSz())) {
                hodler.tv_money.setText("-" + UsualUtils.fenToYuan(bean.getAmt()) + "元");
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.text_color3));
            }
        } else if ("03".equals(bean.getApp_tr_code_type())) {
            hodler.bus_no.setText( bean.getBus_line());
            hodler.ticket_no_name.setText("公交卡号：");
            hodler.ticketNo.setText(bean.getCard_no());
            hodler.tv_name_name.setText("乘车时间：");
            hodler.tv_name.setText(bean.getTr_date());
            hodler.time_name.setText("扣款时间：");
            hodler.time.setText(bean.getInsert_time());
            hodler.tv_zh_type_name.setText("账户类型：");
            hodler.tv_zh_type.setText(bean.getAcc_name());
            hodler.amt_name.setText("账户余额：");
            hodler.amt.setText(UsualUtils.fenToYuan(bean.getBal()) + "元");
            if ("1".equals(bean.getSz())) {
                hodler.tv_money.setText("+" + UsualUtils.fenToYuan(bean.getAmt()) + "元");
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.color_E02920));
            } else if ("2".equals(bean.getSz())) {
                hodler.tv_money.setText("-" + UsualUtils.fenToYuan(bean.getAmt()) + "元");
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.text_color3));
            }
        } else if ("04".equals(bean.getApp_tr_code_type())) {
            hodler.ticket_no_name.setText("转出卡号：");
            hodler.ticketNo.setText(bean.getCr_card_no());
            hodler.tv_name_name.setText("转出账户类型：");
            hodler.tv_name.setText(bean.getAcc_name());
            hodler.time_name.setText("收款卡号：");
            hodler.time.setText(bean.getCard_no());
            hodler.tv_zh_type_name.setText("收款款账户类型：");
            hodler.tv_zh_type.setText(bean.getCr_acc_name());
            hodler.amt_name.setText("转账时间：");
            hodler.amt.setText(bean.getTr_date());
            hodler.tv_xf_time_name.setText("账户余额：");
            hodler.tv_xf_time.setText(UsualUtils.fenToYuan(bean.getBal()) + "元");
            if ("1".equals(bean.getSz())) {
                hodler.tv_money.setText("+" + UsualUtils.fenToYuan(bean.getAmt()) + "元");
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.color_E02920));
            } else if ("2".equals(bean.getSz())) {
                hodler.tv_money.setText("-" + UsualUtils.fenToYuan(bean.getAmt()) + "元");
                hodler.tv_money.setTextColor(mContext.getResources().getColor(R.color.text_color3));
            }
        }
    }

    /**
     * Sets all five optional rows for each known type, so a reused holder never keeps rows from
     * another type; rl_tv_name is visible for all four. For "01": tv_name and time rows; "02":
     * tv_name, xf and kk rows; "03": bus_no, tv_name and time rows; "04": tv_name, time and xf
     * rows.
     */
    public void onVis(TopFunctionViewHodler hodler, String Type) {
        if ("01".equals(Type)) {
            hodler.rl_bus_no.setVisibility(View.GONE);
            hodler.rl_tv_name.setVisibility(View.VISIBLE);
            hodler.rl_time.setVisibility(View.VISIBLE);
            hodler.rl_xf_time.setVisibility(View.GONE);
            hodler.rl_kk_time.setVisibility(View.GONE);
        } else if ("02".equals(Type)) {
            hodler.rl_bus_no.setVisibility(View.GONE);
            hodler.rl_tv_name.setVisibility(View.VISIBLE);
            hodler.rl_time.setVisibility(View.GONE);
            hodler.rl_xf_time.setVisibility(View.VISIBLE);
            hodler.rl_kk_time.setVisibility(View.VISIBLE);
        } else if ("03".equals(Type)) {
            hodler.rl_bus_no.setVisibility(View.VISIBLE);
            hodler.rl_tv_name.setVisibility(View.VISIBLE);
            hodler.rl_time.setVisibility(View.VISIBLE);
            hodler.rl_xf_time.setVisibility(View.GONE);
            hodler.rl_kk_time.setVisibility(View.GONE);
        } else if ("04".equals(Type)) {
            hodler.rl_bus_no.setVisibility(View.GONE);
            hodler.rl_tv_name.setVisibility(View.VISIBLE);
            hodler.rl_time.setVisibility(View.VISIBLE);
            hodler.rl_xf_time.setVisibility(View.VISIBLE);
            hodler.rl_kk_time.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the held list itself, so changes made through it reach the adapter without notifying
     * it.
     */
    public List<BusBillResponly.DataBean> getList() {
        return list;
    }

    /**
     * Only replaces the reference; no notify method is called.
     */
    public void setList(List<BusBillResponly.DataBean> list) {
        this.list = list;
    }

    /**
     * Each field is filled by ButterKnife.bind from the id in its annotation, so every id must
     * exist in item_bus_bill.
     */
    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.bus_line)
        TextView busLine;
        @BindView(R.id.ticket_no)
        TextView ticketNo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.amt)
        TextView amt;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.bus_no)
        TextView bus_no;
        @BindView(R.id.tv_zh_type)
        TextView tv_zh_type;
        @BindView(R.id.amt_name)
        TextView amt_name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_xf_time)
        TextView tv_xf_time;
        @BindView(R.id.tv_kk_time)
        TextView tv_kk_time;
        @BindView(R.id.rl_xf_time)
        RelativeLayout rl_xf_time;
        @BindView(R.id.tv_xf_time_name)
        TextView tv_xf_time_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_zh_type_name)
        TextView tv_zh_type_name;
        @BindView(R.id.rl_bus_no)
        RelativeLayout rl_bus_no;
        @BindView(R.id.ticket_no_name)
        TextView ticket_no_name;
        @BindView(R.id.tv_name_name)
        TextView tv_name_name;
        @BindView(R.id.rl_tv_name)
        RelativeLayout rl_tv_name;
        @BindView(R.id.time_name)
        TextView time_name;
        @BindView(R.id.rl_time)
        RelativeLayout rl_time;
        @BindView(R.id.rl_kk_time)
        RelativeLayout rl_kk_time;
        @BindView(R.id.tv_kk_time_name)
        TextView tv_kk_time_name;
        @BindView(R.id.tv_tr_code)
        TextView tv_tr_code;

        public TopFunctionViewHodler(View view) {
            super(view);
            // Runs the matching _ViewBinding once per holder; the returned Unbinder is discarded,
            // so the views stay bound for the holder's life.
            ButterKnife.bind(this, view);
        }
    }
}
