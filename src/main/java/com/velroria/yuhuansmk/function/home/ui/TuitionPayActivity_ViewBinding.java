/*
 * Connects the TuitionPayActivity toolbar, text views and next button to its fields, and routes
 * button clicks to onViewClicked. The button's view is kept so unbind can remove the listener as
 * well as null the fields. After unbind every view field of the activity is null, and a second
 * unbind throws.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class TuitionPayActivity_ViewBinding implements Unbinder {
  private TuitionPayActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View btnNextView;

  public TuitionPayActivity_ViewBinding(TuitionPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuitionPayActivity_ViewBinding(final TuitionPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvPayUnit = Utils.findRequiredViewAsType(source, R.id.tv_pay_unit, "field 'tvPayUnit'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // The button backs both a field and a click method, so it is found once as a View and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables clicks on
    // the main thread, on top of the guard that onclickFlag gives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TuitionPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvName = null;
    target.tvCert = null;
    target.tvPayUnit = null;
    target.tvPayType = null;
    target.tvPayAmount = null;
    target.btnNext = null;

    // Removing the listener stops clicks on the view from calling into the unbound activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
