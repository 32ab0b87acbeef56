/*
 * Wires the three views of a PayAdapter row holder from its inflated item view and later clears
 * them. The constructor looks each view up by id and casts it to its type, so the item layout must
 * contain all three ids. unbind may then run only once.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class PayAdapter$PaySelectViewHodler_ViewBinding implements Unbinder {
  private PayAdapter.PaySelectViewHodler target;

  public PayAdapter$PaySelectViewHodler_ViewBinding(PayAdapter.PaySelectViewHodler target,
      View source) {
    this.target = target;

    target.imgPay = Utils.findRequiredViewAsType(source, R.id.img_pay, "field 'imgPay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.PaySelectViewHodler target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPay = null;
    target.tvName = null;
    target.imgSelect = null;
  }
}
