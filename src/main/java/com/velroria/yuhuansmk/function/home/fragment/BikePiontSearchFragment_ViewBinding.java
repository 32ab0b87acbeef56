/*
 * Connects the views of BikePiontSearchFragment's layout to its fields and routes debounced taps
 * on the clean icon to onViewClicked. The constructor does all lookups at once, and each lookup is
 * required. unbind reverses the work: it nulls every field, detaches the click listener and drops
 * the target. Because the target is dropped, unbind can run only once per binding.
 */
package com.velroria.yuhuansmk.function.home.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BikePiontSearchFragment_ViewBinding implements Unbinder {
  private BikePiontSearchFragment target;

  /**
   * Holds the clean icon's view so unbind can still detach its listener after the fragment's
   * imgClean field has been nulled.
   */
  private View viewImgClean;

  public BikePiontSearchFragment_ViewBinding(final BikePiontSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    target.rvBike = Utils.findRequiredViewAsType(source, R.id.rv_bike, "field 'rvBike'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    // The message names both the field and the click method, so a layout missing img_clean reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onViewClicked'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    viewImgClean = view;
    // The debouncing listener drops taps that follow another tap too closely, so onViewClicked is
    // not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BikePiontSearchFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind hits this exception instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmap = null;
    target.rvBike = null;
    target.srf = null;
    target.etSearch = null;
    target.lyNoData = null;
    target.imgClean = null;

    // Detaching the listener drops the anonymous class's reference to the fragment held by the
    // view.
    viewImgClean.setOnClickListener(null);
    viewImgClean = null;
  }
}
