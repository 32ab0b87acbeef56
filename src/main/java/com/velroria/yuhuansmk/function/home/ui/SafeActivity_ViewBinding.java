/*
 * Butter Knife binding for SafeActivity: the constructor finds the toolbar and the settings rows
 * by id and fails on a missing or mistyped view. Each of the five clickable rows gets a debouncing
 * listener that forwards to onClick. Each clickable view is held in its own field so unbind can
 * later remove its listener. The no-password payment row is held only that way, since the activity
 * has no field for it. unbind clears the activity's fields, then detaches the listeners, and can
 * run only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View changeLoginPwdView;

  private View changeServicePwdView;

  private View changePayPwdView;

  private View rlDevicesManagerView;

  private View changePayNopwdView;

  public SafeActivity_ViewBinding(SafeActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    View view;
    // Each row is found as a View, cast into the activity field, remembered here and then given a
    // listener; a missing id throws instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.change_login_pwd, "field 'changeLoginPwd' and method 'onClick'");
    target.changeLoginPwd = Utils.castView(view, R.id.change_login_pwd, "field 'changeLoginPwd'", RelativeLayout.class);
    changeLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_service_pwd, "field 'changeServicePwd' and method 'onClick'");
    target.changeServicePwd = Utils.castView(view, R.id.change_service_pwd, "field 'changeServicePwd'", RelativeLayout.class);
    changeServicePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_pwd, "field 'changePayPwd' and method 'onClick'");
    target.changePayPwd = Utils.castView(view, R.id.change_pay_pwd, "field 'changePayPwd'", RelativeLayout.class);
    changePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.devices_manager, "field 'rlDevicesManager' and method 'onClick'");
    target.rlDevicesManager = Utils.castView(view, R.id.devices_manager, "field 'rlDevicesManager'", RelativeLayout.class);
    rlDevicesManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is wired for this row, yet a layout without change_pay_nopwd still fails
    // this required lookup.
    view = Utils.findRequiredView(source, R.id.change_pay_nopwd, "method 'onClick'");
    changePayNopwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.changeLoginPwd = null;
    target.changeServicePwd = null;
    target.changePayPwd = null;
    target.rlDevicesManager = null;

    // Listener removal follows field clearing. Each stored view is non-null after a completed
    // constructor, because findRequiredView throws otherwise.
    changeLoginPwdView.setOnClickListener(null);
    changeLoginPwdView = null;
    changeServicePwdView.setOnClickListener(null);
    changeServicePwdView = null;
    changePayPwdView.setOnClickListener(null);
    changePayPwdView = null;
    rlDevicesManagerView.setOnClickListener(null);
    rlDevicesManagerView = null;
    changePayNopwdView.setOnClickListener(null);
    changePayNopwdView = null;
  }
}
