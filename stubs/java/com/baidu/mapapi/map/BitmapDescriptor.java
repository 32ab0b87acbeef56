// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// An icon for a marker or info window: either a drawable resource or a View (kept as it is, so the
// stand-in MapView can show it).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
