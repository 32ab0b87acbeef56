/*
 * Connects ServicePointActivity's annotated view fields to the views in its layout and routes
 * clicks on the region and type headers to onViewClicked. The constructor looks up each id in the
 * source view and fails through Utils when a required view is missing or has the wrong type.
 * unbind clears every field and both click listeners, and it may run only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServicePointActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ServicePointActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View llAreaView;

  private View llAllMerchantView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set.
   */
  public ServicePointActivity_ViewBinding(ServicePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePointActivity_ViewBinding(final ServicePointActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.ivAllMerchant = Utils.findRequiredViewAsType(source, R.id.iv_all_merchant, "field 'ivAllMerchant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_merchant, "field 'llAllMerchant' and method 'onViewClicked'");
    target.llAllMerchant = Utils.castView(view, R.id.ll_all_merchant, "field 'llAllMerchant'", LinearLayout.class);
    llAllMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.img_place_holder, "field 'imgPlaceHolder'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolLl = Utils.findRequiredViewAsType(source, R.id.tool_ll, "field 'toolLl'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, then removes both click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServicePointActivity target = this.target;
    // A second call throws here instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.searchview = null;
    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.tvMerchant = null;
    target.ivAllMerchant = null;
    target.llAllMerchant = null;
    target.llExpand = null;
    target.lines = null;
    target.recyclerView = null;
    target.imgPlaceHolder = null;
    target.refreshLayout = null;
    target.toolLl = null;

    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llAllMerchantView.setOnClickListener(null);
    llAllMerchantView = null;
  }
}
