/*
 * Connects BikeBillActivity to its layout: the constructor finds the required tool_bar view, by
 * default under the window's decor view, and stores it in the activity's toolBar field, which
 * unbind later clears.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BikeBillActivity_ViewBinding implements Unbinder {
  private BikeBillActivity target;

  public BikeBillActivity_ViewBinding(BikeBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BikeBillActivity_ViewBinding(BikeBillActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
  }

  @Override
  public void unbind() {
    BikeBillActivity target = this.target;
    // A second unbind call fails here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
