// Stand-in for Android-PickerView 4.1.x's OnOptionsSelectListener (not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen position in each of the (up to three) option columns. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
