/*
 * Binds the toolbar and button views of CancelAccountActivity into its fields, routes button
 * clicks to its onClick, and clears all of this in unbind. The click goes through ButterKnife's
 * debouncing listener, which ignores further clicks until the current one has been handled.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View butClickView;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onClick'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // unbind may run only once. A second call throws rather than touching fields that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.but = null;

    // The button view is kept separately so its listener can still be removed after the target's
    // fields are cleared.
    butClickView.setOnClickListener(null);
    butClickView = null;
  }
}
