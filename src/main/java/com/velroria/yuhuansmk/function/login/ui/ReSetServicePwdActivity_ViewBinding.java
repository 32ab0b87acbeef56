/*
 * Connects ReSetServicePwdActivity to its layout. It finds the toolbar, both password fields and
 * the button by id, stores them in the activity's fields, and sends button clicks to
 * onViewClicked; unbind undoes all of this. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ReSetServicePwdActivity_ViewBinding implements Unbinder {
  private ReSetServicePwdActivity target;

  private View registerButView;

  public ReSetServicePwdActivity_ViewBinding(ReSetServicePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSetServicePwdActivity_ViewBinding(final ReSetServicePwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    target.pwd2Ed = Utils.findRequiredViewAsType(source, R.id.pwd2_ed, "field 'pwd2Ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_but, "field 'registerBut' and method 'onViewClicked'");
    target.registerBut = Utils.castView(view, R.id.register_but, "field 'registerBut'", Button.class);
    registerButView = view;
    // DebouncingOnClickListener forwards a tap to onViewClicked and absorbs rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReSetServicePwdActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.pwdEd = null;
    target.pwd2Ed = null;
    target.registerBut = null;

    // Detaching the listener through the kept button reference stops it from holding on to the
    // activity.
    registerButView.setOnClickListener(null);
    registerButView = null;
  }
}
