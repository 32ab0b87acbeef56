// Stand-in for the Baidu Map SDK's route search (not served on Maven Central): only the members this app
// calls (distance in metres, duration in seconds), plus the start and end points for the app's walking-route
// overlay. The stand-in's route is the straight line between the two points.
package com.baidu.mapapi.search.route;

public class WalkingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    WalkingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
