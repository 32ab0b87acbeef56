/*
 * Looks up the toolbar and recycler view of a CommonProblemActitivity by id and stores them on its
 * fields, using the window's decor view as the default root. unbind nulls both fields again.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CommonProblemActitivity_ViewBinding implements Unbinder {
  private CommonProblemActitivity target;

  public CommonProblemActitivity_ViewBinding(CommonProblemActitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActitivity_ViewBinding(CommonProblemActitivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonProblemActitivity target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycle = null;
  }
}
