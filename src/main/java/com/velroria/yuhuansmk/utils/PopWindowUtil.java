/*
 * Wraps PopupWindow.showAsDropDown and first limits the popup's height on Android 7.0 and later.
 */
package com.velroria.yuhuansmk.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow helpers.
 */
public class PopWindowUtil {

    /**
     * Shows the popup below the anchor. From Android 7.0 a full-height popup would cover the anchor,
     * so its height is cut to the space left below the anchor first.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Screen height minus the anchor's visible bottom: a 1920 px screen with the anchor
            // bottom at 400 gives 1520. When nothing is left, the popup keeps its own height.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (height > 0) {
                popupWindow.setHeight(height);
            }
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
