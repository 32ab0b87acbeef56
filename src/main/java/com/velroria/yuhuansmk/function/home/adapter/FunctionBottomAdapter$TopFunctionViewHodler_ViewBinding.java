/*
 * Connects the four view fields of FunctionBottomAdapter's holder, including the notice text, to
 * views in the inflated item, and releases them in unbind. Each lookup needs the id to exist with
 * the expected type, or construction fails. After unbind the target reference is cleared, so only
 * the first unbind call succeeds.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class FunctionBottomAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private FunctionBottomAdapter.TopFunctionViewHodler target;

  public FunctionBottomAdapter$TopFunctionViewHodler_ViewBinding(
      FunctionBottomAdapter.TopFunctionViewHodler target, View source) {
    this.target = target;

    target.mIvFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'mIvFunction'", ImageView.class);
    target.mTvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'mTvFunction'", TextView.class);
    // The notice TextView is required as well, so item_bottomfunction must contain a view with id
    // notice of TextView type.
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.line_func = Utils.findRequiredViewAsType(source, R.id.line_func, "field 'line_func'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FunctionBottomAdapter.TopFunctionViewHodler target = this.target;
    // A null target means unbind has already run, and this throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunction = null;
    target.mTvFunction = null;
    target.notice = null;
    target.line_func = null;
  }
}
