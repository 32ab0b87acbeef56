// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// Describes an overlay; BaiduMap.addOverlay turns it into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
