// Stand-in for the Baidu Map SDK's route search (not served on Maven Central): only the members this app
// calls. The app only names this result type in its listener; this stand-in never produces one.
package com.baidu.mapapi.search.route;

public class TransitRouteResult {
}
