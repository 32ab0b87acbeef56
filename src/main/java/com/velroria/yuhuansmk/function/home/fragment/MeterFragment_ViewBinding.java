/*
 * Binds three views from the meter fragment's layout into its fields: a map view, a recycler list
 * and a pull-to-refresh layout, each found by id and cast to its type. unbind clears them again
 * and may run only once.
 */
package com.velroria.yuhuansmk.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeterFragment_ViewBinding implements Unbinder {
  private MeterFragment target;

  public MeterFragment_ViewBinding(MeterFragment target, View source) {
    this.target = target;

    target.mmap1 = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap1'", MapView.class);
    target.rvBikeFlag = Utils.findRequiredViewAsType(source, R.id.rv_bike_frag, "field 'rvBikeFlag'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeterFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmap1 = null;
    target.rvBikeFlag = null;
    target.srf = null;
  }
}
