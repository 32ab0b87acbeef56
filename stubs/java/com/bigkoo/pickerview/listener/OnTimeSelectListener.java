// Stand-in for Android-PickerView 4.1.x's OnTimeSelectListener (not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen date and time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
