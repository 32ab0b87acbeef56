// Stand-in for AutoLayout's AutoLinearLayout (com.zhy:autolayout, not served on Maven Central): only the members this app calls.
// Sizes are used as written in the layout; no scaling to a design screen size is done.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
