/*
 * Binds the four views of BikePiontActivity by id into its fields and clears them again on unbind.
 * Each lookup uses findRequiredViewAsType, which throws when the id is absent or the view has a
 * different type.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BikePiontActivity_ViewBinding implements Unbinder {
  private BikePiontActivity target;

  public BikePiontActivity_ViewBinding(BikePiontActivity target) {
    // With no explicit root given, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BikePiontActivity_ViewBinding(BikePiontActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.rvBike = Utils.findRequiredViewAsType(source, R.id.rv_bike, "field 'rvBike'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BikePiontActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.searchview = null;
    target.rvBike = null;
    target.srf = null;
  }
}
