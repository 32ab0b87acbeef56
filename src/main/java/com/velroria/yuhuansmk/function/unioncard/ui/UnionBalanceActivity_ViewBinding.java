/*
 * Finds the balance screen's toolbar, balance text and list views in a root view and stores them
 * in the activity's fields. unbind clears those fields again. No listeners are set, so unbind has
 * only fields to null.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionBalanceActivity_ViewBinding implements Unbinder {
  private UnionBalanceActivity target;

  public UnionBalanceActivity_ViewBinding(UnionBalanceActivity target) {
    // Without an explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnionBalanceActivity_ViewBinding(UnionBalanceActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.blance = Utils.findRequiredViewAsType(source, R.id.blance, "field 'blance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnionBalanceActivity target = this.target;
    // unbind can succeed only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.blance = null;
    target.recyclerView = null;
  }
}
