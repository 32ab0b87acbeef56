/*
 * Binds BusBillActivity's five view fields from a root view and sends clicks on the ly_time view
 * to onViewClicked, which takes no view argument. The ly_time view is not stored on the activity,
 * only held here so unbind can detach its listener. A second unbind throws.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusBillActivity_ViewBinding implements Unbinder {
  private BusBillActivity target;

  /**
   * The ly_time view, kept only to remove its click listener in unbind.
   */
  private View view2131231706;

  public BusBillActivity_ViewBinding(BusBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusBillActivity_ViewBinding(final BusBillActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycleFun = Utils.findRequiredViewAsType(source, R.id.recycle_fun, "field 'recycleFun'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The lookup still throws if the id is missing, even though no field receives the view.
    view = Utils.findRequiredView(source, R.id.ly_time, "method 'onViewClicked'");
    view2131231706 = view;
    // Debouncing keeps one burst of taps from opening the date picker more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BusBillActivity target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycleFun = null;
    target.refreshLayout = null;
    target.lyNoData = null;
    target.tvTime = null;

    view2131231706.setOnClickListener(null);
    view2131231706 = null;
  }
}
