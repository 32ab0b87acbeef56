/*
 * Finds the single image view of a bottom picture tile and stores it in the holder, clearing it
 * again on unbind; a second unbind call throws.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BottomPicAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private BottomPicAdapter.TopFunctionViewHodler target;

  @UiThread
  public BottomPicAdapter$TopFunctionViewHodler_ViewBinding(BottomPicAdapter.TopFunctionViewHodler target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view is not an
    // ImageView.
    target.mIvFunction = Utils.findRequiredViewAsType(source, R.id.img, "field 'mIvFunction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPicAdapter.TopFunctionViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunction = null;
  }
}
