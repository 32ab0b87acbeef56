/*
 * Connects FragmentService's view fields to the views in its inflated layout by id, and routes
 * clicks on the area and type headers to onViewClicked. The constructor looks up each required
 * view and casts it to the field's type, failing if an id is missing. unbind nulls every field and
 * detaches both click listeners, and it can run only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentService_ViewBinding implements Unbinder {
  private FragmentService target;

  /**
   * Kept so unbind can remove the click listeners from these two header views.
   */
  private View llAreaView;

  private View llAllMerchantView;

  public FragmentService_ViewBinding(final FragmentService target, View source) {
    this.target = target;

    View view;
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    // Clicks pass through a debouncing listener, so quick repeated taps on a header do not reopen
    // or close the popup several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.ivAllMerchant = Utils.findRequiredViewAsType(source, R.id.iv_all_merchant, "field 'ivAllMerchant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_merchant, "field 'llAllMerchant' and method 'onViewClicked'");
    target.llAllMerchant = Utils.castView(view, R.id.ll_all_merchant, "field 'llAllMerchant'", LinearLayout.class);
    llAllMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    // Kept as a plain View because the popup is only anchored to it and never cast.
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.img_place_holder, "field 'imgPlaceHolder'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolLl = Utils.findRequiredViewAsType(source, R.id.tool_ll, "field 'toolLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaches the header listeners, which hold a reference to the fragment, then drops the views.
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llAllMerchantView.setOnClickListener(null);
    llAllMerchantView = null;
  }
}
