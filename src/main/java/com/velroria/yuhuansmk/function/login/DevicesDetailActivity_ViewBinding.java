/*
 * Wires DevicesDetailActivity to its layout. The constructor looks up the toolbar, the list and
 * both buttons by id, stores them in the activity's fields, and routes clicks on both buttons to
 * the activity's onClick. unbind reverses all of this and may be called only once.
 */
package com.velroria.yuhuansmk.function.login;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class DevicesDetailActivity_ViewBinding implements Unbinder {
  private DevicesDetailActivity target;

  private View btnConfirmView;
  private View btnCancleView;

  public DevicesDetailActivity_ViewBinding(DevicesDetailActivity target) {
    // Without an explicit root view, lookups search from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DevicesDetailActivity_ViewBinding(final DevicesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type, so the
    // layout and the fields must match.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The view is kept so that unbind can remove its listener later.
    btnConfirmView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DevicesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail with the exception above.
    this.target = null;

    target.toolBar = null;
    target.btnConfirm = null;
    target.rvDevices = null;
    target.btnCancle = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
  }
}
