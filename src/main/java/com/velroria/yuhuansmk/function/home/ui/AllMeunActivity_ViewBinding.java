/*
 * Fills the seven view fields of AllMeunActivity by looking each one up by id under a root view. A
 * missing view or a view of the wrong type throws at once. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content must already be set. unbind nulls
 * every field and can run only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllMeunActivity_ViewBinding implements Unbinder {
  private AllMeunActivity target;

  public AllMeunActivity_ViewBinding(AllMeunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllMeunActivity_ViewBinding(AllMeunActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recyclerHomeZs = Utils.findRequiredViewAsType(source, R.id.recycler_home_zs, "field 'recyclerHomeZs'", RecyclerView.class);
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.recyclerOrderList = Utils.findRequiredViewAsType(source, R.id.recycler_order_list, "field 'recyclerOrderList'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.swipeService = Utils.findRequiredViewAsType(source, R.id.swipe_service, "field 'swipeService'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllMeunActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than silently null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerHomeZs = null;
    target.magicTab = null;
    target.appbarlayout = null;
    target.recyclerOrderList = null;
    target.coordinator = null;
    target.swipeService = null;
  }
}
