/*
 * Binds the single title view of a common-problem row into the holder and clears it on unbind,
 * throwing if unbind is called twice.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CommonProblemAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private CommonProblemAdapter.TopFunctionViewHodler target;

  @UiThread
  public CommonProblemAdapter$TopFunctionViewHodler_ViewBinding(
      CommonProblemAdapter.TopFunctionViewHodler target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemAdapter.TopFunctionViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
