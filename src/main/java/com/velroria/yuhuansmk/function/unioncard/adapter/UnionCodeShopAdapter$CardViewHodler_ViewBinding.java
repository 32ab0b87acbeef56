/*
 * Binds the title text view and the line view of a UnionCodeShopAdapter.CardViewHodler from its
 * item view by id, and unbind clears both fields and the target. The line is looked up without a
 * type check, because its field is a plain View.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class UnionCodeShopAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private UnionCodeShopAdapter.CardViewHodler target;

  @UiThread
  public UnionCodeShopAdapter$CardViewHodler_ViewBinding(UnionCodeShopAdapter.CardViewHodler target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionCodeShopAdapter.CardViewHodler target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.line = null;
  }
}
