/*
 * Connects ContactsAddActivity's three input fields, toolbar and submit button to views under a
 * root view, and clears them in unbind. The one-argument constructor uses the window's decor view
 * as the root. Any required view that is missing, or has the wrong type, makes binding fail at
 * once.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ContactsAddActivity_ViewBinding implements Unbinder {
  private ContactsAddActivity target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View btnNextView;

  public ContactsAddActivity_ViewBinding(ContactsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsAddActivity_ViewBinding(final ContactsAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_cert_no = Utils.findRequiredViewAsType(source, R.id.edt_cert_no, "field 'edt_cert_no'", EditText.class);
    target.edt_card_no = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edt_card_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClicks'");
    btnNextView = view;
    // Forwards each click to onClicks through a debouncing listener, which ignores a second click
    // that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsAddActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edt_name = null;
    target.edt_cert_no = null;
    target.edt_card_no = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
