/*
 * Renders PayBillResponly.DataBean entries as bill rows whose titles and visible sections depend
 * on the entry's transaction type, and forwards cancel and pay button taps to a registered
 * PayBillCallBack. onBindViewHolder fills the plain fields first. The trType switch then relabels
 * them and, for type "60", overwrites some with order figures, while setVIsable flips two groups
 * of sections between those cases. The context captured in onCreateViewHolder is reused during
 * binding to read the big_font preference that enlarges text.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class PayBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PayBillResponly.DataBean> list;
    private Context mContext;
    PayBillCallBack payBillCallBack;

    public PayBillAdapter(List<PayBillResponly.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_bill, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        PayBillResponly.DataBean bean = list.get(position);
        hodler.cardNo.setText(bean.getCardNo());
        hodler.amt.setText(StringUtils.changeMoney(bean.getTrAmt(), 2) + "元");
        hodler.time.setText(bean.getTrDate());
        hodler.reamt.setText(StringUtils.changeMoney(bean.getReAmt(), 2) + "元");
        hodler.name.setText(bean.getTrAcptName());

        String title = "";
        String title_amt = "";
        String tille_cardNo = "";
        String title_time = "";
        // A null trType makes the string switch throw NullPointerException. A value outside 30,
        // 40, 50 and 60 leaves all four titles empty and calls no setVIsable, so the row keeps the
        // section visibility from the entry the recycled holder last showed.
        String trType = bean.getTrType();
        switch (trType) {
            // Types 30, 40 and 50 share one layout, with card number and reamt shown and coupon,
            // real amount, pay/cancel bar and state hidden. They differ only in their labels:
            // consumption, reversal and refund.
            case "30":
                title = "消费记录";
                title_amt = "消费金额：";
                tille_cardNo = "消费卡号：";
                title_time = "消费时间：";
                setVIsable(hodler, true);
                break;
            case "40":
                title = "冲正记录";
                title_amt = "冲正金额：";
                tille_cardNo = "冲正卡号：";
                title_time = "冲正时间：";
                setVIsable(hodler, true);
                break;
            case "50":
                title = "退款记录";
                title_amt = "退款金额：";
                tille_cardNo = "退款卡号：";
                title_time = "退款时间：";
                setVIsable(hodler, true);
                break;
            // Type 60 reuses the consumption labels with the opposite layout and replaces values
            // written above. amt now shows getRealAmt, realAmt shows getOrderAmt, coupon shows
            // getDiscountAmt with a minus sign, and name shows getTrDesc instead of getTrAcptName.
            case "60":
                title = "消费记录";
                title_amt = "消费金额：";
                tille_cardNo = "消费卡号：";
                title_time = "消费时间：";
                setVIsable(hodler, false);
                hodler.coupon.setText("-" + StringUtils.changeMoney(bean.getDiscountAmt(), 2) + "元");
                hodler.amt.setText(StringUtils.changeMoney(bean.getRealAmt(), 2) + "元");
                hodler.realAmt.setText(StringUtils.changeMoney(bean.getOrderAmt(), 2) + "元");
                hodler.name.setText(bean.getTrDesc());
                break;
        }

        // Listeners are set on every bind and capture this position's bean, replacing those from
        // the holder's previous entry; taps are ignored while no callback is registered.
        hodler.btnCancel.setOnClickListener(v -> {
            if (payBillCallBack != null)
                payBillCallBack.cacelOrder(bean, bean.getOrderId());
        });
        // orderAmt is parsed as a double and cast to int, which drops the fraction ("12.90" passes
        // 12). A null or non-numeric orderAmt throws when the button is tapped.
        hodler.btnPay.setOnClickListener(v -> {
            if (payBillCallBack != null)
                payBillCallBack.pay(bean, bean.getOrderNo(), bean.getOrderId(),
                        (int) (Double.parseDouble(bean.getOrderAmt())), bean.getOrderType());
        });

        hodler.TitleLine.setText(title);
        hodler.tvTitleAmt.setText(title_amt);
        hodler.tvTitleCardNo.setText(tille_cardNo);
        hodler.tvTitleTime.setText(title_time);
        // Sizes are in sp and are only raised here, never reset. With big_font off, each view
        // keeps the size it was last given, which is the layout's size for a newly created row.
        if (SharePerfUtils.getBoolean(mContext, "big_font")) {
            hodler.btnCancel.setTextSize(16);
            hodler.btnPay.setTextSize(16);
            hodler.cardNo.setTextSize(20);
            hodler.amt.setTextSize(20);
            hodler.time.setTextSize(20);
            hodler.realAmt.setTextSize(20);
            hodler.reamt.setTextSize(20);
            hodler.name.setTextSize(20);
            hodler.coupon.setTextSize(20);

            hodler.tvTitleTime.setTextSize(20);
            hodler.tvTitleAmt.setTextSize(20);
            hodler.tvTitleCardNo.setTextSize(20);
            hodler.tvState.setTextSize(20);
            hodler.tvTitleCoupon.setTextSize(20);
            hodler.tvTitleBlance.setTextSize(20);
            hodler.tvTitlCompany.setTextSize(20);
            hodler.tvTitleReal.setTextSize(20);
        }
    }

    /**
     * true gives the card layout of types 30 to 50, with the reamt and card number rows shown.
     * false gives the order layout of type 60, with coupon, real amount, pay/cancel bar and state
     * shown and the other two hidden. All six sections are set on each call, so either call fully
     * overrides the previous state.
     */
    private void setVIsable(TopFunctionViewHodler hodler, boolean b) {
        hodler.lyReamt.setVisibility(b ? View.VISIBLE : View.GONE);
        hodler.lyCardNo.setVisibility(b ? View.VISIBLE : View.GONE);
        hodler.lyCoupon.setVisibility(b ? View.GONE : View.VISIBLE);
        hodler.lyReal.setVisibility(b ? View.GONE : View.VISIBLE);
        hodler.lyUnpay.setVisibility(b ? View.GONE : View.VISIBLE);
        hodler.tvState.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data is set.
        return list == null ? 0 : list.size();
    }

    public List<PayBillResponly.DataBean> getList() {
        return list;
    }

    public void setList(List<PayBillResponly.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setPayBillCallBack(PayBillCallBack payBillCallBack) {
        this.payBillCallBack = payBillCallBack;
    }

    /**
     * cacelOrder receives the bean's orderId, and pay receives its orderNo, orderId, truncated
     * amount and orderType, each alongside the bean itself.
     */
    public interface PayBillCallBack {
        void cacelOrder(PayBillResponly.DataBean bean, String orderId);

        void pay(PayBillResponly.DataBean bean, String orderNo, String orderId, int orderAmt, String orderType);
    }

    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.title_line)
        TextView TitleLine;
        @BindView(R.id.amt)
        TextView amt;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_pay)
        Button btnPay;
        @BindView(R.id.card_no)
        TextView cardNo;
        @BindView(R.id.coupon)
        TextView coupon;
        @BindView(R.id.ly_card_no)
        LinearLayout lyCardNo;
        @BindView(R.id.ly_coupon)
        LinearLayout lyCoupon;
        @BindView(R.id.ly_real)
        LinearLayout lyReal;
        @BindView(R.id.ly_reamt)
        LinearLayout lyReamt;
        @BindView(R.id.ly_unpay)
        RelativeLayout lyUnpay;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.real_amt)
        TextView realAmt;
        @BindView(R.id.reamt)
        TextView reamt;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_title_company)
        TextView tvTitlCompany;
        @BindView(R.id.tv_title_amt)
        TextView tvTitleAmt;
        @BindView(R.id.tv_title_banlance)
        TextView tvTitleBlance;
        @BindView(R.id.tv_title_card_no)
        TextView tvTitleCardNo;
        @BindView(R.id.tv_title_coupon)
        TextView tvTitleCoupon;
        @BindView(R.id.tv_title_real)
        TextView tvTitleReal;
        @BindView(R.id.tv_title_time)
        TextView tvTitleTime;

        public TopFunctionViewHodler(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
