/*
 * Finds the tv_name text view in one device row and stores it on a BleAdapter.BleViewHodler.
 * unbind() clears that field and throws IllegalStateException if it is called a second time.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BleAdapter$BleViewHodler_ViewBinding implements Unbinder {
  private BleAdapter.BleViewHodler target;

  public BleAdapter$BleViewHodler_ViewBinding(BleAdapter.BleViewHodler target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BleAdapter.BleViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
