/*
 * Links LoginActivity's fields to views found under a source view, and sends clicks from seven
 * views to onViewClicked. Every lookup is required, so a missing id or a wrong view type fails at
 * bind time with the quoted field name in the message. The click-bound views are also kept in
 * their own fields so that unbind can remove their listeners after it has nulled the activity's
 * fields.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these seven fields holds a click-bound view only so that unbind can clear its
   * listener.
   */
  private View viewLoginBut;

  private View viewRegisterTx;

  private View viewForgetTx;

  private View viewRlPwdLogin;

  private View viewRlCodeLogin;

  private View viewTvGetCode;

  private View viewAgreeSelect;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity window's decor view, so any view in the window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.pwd2Ed = Utils.findRequiredViewAsType(source, R.id.pwd2_ed, "field 'pwd2Ed'", EditText.class);
    // findRequiredView followed by castView is used instead of a single typed lookup because the
    // raw view is also needed for its listener and for unbind.
    view = Utils.findRequiredView(source, R.id.login_but, "field 'loginBut' and method 'onViewClicked'");
    target.loginBut = Utils.castView(view, R.id.login_but, "field 'loginBut'", Button.class);
    viewLoginBut = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the click to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tx, "field 'registerTx' and method 'onViewClicked'");
    target.registerTx = Utils.castView(view, R.id.register_tx, "field 'registerTx'", TextView.class);
    viewRegisterTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tx, "field 'forgetTx' and method 'onViewClicked'");
    target.forgetTx = Utils.castView(view, R.id.forget_tx, "field 'forgetTx'", TextView.class);
    viewForgetTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // line1 and line2 are bound as plain View with no cast, matching their field type.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.rl_pwd_login, "field 'rlPwdLogin' and method 'onViewClicked'");
    target.rlPwdLogin = Utils.castView(view, R.id.rl_pwd_login, "field 'rlPwdLogin'", RelativeLayout.class);
    viewRlPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.rl_code_login, "field 'rlCodeLogin' and method 'onViewClicked'");
    target.rlCodeLogin = Utils.castView(view, R.id.rl_code_login, "field 'rlCodeLogin'", RelativeLayout.class);
    viewRlCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_select, "field 'agreeSelect' and method 'onViewClicked'");
    target.agreeSelect = Utils.castView(view, R.id.agree_select, "field 'agreeSelect'", ImageView.class);
    viewAgreeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing with a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.phoneEd = null;
    target.pwd2Ed = null;
    target.loginBut = null;
    target.registerTx = null;
    target.forgetTx = null;
    target.tv1 = null;
    target.line1 = null;
    target.rlPwdLogin = null;
    target.tv2 = null;
    target.line2 = null;
    target.rlCodeLogin = null;
    target.tvGetCode = null;
    target.agreeSelect = null;
    target.agree = null;

    // Listeners are removed only after the target's fields are cleared, and each stored view is
    // then released.
    viewLoginBut.setOnClickListener(null);
    viewLoginBut = null;
    viewRegisterTx.setOnClickListener(null);
    viewRegisterTx = null;
    viewForgetTx.setOnClickListener(null);
    viewForgetTx = null;
    viewRlPwdLogin.setOnClickListener(null);
    viewRlPwdLogin = null;
    viewRlCodeLogin.setOnClickListener(null);
    viewRlCodeLogin = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewAgreeSelect.setOnClickListener(null);
    viewAgreeSelect = null;
  }
}
