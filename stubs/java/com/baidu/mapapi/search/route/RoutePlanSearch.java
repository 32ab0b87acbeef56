// Stand-in for the Baidu Map SDK's route search (not served on Maven Central; the real one asks Baidu's
// servers): only the members this app calls. A walking search takes the straight line between the two
// points: distance by the haversine formula (metres, rounded) and duration at walking speed
// (1.2 m/s, whole seconds). The result goes to the listener's walking callback on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double WALKING_SPEED_M_PER_S = 1.2;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when the option lacks a start or end point. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            return false;
        }
        LatLng a = option.from.location;
        LatLng b = option.to.location;
        List<WalkingRouteLine> lines;
        if (a == null || b == null) {
            lines = Collections.emptyList();
        } else {
            double metres = distanceMetres(a, b);
            lines = new ArrayList<>();
            lines.add(new WalkingRouteLine(new RouteNode(a), new RouteNode(b),
                    (int) Math.round(metres), (int) Math.round(metres / WALKING_SPEED_M_PER_S)));
        }
        final WalkingRouteResult result = new WalkingRouteResult(lines);
        final OnGetRoutePlanResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onGetWalkingRouteResult(result));
        }
        return true;
    }

    static double distanceMetres(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
