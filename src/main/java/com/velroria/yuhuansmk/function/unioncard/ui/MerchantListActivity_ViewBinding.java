/*
 * Binds the toolbar, list and SmartRefreshLayout of MerchantListActivity by id, and nulls them on
 * unbind. Each view is required, so a missing id fails at bind time rather than later in init.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantListActivity_ViewBinding(MerchantListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantListActivity target = this.target;
    // Calling unbind twice throws. target is cleared before the fields so that no reference to the
    // activity is kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycle = null;
    target.refreshLayout = null;
  }
}
