/*
 * Binds the five TextViews of a bill row holder to views found by resource id in the row layout.
 * They are bound when the binding is constructed and all set back to null in unbind. A second
 * unbind throws, because the target reference is cleared on the first call.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BikeBillAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private BikeBillAdapter.TopFunctionViewHodler target;

  public BikeBillAdapter$TopFunctionViewHodler_ViewBinding(
      BikeBillAdapter.TopFunctionViewHodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTramt = Utils.findRequiredViewAsType(source, R.id.tv_tramt, "field 'tvTramt'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvBikeNo = Utils.findRequiredViewAsType(source, R.id.tv_bike_no, "field 'tvBikeNo'", TextView.class);
  }

  @Override
  public void unbind() {
    BikeBillAdapter.TopFunctionViewHodler target = this.target;
    // Calling unbind a second time fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding keeps no link to the
    // holder.
    this.target = null;

    // Nulling each field stops the holder from keeping references to the views after unbinding.
    target.tvTime = null;
    target.tvTramt = null;
    target.payWay = null;
    target.tvStartTime = null;
    target.tvBikeNo = null;
  }
}
