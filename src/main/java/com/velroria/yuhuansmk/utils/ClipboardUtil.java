/*
 * Copies text to the system clipboard and reports the length of its current text, using the
 * android.text ClipboardManager service.
 */
package com.velroria.yuhuansmk.utils;

import android.content.Context;
import android.text.ClipboardManager;

/**
 *
 * @describe 剪切板帮助类
 */
public class ClipboardUtil {

    /**
     *
     * @describe  剪切板复制相应的文本
     *
     */
    public static final void clipboardCopyText(Context context, CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // A null service lookup skips the copy silently. The length method likewise reports 0 when
        // there is no service or no text.
        if (clipboardManager != null) {
            clipboardManager.setText(text);
        }
    }

    /**
     *
     * @describe  剪切板文本长度
     *
     */
    public static final int clipboardTextLength(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = null;
        if (clipboardManager != null) {
            text = clipboardManager.getText();
        }
        return text != null ? text.length() : 0;
    }
}
