/*
 * Links each NoPwdActivity field to its view from the layout and sends clicks on five views to
 * onClicks. A missing required view or a wrong view type throws while binding. unbind clears the
 * fields and removes the click listeners, which it can do because it keeps a reference to each
 * clickable view.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;

public class NoPwdActivity_ViewBinding implements Unbinder {
  private NoPwdActivity target;

  private View btnPayNext1View;
  private View tvZdyMoneyView;
  private View btnPayNext2View;
  private View btnChoseView;
  private View btnNextView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public NoPwdActivity_ViewBinding(NoPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses a "findRequiredView" lookup that throws if the id is missing, with the quoted text naming
   * the field or method in the error. Each clickable view is stored so unbind can remove its
   * listener later.
   */
  public NoPwdActivity_ViewBinding(final NoPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.ll_pay_btn = Utils.findRequiredViewAsType(source, R.id.ll_pay_btn, "field 'll_pay_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClicks'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener lets through only the first of several rapid clicks, so a double
    // tap cannot start two requests from onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_zdy_money, "field 'tv_zdy_money' and method 'onClicks'");
    target.tv_zdy_money = Utils.castView(view, R.id.tv_zdy_money, "field 'tv_zdy_money'", TextView.class);
    tvZdyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tv_freeAmt = Utils.findRequiredViewAsType(source, R.id.tv_freeAmt, "field 'tv_freeAmt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose, "field 'btn_chose' and method 'onClicks'");
    target.btn_chose = Utils.castView(view, R.id.btn_chose, "field 'btn_chose'", Button.class);
    btnChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PasswordView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_sh_name = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'tv_sh_name'", TextView.class);
    target.tv_argee_close = Utils.findRequiredViewAsType(source, R.id.tv_argee_close, "field 'tv_argee_close'", TextView.class);
    // The two pay buttons have no field, so they are only looked up and given listeners. onClicks
    // tells all five apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_pay_next1, "method 'onClicks'");
    btnPayNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_next2, "method 'onClicks'");
    btnPayNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Can run only once: the second call finds target null and throws. The fields are cleared first,
   * and then each stored view loses its listener and is released, so neither the activity nor the
   * views stay referenced.
   */
  @Override
  public void unbind() {
    NoPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ll_pay_btn = null;
    target.btn_next = null;
    target.agree = null;
    target.check = null;
    target.tv_zdy_money = null;
    target.tv_freeAmt = null;
    target.btn_chose = null;
    target.ll_check = null;
    target.rlPwd = null;
    target.pwd = null;
    target.tv_money = null;
    target.tv_sh_name = null;
    target.tv_argee_close = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvZdyMoneyView.setOnClickListener(null);
    tvZdyMoneyView = null;
    btnChoseView.setOnClickListener(null);
    btnChoseView = null;
    btnPayNext1View.setOnClickListener(null);
    btnPayNext1View = null;
    btnPayNext2View.setOnClickListener(null);
    btnPayNext2View = null;
  }
}
