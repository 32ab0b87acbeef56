/*
 * Connects BikePiontSearchActivity to its layout. The constructor looks up seven views by id under
 * a root view, stores them in the activity's fields and sends taps on the clean icon to the
 * activity's onViewClicked. unbind reverses this by clearing those fields and the click listener,
 * so each binding can be undone once.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BikePiontSearchActivity_ViewBinding implements Unbinder {
  private BikePiontSearchActivity target;

  private View imgCleanClickView;

  public BikePiontSearchActivity_ViewBinding(BikePiontSearchActivity target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BikePiontSearchActivity_ViewBinding(final BikePiontSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under the source or the view has another
    // type, so layout ids and field types must stay in step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    target.rvBike = Utils.findRequiredViewAsType(source, R.id.rv_bike, "field 'rvBike'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onViewClicked'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    imgCleanClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BikePiontSearchActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mmap = null;
    target.rvBike = null;
    target.srf = null;
    target.etSearch = null;
    target.lyNoData = null;
    target.imgClean = null;

    imgCleanClickView.setOnClickListener(null);
    imgCleanClickView = null;
  }
}
