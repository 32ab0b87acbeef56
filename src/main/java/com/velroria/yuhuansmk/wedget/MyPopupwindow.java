/*
 * Always opens focusable; before a drop-down show on API 24 and later, it resizes itself to the
 * distance from the anchor's visible bottom edge to the bottom of the display.
 */
package com.velroria.yuhuansmk.wedget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow that, dropped down below an anchor on Android 7.0 and later, takes only the height
 * left below the anchor instead of covering it.
 */
public class MyPopupwindow extends PopupWindow {

    public MyPopupwindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a 1920-pixel-tall display and a visible anchor bottom at 300 give a height
            // of 1620. When h is 0 or less, the height given to the constructor stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (h > 0) {
                setHeight(h);
            }
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
