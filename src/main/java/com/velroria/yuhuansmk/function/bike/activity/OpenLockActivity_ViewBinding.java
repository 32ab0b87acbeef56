/*
 * Binds OpenLockActivity's toolbar from a view tree, by default the window's decor view. unbind
 * clears the field, and a second unbind throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class OpenLockActivity_ViewBinding implements Unbinder {
  private OpenLockActivity target;

  public OpenLockActivity_ViewBinding(OpenLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenLockActivity_ViewBinding(OpenLockActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
  }

  @Override
  public void unbind() {
    OpenLockActivity target = this.target;
    // Clearing target on the first call makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
