/*
 * Connects BlindCardActivity's annotated fields to views found under a root view and routes clicks
 * on the next-step button and the forget-code text to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content must be set first. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BlindCardActivity_ViewBinding implements Unbinder {
  private BlindCardActivity target;

  /**
   * Keeps the next-step view so unbind can detach its listener.
   */
  private View view2131231813;

  /**
   * Keeps the forget-code view for the same reason.
   */
  private View view2131231395;

  public BlindCardActivity_ViewBinding(BlindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindCardActivity_ViewBinding(final BlindCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.cardEd = Utils.findRequiredViewAsType(source, R.id.card_ed, "field 'cardEd'", EditText.class);
    target.servicecodeEd = Utils.findRequiredViewAsType(source, R.id.servicecode_ed, "field 'servicecodeEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    view2131231813 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers one
    // validation and request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_code, "field 'forgetCode' and method 'onViewClicked'");
    target.forgetCode = Utils.castView(view, R.id.forget_code, "field 'forgetCode'", TextView.class);
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field first makes a repeated unbind hit the guard instead of
    // clearing views twice.
    BlindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.nameEd = null;
    target.cardEd = null;
    target.servicecodeEd = null;
    target.phoneEd = null;
    target.nextStep = null;
    target.forgetCode = null;

    view2131231813.setOnClickListener(null);
    view2131231813 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
  }
}
