/*
 * Links AuthCheckPhoneActivity's bound fields and its click handler to views found under a given
 * root view, and undoes that in unbind. The get_code view both fills the getCode field and
 * receives a click listener. btn_next only receives a listener, and that view is kept in
 * viewBtnNext so the listener can be removed later. Both listeners pass the clicked view to
 * onViewClicked, which switches on its id. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.velroria.yuhuansmk.function.auth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class AuthCheckPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; its null value is what marks the bindings as cleared.
   */
  private AuthCheckPhoneActivity target;

  private View viewGetCode;

  /**
   * The activity has no field for btn_next, so the view is held here only so that unbind can
   * detach its listener.
   */
  private View viewBtnNext;

  public AuthCheckPhoneActivity_ViewBinding(AuthCheckPhoneActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthCheckPhoneActivity_ViewBinding(final AuthCheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    // findRequiredView fails with an exception naming this description if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener keeps rapid repeat taps from calling onViewClicked several times in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    target.pwd2Ed = Utils.findRequiredViewAsType(source, R.id.pwd2_ed, "field 'pwd2Ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthCheckPhoneActivity target = this.target;
    // Guards against a second unbind, since the views were already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.codeEd = null;
    target.getCode = null;
    target.pwdEd = null;
    target.pwd2Ed = null;

    // Detaching listeners drops the views' references back to the target activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
