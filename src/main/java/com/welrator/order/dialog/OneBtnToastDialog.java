/*
 * Wraps a one-button AlertDialog built once in the constructor; show and dismiss only forward to
 * it. Confirm and cancel are reported through the listener, which may be null.
 */
package com.welrator.order.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 一个按钮的提示框：确定 → confrim()，返回键关闭 → cancel()
 */
public class OneBtnToastDialog {

    private final AlertDialog dialog;

    public OneBtnToastDialog(Context context, String title, String message, final InvoiceTypeListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // AlertDialog closes itself after a button click, so confrim does not need
                        // to dismiss it.
                        if (listener != null) {
                            listener.confrim();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Runs for the back key, but not for the positive button or for dismiss(),
                        // so one close never triggers both callbacks.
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
        // dismiss() does not reach the cancel listener, so the listener hears nothing when the
        // code closes the dialog.
        dialog.dismiss();
    }

    public interface InvoiceTypeListener {
        void confrim();

        void cancel();
    }
}
