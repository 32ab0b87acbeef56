// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor = 0xFF000000;

    public PolygonOptions points(List<LatLng> points) {
        // This stub keeps any list, even a null one or one with fewer than three points; the Baidu
        // SDK throws IllegalArgumentException for those.
        this.points = points == null ? null : new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null) {
            throw new IllegalStateException("polygon points not set");
        }
        return new Polygon(points, stroke, fillColor);
    }
}
