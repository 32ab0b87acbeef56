/*
 * Shows short or long toasts from any thread through one static Toast that is only touched on the
 * main thread. show re-posts itself when it is called on another thread. On the main thread it
 * cancels the previous toast, then makes a new one from the application context.
 */
package com.velroria.yuhuansmk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velroria.yuhuansmk.app.APP;

/**
 * Toasts that need no context from the caller: they use the application's. One toast is reused, so a
 * new text replaces the one showing; calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    private static Toast toast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Re-posting the same call keeps every access to the static toast on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration);
                }
            });
            return;
        }
        // Before the application is available there is no context, so the message is dropped.
        if (APP.getApplication() == null) {
            return;
        }
        if (toast != null) {
            // Cancelling first hides a toast still on screen, so the new text shows at once
            // instead of waiting behind it.
            toast.cancel();
        }
        toast = Toast.makeText(APP.getApplication(), msg, duration);
        toast.show();
    }
}
