/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.welrator.order.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
