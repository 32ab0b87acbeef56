/*
 * Binds the toolbar, icon, name, address and list views of MechantDetailActivity by id, and nulls
 * them on unbind. Every lookup is required, so a missing id or a view of a different type fails at
 * bind time.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class MechantDetailActivity_ViewBinding implements Unbinder {
  private MechantDetailActivity target;

  public MechantDetailActivity_ViewBinding(MechantDetailActivity target) {
    // Views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MechantDetailActivity_ViewBinding(MechantDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MechantDetailActivity target = this.target;
    // A second unbind throws. Clearing target first stops a repeated call from reaching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.img = null;
    target.name = null;
    target.address = null;
    target.recycle = null;
  }
}
