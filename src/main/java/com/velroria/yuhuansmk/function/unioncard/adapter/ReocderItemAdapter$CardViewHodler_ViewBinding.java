/*
 * Fills the four view fields of a ReocderItemAdapter.CardViewHodler from its item view, and clears
 * them again on unbind. The constructor looks up each id under source and checks that the view has
 * the field's type. unbind nulls the fields and drops the target, so a second call is caught.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class ReocderItemAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private ReocderItemAdapter.CardViewHodler target;

  @UiThread
  public ReocderItemAdapter$CardViewHodler_ViewBinding(ReocderItemAdapter.CardViewHodler target,
      View source) {
    this.target = target;

    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReocderItemAdapter.CardViewHodler target = this.target;
    // A null target means unbind has already run, so repeating the call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;
    target.time = null;
    target.amt = null;
    target.img = null;
  }
}
