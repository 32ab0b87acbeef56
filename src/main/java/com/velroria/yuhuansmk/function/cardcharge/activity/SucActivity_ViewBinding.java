/*
 * Wires SucActivity's views into its fields and sends clicks on its three buttons to the
 * activity's single onViewClicked handler, which has to tell them apart by the clicked view. A
 * binding is built once per activity, either from the window's decor view or from an explicit root
 * view, and unbind() undoes it only once. The button views are also kept in this object, so
 * unbind() can still detach their listeners after the target's fields are nulled.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class SucActivity_ViewBinding implements Unbinder {
  private SucActivity target;

  private View viewApplyResult;

  private View viewNext;

  private View viewHome;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required views are not found.
   */
  public SucActivity_ViewBinding(SucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SucActivity_ViewBinding(final SucActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field when the id is missing
    // from the layout or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // The button is looked up as a plain View first so the same reference serves both the typed
    // field and the listener bookkeeping below.
    view = Utils.findRequiredView(source, R.id.btn_apply_result, "field 'btnApplyResult' and method 'onViewClicked'");
    target.btnApplyResult = Utils.castView(view, R.id.btn_apply_result, "field 'btnApplyResult'", Button.class);
    viewApplyResult = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SucActivity target = this.target;
    // A second call to unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvExplain = null;
    target.btnApplyResult = null;
    target.btnNext = null;
    target.btnHome = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds a reference to
    // the activity.
    viewApplyResult.setOnClickListener(null);
    viewApplyResult = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
