/*
 * A ViewPager that reports the Baidu map view as always scrollable, so horizontal drags over a map
 * stay with the map instead of turning the page.
 */
package com.velroria.yuhuansmk.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerMap extends ViewPager {
    public ViewPagerMap(Context context) {
        super(context);
    }

    public ViewPagerMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Logs the class name of every view checked, at error level.
        Log.e("ViewPagerMap", v.getClass().getName());
        if (v.getClass().getName().equals("com.baidu.mapapi.map.MapView")){
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
