// Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout, not served on Maven Central): only the members this app calls.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Leaves the view's sizes as the layout gives them (this stand-in scales nothing). */
    public static void autoSize(View view) {
    }
}
