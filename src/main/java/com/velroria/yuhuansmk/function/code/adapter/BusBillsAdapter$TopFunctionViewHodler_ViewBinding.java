/*
 * Fills the five TextView fields of BusBillsAdapter.TopFunctionViewHodler by resource id under the
 * row view, when ButterKnife.bind finds this class by name. unbind nulls them and drops the
 * holder, and throws if called twice.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BusBillsAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private BusBillsAdapter.TopFunctionViewHodler target;

  public BusBillsAdapter$TopFunctionViewHodler_ViewBinding(BusBillsAdapter.TopFunctionViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or not a TextView.
    target.busLine = Utils.findRequiredViewAsType(source, R.id.bus_line, "field 'busLine'", TextView.class);
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticket_no, "field 'ticketNo'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
  }

  @Override
  public void unbind() {
    BusBillsAdapter.TopFunctionViewHodler target = this.target;
    // Clearing the reference first makes a repeated unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.busLine = null;
    target.ticketNo = null;
    target.cardNo = null;
    target.time = null;
    target.amt = null;
  }
}
