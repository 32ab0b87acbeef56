/*
 * Binds CustomerServiceActivity's public view fields from its layout and attaches click listeners
 * to eight of them, each forwarding to onBindClick. The toolbar and parent layout are looked up as
 * fields only, with no listener. The constructor keeps each clickable view in its own field, so
 * unbind can later remove those listeners after it nulls the activity's fields. unbind may run
 * only once for each binding.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * One saved reference per clickable view, from viewRepairBike through viewLinkPhone. unbind uses
   * them to detach listeners, even after the activity's matching fields have been nulled.
   */
  private View viewRepairBike;

  private View viewApplyPoint;

  private View viewReister;

  private View viewAmtRule;

  private View viewUserBike;

  private View viewBikeProblem;

  private View viewBikeRule;

  private View viewLinkPhone;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches the whole window, so setContentView must already have run or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // The lookup and the cast are split because the same view is both stored as a field and given
    // a listener. If the id is missing, or the view is of the wrong class, the lookup fails and
    // its message includes this description.
    view = Utils.findRequiredView(source, R.id.repair_bike, "field 'repairBike' and method 'onBindClick'");
    target.repairBike = Utils.castView(view, R.id.repair_bike, "field 'repairBike'", ImageView.class);
    viewRepairBike = view;
    // The debouncing listener drops repeat taps until the main thread resets it, which keeps a
    // double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_point, "field 'applyPoint' and method 'onBindClick'");
    target.applyPoint = Utils.castView(view, R.id.apply_point, "field 'applyPoint'", ImageView.class);
    viewApplyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reister, "field 'reister' and method 'onBindClick'");
    target.reister = Utils.castView(view, R.id.reister, "field 'reister'", TextView.class);
    viewReister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_rule, "field 'amtRule' and method 'onBindClick'");
    target.amtRule = Utils.castView(view, R.id.amt_rule, "field 'amtRule'", TextView.class);
    viewAmtRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bike, "field 'userBike' and method 'onBindClick'");
    target.userBike = Utils.castView(view, R.id.user_bike, "field 'userBike'", TextView.class);
    viewUserBike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bike_problem, "field 'bikeProblem' and method 'onBindClick'");
    target.bikeProblem = Utils.castView(view, R.id.bike_problem, "field 'bikeProblem'", TextView.class);
    viewBikeProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bike_rule, "field 'bikeRule' and method 'onBindClick'");
    target.bikeRule = Utils.castView(view, R.id.bike_rule, "field 'bikeRule'", TextView.class);
    viewBikeRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_phone, "field 'linkPhone' and method 'onBindClick'");
    target.linkPhone = Utils.castView(view, R.id.link_phone, "field 'linkPhone'", RelativeLayout.class);
    viewLinkPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Looked up last and given no listener. The activity uses it only to anchor its popup.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // The target is nulled first so that a repeat unbind call fails here, before any listener view
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.repairBike = null;
    target.applyPoint = null;
    target.reister = null;
    target.amtRule = null;
    target.userBike = null;
    target.bikeProblem = null;
    target.bikeRule = null;
    target.linkPhone = null;
    target.parent = null;

    // Listeners are cleared after the fields. The anonymous listeners hold the activity, so
    // removing them lets the views outlive it without keeping it alive.
    viewRepairBike.setOnClickListener(null);
    viewRepairBike = null;
    viewApplyPoint.setOnClickListener(null);
    viewApplyPoint = null;
    viewReister.setOnClickListener(null);
    viewReister = null;
    viewAmtRule.setOnClickListener(null);
    viewAmtRule = null;
    viewUserBike.setOnClickListener(null);
    viewUserBike = null;
    viewBikeProblem.setOnClickListener(null);
    viewBikeProblem = null;
    viewBikeRule.setOnClickListener(null);
    viewBikeRule = null;
    viewLinkPhone.setOnClickListener(null);
    viewLinkPhone = null;
  }
}
