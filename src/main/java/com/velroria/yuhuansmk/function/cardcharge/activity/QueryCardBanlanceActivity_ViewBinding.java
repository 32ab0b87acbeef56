/*
 * Binds QueryCardBanlanceActivity's toolbar and list view under a root view, by default the
 * window's decor view, and clears them in unbind; no click listeners are set.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class QueryCardBanlanceActivity_ViewBinding implements Unbinder {
  private QueryCardBanlanceActivity target;

  public QueryCardBanlanceActivity_ViewBinding(QueryCardBanlanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryCardBanlanceActivity_ViewBinding(QueryCardBanlanceActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryCardBanlanceActivity target = this.target;
    // Clearing target first means a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycle = null;
  }
}
