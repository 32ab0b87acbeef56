/*
 * Binds the six views of BarCodeDetailActivity by id into its fields and clears them again on
 * unbind. Each lookup is required, so a layout without one of these ids, or with a view of another
 * type, fails at bind time instead of leaving a null field for init to trip over.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BarCodeDetailActivity_ViewBinding implements Unbinder {
  private BarCodeDetailActivity target;

  public BarCodeDetailActivity_ViewBinding(BarCodeDetailActivity target) {
    // The single-argument form searches for the views under the activity window's decor view,
    // which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public BarCodeDetailActivity_ViewBinding(BarCodeDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.imgBar = Utils.findRequiredViewAsType(source, R.id.img_bar, "field 'imgBar'", ImageView.class);
    target.codeNumber = Utils.findRequiredViewAsType(source, R.id.code_number, "field 'codeNumber'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unionName = Utils.findRequiredViewAsType(source, R.id.union_name, "field 'unionName'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
  }

  @Override
  public void unbind() {
    BarCodeDetailActivity target = this.target;
    // A second unbind throws rather than passing silently. Clearing target first means the binding
    // keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgBar = null;
    target.codeNumber = null;
    target.name = null;
    target.unionName = null;
    target.cert = null;
  }
}
