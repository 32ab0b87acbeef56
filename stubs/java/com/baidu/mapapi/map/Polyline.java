// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// A line added through PolylineOptions (the app's walking-route overlay draws with it).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    final List<LatLng> points;
    final int width;
    final int color;

    Polyline(List<LatLng> points, int width, int color) {
        this.points = points;
        this.width = width;
        this.color = color;
    }
}
