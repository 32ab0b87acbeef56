// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// A filled area added through PolygonOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polygon extends Overlay {
    final List<LatLng> points;
    final Stroke stroke;
    final int fillColor;

    Polygon(List<LatLng> points, Stroke stroke, int fillColor) {
        this.points = points;
        this.stroke = stroke;
        this.fillColor = fillColor;
    }
}
