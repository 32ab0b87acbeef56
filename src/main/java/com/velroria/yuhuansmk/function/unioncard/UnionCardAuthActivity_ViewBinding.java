/*
 * Binds UnionCardAuthActivity's views and click handlers, and later releases them. The constructor
 * looks up each required view by id and assigns it to the matching activity field. It then routes
 * clicks on get_code and but to the activity's single onClick through debouncing listeners. unbind
 * reverses this and may be called only once.
 */
package com.velroria.yuhuansmk.function.unioncard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionCardAuthActivity_ViewBinding implements Unbinder {
  private UnionCardAuthActivity target;

  private View butView;

  private View getCodeView;

  public UnionCardAuthActivity_ViewBinding(UnionCardAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnionCardAuthActivity_ViewBinding(final UnionCardAuthActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both a field and a click target, so it is looked up once as a View, cast to
    // TextView for the field, and kept in getCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // but has no field; its view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.but, "method 'onClick'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UnionCardAuthActivity target = this.target;
    // A second call finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.name = null;
    target.cert = null;
    target.phone = null;
    target.code = null;
    target.getCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
