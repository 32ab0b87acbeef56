/*
 * Connects BikeBillFragment to its layout. The constructor looks up each view by id in the source
 * view and assigns it to the fragment's field. It also routes taps on ly_time to onViewClicked.
 * unbind undoes all of this and may run once.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BikeBillFragment_ViewBinding implements Unbinder {
  private BikeBillFragment target;

  private View lyTimeView;

  public BikeBillFragment_ViewBinding(final BikeBillFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    target.re_vis = Utils.findRequiredViewAsType(source, R.id.re_vis, "field 're_vis'", RelativeLayout.class);
    lyTimeView = Utils.findRequiredView(source, R.id.ly_time, "method 'onViewClicked'");
    // The debouncing listener drops a tap that follows another too closely before calling
    // onViewClicked.
    lyTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BikeBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above and throws.
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.lyNoData = null;
    target.re_vis = null;

    lyTimeView.setOnClickListener(null);
    lyTimeView = null;
  }
}
