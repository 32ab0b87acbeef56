/*
 * Holds one route line and the overlays drawn for it: setData only stores the line, and nothing
 * appears until addToMap. addToMap clears any earlier drawing and then adds a polyline;
 * removeFromMap removes every tracked overlay. Only the route's start and end points are used, so
 * the drawn line is straight and does not follow the walking steps.
 */
package com.velroria.yuhuansmk.utils.baidu;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on the map as a line from its start to its end point; removeFromMap takes
 * the line off again.
 */
public class WalkingRouteOverlay {

    private final BaiduMap mBaiduMap;
    private WalkingRouteLine mRouteLine;
    /**
     * Every overlay added is kept here so removeFromMap can take it off again.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        this.mRouteLine = line;
    }

    public void addToMap() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        // Clearing first keeps repeated addToMap calls from stacking lines.
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getStarting() != null && mRouteLine.getStarting().getLocation() != null) {
            points.add(mRouteLine.getStarting().getLocation());
        }
        if (mRouteLine.getTerminal() != null && mRouteLine.getTerminal().getLocation() != null) {
            points.add(mRouteLine.getTerminal().getLocation());
        }
        // A line needs both ends, so if either one is missing nothing is drawn.
        if (points.size() >= 2) {
            // Width 10 in a blue whose alpha is 178 of 255, about 70 percent opaque; the returned
            // overlay is tracked for removal.
            mOverlayList.add(mBaiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(Color.argb(178, 0, 78, 255))));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // Clearing the list after removal means a second call removes nothing twice.
        mOverlayList.clear();
    }
}
