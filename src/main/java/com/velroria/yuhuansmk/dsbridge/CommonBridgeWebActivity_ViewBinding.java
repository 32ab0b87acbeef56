/*
 * Binds and unbinds the activity's dWebView field. The one-argument constructor searches the
 * window's decor view, and the two-argument one looks up R.id.dwebview in the given view, failing
 * if the view is missing or is not a DWebView.
 */
package com.velroria.yuhuansmk.dsbridge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

import wendu.dsbridge.DWebView;

public class CommonBridgeWebActivity_ViewBinding implements Unbinder {
    private CommonBridgeWebActivity target;

    public CommonBridgeWebActivity_ViewBinding(CommonBridgeWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonBridgeWebActivity_ViewBinding(CommonBridgeWebActivity target, View source) {
        this.target = target;

        target.dWebView = Utils.findRequiredViewAsType(source, R.id.dwebview, "field 'dWebView'", DWebView.class);
    }

    @Override
    public void unbind() {
        CommonBridgeWebActivity target = this.target;
        // A second unbind call throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dWebView = null;
    }
}
