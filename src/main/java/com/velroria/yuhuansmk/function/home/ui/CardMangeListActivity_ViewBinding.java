/*
 * Binds CardMangeListActivity's toolBar and recyclerView fields by view id and clears them in
 * unbind. The one-argument constructor searches the window's decor view. unbind can run once only:
 * a second call finds target null and throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardMangeListActivity_ViewBinding implements Unbinder {
  private CardMangeListActivity target;

  public CardMangeListActivity_ViewBinding(CardMangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardMangeListActivity_ViewBinding(CardMangeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType is given the field description so that a missing or wrongly typed
    // view fails with a message naming the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardMangeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
  }
}
