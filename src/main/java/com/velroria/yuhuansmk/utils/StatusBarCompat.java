/*
 * Looks up the platform's status bar height resource by name.
 */
package com.velroria.yuhuansmk.utils;

import android.content.Context;

/**
 * Status bar helpers.
 */
public class StatusBarCompat {

    /** The status bar's height in pixels (the system's status_bar_height), 0 when unknown. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found, which gives 0 here instead of a
        // lookup exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
