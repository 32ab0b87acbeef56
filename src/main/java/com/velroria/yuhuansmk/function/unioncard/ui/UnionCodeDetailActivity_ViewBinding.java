/*
 * Finds the detail screen's toolbar and list views in a root view and stores them in the
 * activity's fields. unbind nulls them. No listeners are set.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionCodeDetailActivity_ViewBinding implements Unbinder {
  private UnionCodeDetailActivity target;

  public UnionCodeDetailActivity_ViewBinding(UnionCodeDetailActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnionCodeDetailActivity_ViewBinding(UnionCodeDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnionCodeDetailActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
  }
}
