/*
 * Looks up the toolbar, masked phone label, code entry field and resend button of
 * CancelAccountVerifyActivity, stores them in its fields, and routes resend clicks to onClick.
 * unbind reverses this by nulling every bound field and detaching the click listener, and a second
 * call throws. The constructor that takes only the activity searches from the window's decor view,
 * so the content view must already be set.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.PwdEditText;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CancelAccountVerifyActivity_ViewBinding implements Unbinder {
  private CancelAccountVerifyActivity target;

  private View butClickView;

  public CancelAccountVerifyActivity_ViewBinding(CancelAccountVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountVerifyActivity_ViewBinding(final CancelAccountVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PwdEditText.class);
    // The button is looked up once and used both as the typed field and as the click source that
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onClick'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", TextView.class);
    butClickView = view;
    // Through the debouncing listener, a tap is ignored while an earlier one is still being
    // handled, which limits duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.toolBar = null;
    target.phone = null;
    target.etPwd = null;
    target.but = null;

    butClickView.setOnClickListener(null);
    butClickView = null;
  }
}
