/*
 * Looks up the toolbar, web view and two linear layouts of a CommonWebviewActivity by id and
 * stores them on its fields. Each lookup throws if its id is missing or the view has another type.
 * unbind nulls all four fields and may be called only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CommonWebviewActivity_ViewBinding implements Unbinder {
  private CommonWebviewActivity target;

  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target) {
    // Defaults the search root to the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.ll_user_message = Utils.findRequiredViewAsType(source, R.id.ll_user_message, "field 'll_user_message'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonWebviewActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.webview = null;
    target.ll_web = null;
    target.ll_user_message = null;
  }
}
