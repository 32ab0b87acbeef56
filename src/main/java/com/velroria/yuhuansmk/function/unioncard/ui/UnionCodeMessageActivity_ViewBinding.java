/*
 * Binds the toolbar and grid of UnionCodeMessageActivity by id with ButterKnife and clears them
 * again in unbind; there are no click listeners to manage.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionCodeMessageActivity_ViewBinding implements Unbinder {
  private UnionCodeMessageActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public UnionCodeMessageActivity_ViewBinding(UnionCodeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionCodeMessageActivity_ViewBinding(UnionCodeMessageActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here instead of leaving a
    // null field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnionCodeMessageActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
  }
}
