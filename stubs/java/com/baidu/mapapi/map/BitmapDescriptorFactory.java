// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return view == null ? null : new BitmapDescriptor(0, view);
    }
}
