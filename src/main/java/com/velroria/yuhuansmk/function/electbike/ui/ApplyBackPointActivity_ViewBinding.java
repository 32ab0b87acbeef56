/*
 * Connects ApplyBackPointActivity's annotated fields to the views of its layout and sends taps on
 * the address view to onBindClick. The constructor fills the fields and attaches the listener.
 * unbind later clears both, and it may run only once per binding.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ApplyBackPointActivity_ViewBinding implements Unbinder {
  private ApplyBackPointActivity target;

  private View viewAddress;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ApplyBackPointActivity_ViewBinding(ApplyBackPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails here instead of
   * leaving a null field.
   */
  public ApplyBackPointActivity_ViewBinding(final ApplyBackPointActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    // The address view is kept in viewAddress so that unbind can still remove its listener after
    // target.address has been nulled.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onBindClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    viewAddress = view;
    // The debouncing listener ignores a second tap that arrives before it re-arms, so a quick
    // double tap does not start two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.instroce = Utils.findRequiredViewAsType(source, R.id.instroce, "field 'instroce'", EditText.class);
    target.listPic = Utils.findRequiredViewAsType(source, R.id.list_pic, "field 'listPic'", RecyclerView.class);
    target.sumbit = Utils.findRequiredViewAsType(source, R.id.sumbit, "field 'sumbit'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyBackPointActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.map = null;
    target.notice = null;
    target.address = null;
    target.instroce = null;
    target.listPic = null;
    target.sumbit = null;

    // Removing the listener stops the address view from calling onBindClick on an activity whose
    // fields are now null.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
