/*
 * Connects the six view fields of CardListAdapter.TopFunction2ViewHodler to the views of one
 * inflated row and later releases them. The constructor fills every field from the source view by
 * id, and unbind clears them again, so unbind belongs after construction and may run only once.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CardListAdapter$TopFunction2ViewHodler_ViewBinding implements Unbinder {
  private CardListAdapter.TopFunction2ViewHodler target;

  public CardListAdapter$TopFunction2ViewHodler_ViewBinding(CardListAdapter.TopFunction2ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from the row or
    // the view is not of the given class, so the row layout must contain all six ids.
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tvSetDefault, "field 'tvSetDefault'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvSetState = Utils.findRequiredViewAsType(source, R.id.tvSetState, "field 'tvSetState'", TextView.class);
  }

  @Override
  public void unbind() {
    CardListAdapter.TopFunction2ViewHodler target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardType = null;
    target.cardNo = null;
    target.tvSetDefault = null;
    target.tvAmt = null;
    target.check = null;
    target.tvSetState = null;
  }
}
