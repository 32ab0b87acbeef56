/*
 * A Butter Knife binding. The constructors look up tool_bar and tv_apply in the given root view,
 * store the toolbar in the activity and wire a debounced tap to onViewClicked. unbind clears the
 * toolbar field and the listener so the activity can be released.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

/**
 * Binds the toolbar of ApplyCitizenCardResultActivity and sends taps on tv_apply to
 * onViewClicked().
 */
public class ApplyCitizenCardResultActivity_ViewBinding implements Unbinder {
  private ApplyCitizenCardResultActivity target;

  private View tvApplyView;

  public ApplyCitizenCardResultActivity_ViewBinding(ApplyCitizenCardResultActivity target) {
    // This form uses the window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCitizenCardResultActivity_ViewBinding(final ApplyCitizenCardResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCitizenCardResultActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
