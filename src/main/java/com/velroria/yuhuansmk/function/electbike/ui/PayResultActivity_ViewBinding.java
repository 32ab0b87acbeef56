/*
 * Fills PayResultActivity's annotated fields with views looked up by id under the given root and
 * sends taps on but1 to onBindClick; unbind clears those fields and the listener.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View but1View;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.payMony = Utils.findRequiredViewAsType(source, R.id.pay_mony, "field 'payMony'", TextView.class);
    target.rideTime = Utils.findRequiredViewAsType(source, R.id.ride_time, "field 'rideTime'", TextView.class);
    target.rideDistance = Utils.findRequiredViewAsType(source, R.id.ride_distance, "field 'rideDistance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'onBindClick'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // The debouncing listener drops taps that come too soon after a previous one before calling
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.payMony = null;
    target.rideTime = null;
    target.rideDistance = null;
    target.but1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}
