/*
 * Connects GetCodeActivity's annotated fields and click handler to its views. The constructor
 * finds each id under the source view, casts it, and assigns it to the target. The four clickable
 * views get a listener that forwards to onViewClicked, and unbind clears all of this. The
 * one-argument form searches the window's decor view, so it only works once the layout is set.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class GetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind call throws.
   */
  private GetCodeActivity target;

  /**
   * Kept only so unbind can remove the listeners it set.
   */
  private View getCodeClick;
  private View nextButClick;
  private View agreeClick;
  private View agreeSelectClick;

  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and uses the given description
    // in that error.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeClick = view;
    // The debouncing listener drops further taps until the main thread runs again, so a quick
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'onViewClicked'");
    target.nextBut = Utils.castView(view, R.id.next_but, "field 'nextBut'", Button.class);
    nextButClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_select, "field 'agreeSelect' and method 'onViewClicked'");
    target.agreeSelect = Utils.castView(view, R.id.agree_select, "field 'agreeSelect'", ImageView.class);
    agreeSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.phoneEd = null;
    target.codeEd = null;
    target.getCode = null;
    target.nextBut = null;
    target.agree = null;
    target.agreeSelect = null;

    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
    nextButClick.setOnClickListener(null);
    nextButClick = null;
    agreeClick.setOnClickListener(null);
    agreeClick = null;
    agreeSelectClick.setOnClickListener(null);
    agreeSelectClick = null;
  }
}
