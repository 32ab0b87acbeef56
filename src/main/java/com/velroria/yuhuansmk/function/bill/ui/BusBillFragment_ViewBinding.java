/*
 * Looks up BusBillFragment's views by id in a given root view, stores them in the fragment's
 * fields, and attaches debounced click listeners to four views. All four listeners pass the
 * clicked view to the fragment's onViewClicked(View). The clicked views are also kept in private
 * fields so that unbind can detach their listeners. After unbind, both the fragment's view fields
 * and these references are null, and calling unbind a second time throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusBillFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, so a null value marks the binding as already
   * released.
   */
  private BusBillFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners. ly_time and
   * tv_money_census get no fragment field, only a listener.
   */
  private View tvTypeView;

  private View tvTypeAllView;

  private View lyTimeView;

  private View tvMoneyCensusView;

  public BusBillFragment_ViewBinding(final BusBillFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both uses.
    // If the layout has no tv_type, the lookup throws, and the message shows what needed it.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_count_money = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tv_count_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tv_type_all' and method 'onViewClicked'");
    target.tv_type_all = Utils.castView(view, R.id.tv_type_all, "field 'tv_type_all'", TextView.class);
    tvTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_time, "method 'onViewClicked'");
    lyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_census, "method 'onViewClicked'");
    tvMoneyCensusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.lyNoData = null;
    target.tv_type = null;
    target.tv_count_money = null;
    target.tv_type_all = null;
    target.ll_main = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTypeAllView.setOnClickListener(null);
    tvTypeAllView = null;
    lyTimeView.setOnClickListener(null);
    lyTimeView = null;
    tvMoneyCensusView.setOnClickListener(null);
    tvMoneyCensusView = null;
  }
}
