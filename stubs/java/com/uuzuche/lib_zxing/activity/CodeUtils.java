// Stand-in for lib_zxing's CodeUtils (cn.yipianfengye.android:zxing-library was JCenter-only, not served):
// only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    static final String LAYOUT_ID = "layout_id";

    private static volatile boolean lightOn;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Makes the fragment show the given layout in place of the library's default one. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Switches the camera's torch; there is no camera here, so the state is only kept. */
    public static void isLightEnable(boolean enable) {
        lightOn = enable;
    }
}
