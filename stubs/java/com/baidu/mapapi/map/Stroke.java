// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// Outline of a polygon: width in pixels and ARGB colour.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
