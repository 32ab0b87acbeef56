/*
 * Hooks a global layout listener on the view the activity set as its content. On each layout pass
 * it compares the visible window height with the root view height, and calls the listener only
 * when the visible height has changed since the last pass. getKeyboardStateObserver must run after
 * setContentView, because the constructor reads the content's first child.
 */
package com.velroria.yuhuansmk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard opens or closes on a screen, by watching how much of the content
 * view stays visible: a drop of more than a quarter of the height means the keyboard is up.
 */
public class KeyboardStateObserver {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and reports either show or
     * hide.
     */
    private int usableHeightPrevious;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Null when no content has been set yet; then no layout listener is added and the listener
        // is never called.
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            });
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Even with no listener set, usableHeightPrevious is updated below, so a change seen
            // before setKeyboardVisibilityListener is not reported later.
            if (listener != null) {
                // With a root height of 1920 px, a visible height of 1848 gives 72, which is not
                // over 480, so hide; a visible height of 1028 gives 892, so show.
                if (heightDifference > usableHeightSansKeyboard / 4) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
            usableHeightPrevious = usableHeightNow;
        }
    }
}
