/*
 * Fills the activity's four view fields from the given root view, or from the window's decor view,
 * and clears them again in unbind. Each lookup fails if its view is missing or has the wrong type.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionRecoderActivity_ViewBinding implements Unbinder {
  private UnionRecoderActivity target;

  public UnionRecoderActivity_ViewBinding(UnionRecoderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionRecoderActivity_ViewBinding(UnionRecoderActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvdate'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionRecoderActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.toolBar = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.tvdate = null;
  }
}
