/*
 * Subclass of DSBridge's DWebView that changes only how native methods receive the page's
 * completion. It overrides handlerType to name this package's CompletionHandler and wrapCompletion
 * to adapt the library's handler to that type. Both constructors end in the library's two-argument
 * constructor.
 */
package com.velroria.yuhuansmk.dsbridge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own bridge WebView: DSBridge's web view (same page protocol, see wendu.dsbridge.DWebView)
 * whose JavaScript-object methods take the app's own CompletionHandler.
 */
public class DWebView extends wendu.dsbridge.DWebView {

    public DWebView(Context context) {
        // A null attribute set, as for a view created in code rather than from layout XML.
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Class<?> handlerType() {
        return CompletionHandler.class;
    }

    /** Hands the page-side completion to a method as the app's CompletionHandler. */
    @Override
    protected Object wrapCompletion(final wendu.dsbridge.CompletionHandler<Object> completion) {
        // Each method passes its argument straight to the wrapped completion and does nothing
        // else.
        return new CompletionHandler<Object>() {
            @Override
            public void setProgressData(Object value) {
                completion.setProgressData(value);
            }

            @Override
            public void complete() {
                completion.complete();
            }

            @Override
            public void complete(Object retValue) {
                completion.complete(retValue);
            }
        };
    }
}
