/*
 * Binds ChargeBillFragment's list, refresh layout and time label from a root view. Debounced
 * clicks on ly_time go to the no-argument onViewClicked, which starts SelectTimeActivity. unbind
 * clears those fields, detaches the listener, and throws if run a second time.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeBillFragment_ViewBinding implements Unbinder {
  private ChargeBillFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this view.
   */
  private View lyTimeView;

  public ChargeBillFragment_ViewBinding(final ChargeBillFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Throws if the layout has no ly_time, and the error message names the onViewClicked method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ly_time, "method 'onViewClicked'");
    lyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.tvTime = null;

    lyTimeView.setOnClickListener(null);
    lyTimeView = null;
  }
}
