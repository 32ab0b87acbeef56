/*
 * The page calls these @JavascriptInterface methods on a WebView background thread; each one posts
 * its work to the activity's UI thread with runOnUiThread and returns at once. startLocation
 * passes the DSBridge handler on, so the activity can answer the page later.
 */
package com.velroria.yuhuansmk.dsbridge;

import android.webkit.JavascriptInterface;

import wendu.dsbridge.CompletionHandler;

/**
 * The native methods CommonBridgeWebActivity offers its page (namespace "test"): the phone's
 * location and taking a photo, each handed on to the activity.
 */
public class JSApi {

    private final CommonBridgeWebActivity activity;

    public JSApi(CommonBridgeWebActivity activity) {
        this.activity = activity;
    }

    /** test.startLocation: locates the phone; the activity answers through the handler. */
    @JavascriptInterface
    public void startLocation(Object msg, final CompletionHandler<Object[]> handler) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The handler is carried across the thread hop, so the page waits for its answer
                // until the activity completes it.
                activity.startLocation(handler);
            }
        });
    }

    /** test.getPhoto: opens the activity's photo picking. */
    @JavascriptInterface
    public void getPhoto(Object msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getPhoto();
            }
        });
    }
}
