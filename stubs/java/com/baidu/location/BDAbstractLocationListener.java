// Stand-in for the Baidu Location SDK (not served on Maven Central; the real one needs native libraries):
// only the members this app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
