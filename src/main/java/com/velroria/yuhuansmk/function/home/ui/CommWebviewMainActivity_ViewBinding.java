/*
 * Looks up the toolbar and web view of a CommWebviewMainActivity by id and stores them on its
 * fields; unbind nulls them and may run only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CommWebviewMainActivity_ViewBinding implements Unbinder {
  private CommWebviewMainActivity target;

  public CommWebviewMainActivity_ViewBinding(CommWebviewMainActivity target) {
    // Uses the decor view as search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CommWebviewMainActivity_ViewBinding(CommWebviewMainActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CommWebviewMainActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.webview = null;
  }
}
