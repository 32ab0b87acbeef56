/*
 * Fills and clears the view fields of a CouponAdapter.CouponViewHodler for ButterKnife. The
 * constructor looks up each field by its resource id in the given row view and casts it to the
 * field's type. unbind later nulls the same ten fields so the holder drops its view references. An
 * instance binds one holder, and unbind may run only once.
 */
package com.velroria.yuhuansmk.function.merchantpayment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CouponAdapter$CouponViewHodler_ViewBinding implements Unbinder {
  private CouponAdapter.CouponViewHodler target;

  public CouponAdapter$CouponViewHodler_ViewBinding(CouponAdapter.CouponViewHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only appears in that error message.
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.canSelect = Utils.findRequiredViewAsType(source, R.id.can_select, "field 'canSelect'", RelativeLayout.class);
    target.tvAmt2 = Utils.findRequiredViewAsType(source, R.id.tv_amt_2, "field 'tvAmt2'", TextView.class);
    target.tvCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_condition_2, "field 'tvCondition2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.uncanSelect = Utils.findRequiredViewAsType(source, R.id.uncan_select, "field 'uncanSelect'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponViewHodler target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.tvAmt = null;
    target.tvCondition = null;
    target.tvTime = null;
    target.imgSelect = null;
    target.canSelect = null;
    target.tvAmt2 = null;
    target.tvCondition2 = null;
    target.tvTime2 = null;
    target.uncanSelect = null;
    target.tvState = null;
  }
}
