/*
 * Looks up the view with id webview in the inflated layout and stores it in
 * CommonWebViewFragment's webview field. unbind nulls that field and throws IllegalStateException
 * if it is called a second time.
 */
package com.velroria.yuhuansmk.function.home.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CommonWebViewFragment_ViewBinding implements Unbinder {
  private CommonWebViewFragment target;

  public CommonWebViewFragment_ViewBinding(CommonWebViewFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
