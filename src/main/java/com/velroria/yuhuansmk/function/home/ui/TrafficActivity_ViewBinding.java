/*
 * Connects the three layout views of a TrafficActivity to its fields and clears them again on
 * unbind; lookup fails at once if an id is missing or has the wrong view type.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.ViewPagerMap;

public class TrafficActivity_ViewBinding implements Unbinder {
  private TrafficActivity target;

  public TrafficActivity_ViewBinding(TrafficActivity target) {
    // The single-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficActivity_ViewBinding(TrafficActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException built from the given field
    // description when the id is absent or the cast fails.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerMap.class);
  }

  @Override
  public void unbind() {
    TrafficActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
