/*
 * Links AuthMessActivity's six bound fields to views under a root view and routes btn_next clicks
 * to the no-argument onViewClicked. The btn_next view is looked up once, cast into the btnNext
 * field and also kept in viewBtnNext so unbind can detach its listener. unbind sets every field
 * back to null and can run only once; a second call throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class AuthMessActivity_ViewBinding implements Unbinder {
  private AuthMessActivity target;

  /**
   * Kept separately from target.btnNext, so the listener can still be removed after the target
   * fields are set to null.
   */
  private View viewBtnNext;

  public AuthMessActivity_ViewBinding(AuthMessActivity target) {
    // The decor view is the root of the whole window, so every id below is searched there.
    this(target, target.getWindow().getDecorView());
  }

  public AuthMessActivity_ViewBinding(final AuthMessActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCertNo = Utils.findRequiredViewAsType(source, R.id.edt_cert_no, "field 'edtCertNo'", EditText.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The description names both the field and the method, because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not forwarded, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    // Bound last, but all lookups finish in the constructor, before any click can reach the
    // handler.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
  }

  @Override
  public void unbind() {
    AuthMessActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtCertNo = null;
    target.edtCardNo = null;
    target.edtPhone = null;
    target.btnNext = null;
    target.toolBar = null;

    // Removing the listener lets the button release its reference to the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
