/*
 * Binds the four views that MeterActivity declares with @BindView, looked up by id under the given
 * root, which is the decor view by default; no click handlers are wired. unbind clears those
 * fields and throws if the binding was already cleared.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeterActivity_ViewBinding implements Unbinder {
  private MeterActivity target;

  public MeterActivity_ViewBinding(MeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeterActivity_ViewBinding(MeterActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must define all
    // four views.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    target.rvBike = Utils.findRequiredViewAsType(source, R.id.rv_bike, "field 'rvBike'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mmap = null;
    target.rvBike = null;
    target.srf = null;
  }
}
