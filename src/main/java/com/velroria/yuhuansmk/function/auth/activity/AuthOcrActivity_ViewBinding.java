/*
 * Links AuthOcrActivity's four bound fields to views under a root view. It also sends clicks on
 * btn_next and ll_ocr to onClicks, passing the clicked view so the handler can switch on its id.
 * Neither clickable view has a field in the activity, so each is held here only for unbind to
 * detach its listener. unbind nulls the fields and listeners and can run only once; a second call
 * throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.auth.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class AuthOcrActivity_ViewBinding implements Unbinder {
  private AuthOcrActivity target;

  /**
   * Held only here, because the activity keeps no reference to btn_next.
   */
  private View viewBtnNext;

  private View viewLlOcr;

  public AuthOcrActivity_ViewBinding(AuthOcrActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public AuthOcrActivity_ViewBinding(final AuthOcrActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_cert_no = Utils.findRequiredViewAsType(source, R.id.edt_cert_no, "field 'edt_cert_no'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClicks'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // The same local variable is reused; the btn_next view is already saved in viewBtnNext.
    view = Utils.findRequiredView(source, R.id.ll_ocr, "method 'onClicks'");
    viewLlOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthOcrActivity target = this.target;
    // Rejects a repeated unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edt_name = null;
    target.edt_cert_no = null;
    target.etAddress = null;

    // Both listeners are removed, so neither view keeps a reference back to the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlOcr.setOnClickListener(null);
    viewLlOcr = null;
  }
}
