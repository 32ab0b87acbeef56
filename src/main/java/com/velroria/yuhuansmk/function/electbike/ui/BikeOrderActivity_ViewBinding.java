/*
 * Fills BikeOrderActivity's five view fields from its layout by id and clears them again in
 * unbind, which throws if called twice. No click listeners are attached here; item taps reach the
 * activity through the OrderClick given to OrderAdapter.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BikeOrderActivity_ViewBinding implements Unbinder {
  private BikeOrderActivity target;

  /**
   * Uses the decor view as the search root, so it must be called after the content view is set.
   */
  public BikeOrderActivity_ViewBinding(BikeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BikeOrderActivity_ViewBinding(BikeOrderActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    // The field named parent is bound to the view with id param, and it anchors the payment-error
    // popup.
    target.parent = Utils.findRequiredViewAsType(source, R.id.param, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BikeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.list = null;
    target.refreshLayout = null;
    target.lyNoData = null;
    target.parent = null;
  }
}
