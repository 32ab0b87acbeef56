/*
 * Binds the img field of ImgListAdapter.CardViewHodler and clears it on unbind; a missing img view
 * fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class ImgListAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private ImgListAdapter.CardViewHodler target;

  public ImgListAdapter$CardViewHodler_ViewBinding(ImgListAdapter.CardViewHodler target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImgListAdapter.CardViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
