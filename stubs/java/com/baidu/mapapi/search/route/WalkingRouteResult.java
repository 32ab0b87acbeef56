// Stand-in for the Baidu Map SDK's route search (not served on Maven Central): only the members this app calls.
package com.baidu.mapapi.search.route;

import java.util.List;

public class WalkingRouteResult {
    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    /** The routes found; empty when there is none. */
    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
