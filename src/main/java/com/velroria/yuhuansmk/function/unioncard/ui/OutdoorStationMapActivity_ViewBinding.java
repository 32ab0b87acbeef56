/*
 * Looks up the outdoor station map screen's required views in a root view and stores them in the
 * activity's fields. It also wires a debounced click on the clean image to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind can
 * run only once after construction: it nulls the fields and removes the click listener.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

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

public class OutdoorStationMapActivity_ViewBinding implements Unbinder {
  private OutdoorStationMapActivity target;

  /**
   * Holds the clean image so that unbind can still detach its listener after the activity's
   * imgClean field has been nulled.
   */
  private View imgCleanView;

  public OutdoorStationMapActivity_ViewBinding(OutdoorStationMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutdoorStationMapActivity_ViewBinding(final OutdoorStationMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rv_outdoor = Utils.findRequiredViewAsType(source, R.id.rv_outdoor, "field 'rv_outdoor'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A required lookup throws if the id is missing from the layout, and the message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onViewClicked'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    imgCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutdoorStationMapActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mmap = null;
    target.ll_bottom = null;
    target.rv_outdoor = null;
    target.etSearch = null;
    target.imgClean = null;
    target.ll_empty = null;

    imgCleanView.setOnClickListener(null);
    imgCleanView = null;
  }
}
