/*
 * Binds TestWebviewActivity's webview field to the WebView with id webview, found in the given
 * view or, when only the activity is passed, in its window's decor view. unbind clears it and
 * throws if called twice.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class TestWebviewActivity_ViewBinding implements Unbinder {
  private TestWebviewActivity target;

  public TestWebviewActivity_ViewBinding(TestWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestWebviewActivity_ViewBinding(TestWebviewActivity target, View source) {
    this.target = target;

    // Fails through Utils if the view is missing or is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
