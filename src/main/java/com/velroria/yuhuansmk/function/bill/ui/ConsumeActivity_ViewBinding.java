/*
 * Binds ConsumeActivity's toolbar, list and refresh layout, searching either the activity window's
 * decor view or a given root. unbind sets the same fields back to null, and no click listeners are
 * attached.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity target;

  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeActivity_ViewBinding(ConsumeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsumeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycle = null;
    target.refreshLayout = null;
  }
}
