/*
 * Finds the card number and name text views of one local record row and stores them on
 * LocalRecordAdapter.CardViewHodler. unbind() nulls both fields once and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class LocalRecordAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private LocalRecordAdapter.CardViewHodler target;

  public LocalRecordAdapter$CardViewHodler_ViewBinding(LocalRecordAdapter.CardViewHodler target, View source) {
    this.target = target;

    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalRecordAdapter.CardViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNo = null;
    target.tvName = null;
  }
}
