/*
 * Butter Knife binding for PointsDetailActivity: the constructor finds every annotated view by id
 * under the source view and fails on a missing or mistyped one. Clicks on tvPhone and tvAddr are
 * routed to onViewClicked through debouncing listeners. Those two views are also kept in their own
 * fields, so unbind can detach their listeners after clearing the activity's fields. unbind can
 * run only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class PointsDetailActivity_ViewBinding implements Unbinder {
  private PointsDetailActivity target;

  private View tvPhoneView;

  private View tvAddrView;

  public PointsDetailActivity_ViewBinding(PointsDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointsDetailActivity_ViewBinding(final PointsDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNetpointType = Utils.findRequiredViewAsType(source, R.id.tv_netpoint_type, "field 'tvNetpointType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // Found as a plain View first, so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // dial or open the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TextView.class);
    target.netPointDetail = Utils.findRequiredViewAsType(source, R.id.net_point_detail, "field 'netPointDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsDetailActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.image = null;
    target.tvName = null;
    target.tvNetpointType = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.webview = null;
    target.netPointDetail = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
  }
}
