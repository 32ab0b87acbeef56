/*
 * Wraps a two-button AlertDialog built once in the constructor, reporting confirm or cancel to an
 * optional listener; show and dismiss only forward to it.
 */
package com.welrator.order.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 两个按钮的提示框：确定 → confrim()，取消（或返回键）→ cancel()
 */
public class ToastDialog {

    private final AlertDialog dialog;

    public ToastDialog(Context context, String title, String message, final InvoiceTypeListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.confrim();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Both the cancel button and the back key reach cancel(), so the listener
                        // cannot tell them apart.
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Button clicks dismiss rather than cancel the dialog, so this runs only
                        // for the back key, and cancel() fires once per close.
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface InvoiceTypeListener {
        void confrim();

        void cancel();
    }
}
