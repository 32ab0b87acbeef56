/*
 * Looks up the 23 views of PayBillAdapter's bill row in a row view, stores them in the holder's
 * fields, and drops them again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind, which resolves it by the holder's binary name plus _ViewBinding. Each lookup
 * names its target field in the third argument, so a missing view or a wrong widget type fails
 * with a message naming that field. The failure happens when the row is created, not later when
 * PayBillAdapter binds data.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class PayBillAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private PayBillAdapter.TopFunctionViewHodler target;

  public PayBillAdapter$TopFunctionViewHodler_ViewBinding(
      PayBillAdapter.TopFunctionViewHodler target, View source) {
    this.target = target;

    // Java field names and layout ids differ here (TitleLine from title_line, tvTitleBlance from
    // tv_title_banlance, tvTitlCompany from tv_title_company). Renaming an id in the layout means
    // changing it both here and in the @BindView annotations.
    target.TitleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'TitleLine'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.reamt = Utils.findRequiredViewAsType(source, R.id.reamt, "field 'reamt'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvTitleCardNo = Utils.findRequiredViewAsType(source, R.id.tv_title_card_no, "field 'tvTitleCardNo'", TextView.class);
    target.tvTitleAmt = Utils.findRequiredViewAsType(source, R.id.tv_title_amt, "field 'tvTitleAmt'", TextView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    target.tvTitlCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvTitlCompany'", TextView.class);
    target.tvTitleBlance = Utils.findRequiredViewAsType(source, R.id.tv_title_banlance, "field 'tvTitleBlance'", TextView.class);
    target.tvTitleCoupon = Utils.findRequiredViewAsType(source, R.id.tv_title_coupon, "field 'tvTitleCoupon'", TextView.class);
    target.tvTitleReal = Utils.findRequiredViewAsType(source, R.id.tv_title_real, "field 'tvTitleReal'", TextView.class);
    target.lyCardNo = Utils.findRequiredViewAsType(source, R.id.ly_card_no, "field 'lyCardNo'", LinearLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.lyCoupon = Utils.findRequiredViewAsType(source, R.id.ly_coupon, "field 'lyCoupon'", LinearLayout.class);
    target.realAmt = Utils.findRequiredViewAsType(source, R.id.real_amt, "field 'realAmt'", TextView.class);
    target.lyReal = Utils.findRequiredViewAsType(source, R.id.ly_real, "field 'lyReal'", LinearLayout.class);
    // The two buttons are Button, lyUnpay is a RelativeLayout and the other section rows are
    // LinearLayout. The class passed must match the layout's widget or the lookup throws.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.lyUnpay = Utils.findRequiredViewAsType(source, R.id.ly_unpay, "field 'lyUnpay'", RelativeLayout.class);
    target.lyReamt = Utils.findRequiredViewAsType(source, R.id.ly_reamt, "field 'lyReamt'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    PayBillAdapter.TopFunctionViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above and throws
    // instead of running twice.
    this.target = null;

    // Nulling every field releases the row's views from the holder once the binding is discarded.
    target.TitleLine = null;
    target.cardNo = null;
    target.amt = null;
    target.name = null;
    target.reamt = null;
    target.time = null;
    target.tvTitleCardNo = null;
    target.tvTitleAmt = null;
    target.tvTitleTime = null;
    target.tvTitlCompany = null;
    target.tvTitleBlance = null;
    target.tvTitleCoupon = null;
    target.tvTitleReal = null;
    target.lyCardNo = null;
    target.coupon = null;
    target.lyCoupon = null;
    target.realAmt = null;
    target.lyReal = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.lyUnpay = null;
    target.lyReamt = null;
    target.tvState = null;
  }
}
