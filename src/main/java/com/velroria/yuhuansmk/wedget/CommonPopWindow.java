/*
 * Adds nothing to PopupWindow; each caller sets the content view, size, background and showing
 * itself.
 */
package com.velroria.yuhuansmk.wedget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The plain popup the screens fill with their own content view, size and background.
 */
public class CommonPopWindow extends PopupWindow {

    public CommonPopWindow(Context context) {
        super(context);
    }
}
