/*
 * Binds CertLiatActivity's toolBar and recyclerList fields by view id, searching the window's
 * decor view when only the activity is given, and sets them back to null in unbind.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CertLiatActivity_ViewBinding implements Unbinder {
  private CertLiatActivity target;

  public CertLiatActivity_ViewBinding(CertLiatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertLiatActivity_ViewBinding(CertLiatActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CertLiatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind hits the guard above and throws
    // instead of running twice.
    this.target = null;

    target.toolBar = null;
    target.recyclerList = null;
  }
}
