/*
 * Binds the activity's toolbar, list and refresh-layout fields to their views by id, and clears
 * them again on unbind. The one-argument constructor searches under the window's decor view, so it
 * can only work after the activity's content view is set. Each lookup is required, so an absent id
 * or a wrong view type throws.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutdoorStationActivity_ViewBinding implements Unbinder {
  private OutdoorStationActivity target;

  public OutdoorStationActivity_ViewBinding(OutdoorStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutdoorStationActivity_ViewBinding(OutdoorStationActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OutdoorStationActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycle = null;
    target.smart = null;
  }
}
