/*
 * Binds InputCodeActivity's toolbar, code input, confirm button and light icon from its layout,
 * and forwards clicks on the button and the icon to onBindClick. unbind nulls those fields, then
 * detaches the two listeners it saved. It may run only once for each binding.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View viewBut;

  private View viewOpenLight;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onBindClick'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    viewBut = view;
    // The debounced listener ignores a second tap made before the main thread resets it, so a fast
    // double tap cannot return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onBindClick'");
    target.openLight = Utils.castView(view, R.id.open_light, "field 'openLight'", ImageView.class);
    viewOpenLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.inputCode = null;
    target.but = null;
    target.openLight = null;

    // The saved views let the listeners, which hold the activity, be removed after its fields are
    // nulled.
    viewBut.setOnClickListener(null);
    viewBut = null;
    viewOpenLight.setOnClickListener(null);
    viewOpenLight = null;
  }
}
