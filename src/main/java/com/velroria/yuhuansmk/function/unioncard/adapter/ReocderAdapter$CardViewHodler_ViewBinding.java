/*
 * Binds the date TextView and the nested recycle RecyclerView of ReocderAdapter.CardViewHodler,
 * and clears them on unbind; a second unbind throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class ReocderAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private ReocderAdapter.CardViewHodler target;

  public ReocderAdapter$CardViewHodler_ViewBinding(ReocderAdapter.CardViewHodler target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReocderAdapter.CardViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.recycle = null;
  }
}
