/*
 * Binds OpinionActivity's toolbar, input fields, count label, submit button and feedback link to
 * views found by id under a root view. It wires the submit button to onViewClicked and the
 * feedback link to onClick. The two clickable views are kept in sumbitClick and tvMyFeedbackClick,
 * so unbind can remove their listeners after nulling the activity's fields. The one-argument
 * constructor uses the window decor view as root, and a second unbind throws.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * These are needed because unbind nulls target.sumbit and target.tvMyFeedback before detaching
   * the listeners.
   */
  private View sumbitClick;
  private View tvMyFeedbackClick;

  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    View view;
    // The submit view is looked up once, then cast into its field and given the click listener.
    // The error text names both uses.
    view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", Button.class);
    sumbitClick = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap sends one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", EditText.class);
    // The feedback link follows the same pattern, routing to the activity's no-argument onClick.
    view = Utils.findRequiredView(source, R.id.tv_my_feedback, "field 'tvMyFeedback' and method 'onClick'");
    target.tvMyFeedback = Utils.castView(view, R.id.tv_my_feedback, "field 'tvMyFeedback'", TextView.class);
    tvMyFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // target is cleared on the first call, so calling unbind again ends here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.opinion = null;
    target.number = null;
    target.sumbit = null;
    target.linkPhone = null;
    target.tvMyFeedback = null;

    // Removing both listeners stops clicks from reaching the activity after its fields are
    // cleared.
    sumbitClick.setOnClickListener(null);
    sumbitClick = null;
    tvMyFeedbackClick.setOnClickListener(null);
    tvMyFeedbackClick = null;
  }
}
