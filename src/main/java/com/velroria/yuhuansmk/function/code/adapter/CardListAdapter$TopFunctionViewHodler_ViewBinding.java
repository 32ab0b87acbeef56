/*
 * Attaches the five text fields of CardListAdapter.TopFunctionViewHodler to the views of a row and
 * detaches them again. It mirrors the binding for the other holder without the check box, so both
 * row layouts must carry the ids cardType, cardNo, tvSetDefault, tv_amt and tvSetState.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CardListAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private CardListAdapter.TopFunctionViewHodler target;

  public CardListAdapter$TopFunctionViewHodler_ViewBinding(CardListAdapter.TopFunctionViewHodler target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes construction throw, with the field named in
    // the message.
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tvSetDefault, "field 'tvSetDefault'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.tvSetState = Utils.findRequiredViewAsType(source, R.id.tvSetState, "field 'tvSetState'", TextView.class);
  }

  @Override
  public void unbind() {
    CardListAdapter.TopFunctionViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.cardType = null;
    target.cardNo = null;
    target.tvSetDefault = null;
    target.tvAmt = null;
    target.tvSetState = null;
  }
}
