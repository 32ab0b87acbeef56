/*
 * Binds FragmentShc's webview field to the required WebView found by id in the given view. unbind
 * nulls the field and the target, and calling it a second time throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class FragmentShc_ViewBinding implements Unbinder {
  private FragmentShc target;

  public FragmentShc_ViewBinding(FragmentShc target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FragmentShc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
