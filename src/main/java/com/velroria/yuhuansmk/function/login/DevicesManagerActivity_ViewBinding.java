/*
 * Connects DevicesManagerActivity to its layout. It finds the toolbar, the list and the delete
 * button by id, fills the activity's fields, and routes delete-button clicks to the no-argument
 * onClick. unbind clears those fields and the listener and may run only once.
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

public class DevicesManagerActivity_ViewBinding implements Unbinder {
  private DevicesManagerActivity target;

  private View btDeleteView;

  public DevicesManagerActivity_ViewBinding(DevicesManagerActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DevicesManagerActivity_ViewBinding(final DevicesManagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    // The listener is debounced, so rapid repeat taps are suppressed before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DevicesManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching views that are already
    // cleared.
    this.target = null;

    target.toolBar = null;
    target.rvDevices = null;
    target.btDelete = null;

    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
