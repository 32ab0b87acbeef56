/*
 * Connects ContactsUpdateActivity's toolbar, three input fields and submit button to views under a
 * root view, and releases them in unbind. Without a root, the window's decor view is used. Each
 * required view must exist with the expected type, or binding fails.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ContactsUpdateActivity_ViewBinding implements Unbinder {
  private ContactsUpdateActivity target;

  /**
   * Kept so that unbind can clear the listener on the submit button.
   */
  private View btnNextView;

  public ContactsUpdateActivity_ViewBinding(ContactsUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsUpdateActivity_ViewBinding(final ContactsUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_cert_no = Utils.findRequiredViewAsType(source, R.id.edt_cert_no, "field 'edt_cert_no'", EditText.class);
    target.edt_card_no = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edt_card_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClicks'");
    btnNextView = view;
    // Clicks go to onClicks through a debouncing listener, which ignores a second click that
    // arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsUpdateActivity target = this.target;
    // unbind may run once; the null check turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edt_name = null;
    target.edt_cert_no = null;
    target.edt_card_no = null;

    // Removing the listener releases the activity reference held by the button.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
