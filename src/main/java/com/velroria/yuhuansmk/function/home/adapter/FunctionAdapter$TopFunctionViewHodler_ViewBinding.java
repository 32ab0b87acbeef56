/*
 * Connects the three view fields of FunctionAdapter's holder to views inside the inflated item,
 * and later releases them. The constructor finds each id under the source view and casts it to the
 * field's type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class FunctionAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private FunctionAdapter.TopFunctionViewHodler target;

  public FunctionAdapter$TopFunctionViewHodler_ViewBinding(
      FunctionAdapter.TopFunctionViewHodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing iv_function, tv_function or line_func fails as soon as the holder is built;
    // the quoted field text only feeds that error message.
    target.mIvFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'mIvFunction'", ImageView.class);
    target.mTvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'mTvFunction'", TextView.class);
    target.line_func = Utils.findRequiredViewAsType(source, R.id.line_func, "field 'line_func'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FunctionAdapter.TopFunctionViewHodler target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than silently
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunction = null;
    target.mTvFunction = null;
    target.line_func = null;
  }
}
