/*
 * Wires AddressChangeActivity's views and clicks to its fields. Either constructor looks up the
 * toolbar, the address text and the edit box, and routes taps on tv_addr and btn_save to
 * onViewClicked. unbind later clears those fields and listeners so the views no longer hold the
 * activity.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class AddressChangeActivity_ViewBinding implements Unbinder {
  private AddressChangeActivity target;

  private View tvAddrClick;
  private View btnSaveClick;

  public AddressChangeActivity_ViewBinding(AddressChangeActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public AddressChangeActivity_ViewBinding(final AddressChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // Kept so that unbind can detach the listener later.
    tvAddrClick = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressChangeActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvAddr = null;
    target.etAddr = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    tvAddrClick.setOnClickListener(null);
    tvAddrClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
