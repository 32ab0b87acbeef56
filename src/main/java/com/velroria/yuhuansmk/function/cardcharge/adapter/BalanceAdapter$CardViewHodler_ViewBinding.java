/*
 * Looks up the name and balance text views of one balance row and stores them on a
 * BalanceAdapter.CardViewHodler. unbind() nulls both fields and may run only once, because a
 * second call finds the target already cleared and throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BalanceAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private BalanceAdapter.CardViewHodler target;

  public BalanceAdapter$CardViewHodler_ViewBinding(BalanceAdapter.CardViewHodler target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceAdapter.CardViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.balance = null;
  }
}
