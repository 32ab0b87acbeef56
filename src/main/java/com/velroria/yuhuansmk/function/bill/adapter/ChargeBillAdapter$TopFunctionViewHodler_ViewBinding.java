/*
 * Connects the views of one bill row to the holder's fields and later releases them. The
 * constructor fills each of the holder's eleven view fields from the row layout by resource id,
 * and unbind sets the same eleven fields back to null. A view field added to the holder therefore
 * needs a line in both places.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class ChargeBillAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChargeBillAdapter.TopFunctionViewHodler target;

  public ChargeBillAdapter$TopFunctionViewHodler_ViewBinding(ChargeBillAdapter.TopFunctionViewHodler target,
      View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is missing or has another type.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.lyCharge = Utils.findRequiredViewAsType(source, R.id.ly_charge, "field 'lyCharge'", LinearLayout.class);
    target.dbCardNo = Utils.findRequiredViewAsType(source, R.id.db_card_no, "field 'dbCardNo'", TextView.class);
    target.dbAmt = Utils.findRequiredViewAsType(source, R.id.db_amt, "field 'dbAmt'", TextView.class);
    target.crCardNo = Utils.findRequiredViewAsType(source, R.id.cr_card_no, "field 'crCardNo'", TextView.class);
    target.dbTime = Utils.findRequiredViewAsType(source, R.id.db_time, "field 'dbTime'", TextView.class);
    target.lyCharge2 = Utils.findRequiredViewAsType(source, R.id.ly_charge2, "field 'lyCharge2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChargeBillAdapter.TopFunctionViewHodler target = this.target;
    // A second call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardName = null;
    target.cardNo = null;
    target.amt = null;
    target.payWay = null;
    target.time = null;
    target.lyCharge = null;
    target.dbCardNo = null;
    target.dbAmt = null;
    target.crCardNo = null;
    target.dbTime = null;
    target.lyCharge2 = null;
  }
}
