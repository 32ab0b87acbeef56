// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// Something drawn on a BaiduMap (marker, polygon, polyline).
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
