// Stand-in for the Baidu Map SDK (not served on Maven Central): only the members this app calls.
// A marker added through MarkerOptions; the stand-in MapView lists it as a tappable row.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private final String title;
    private final Bundle extraInfo;
    final BitmapDescriptor icon;

    Marker(LatLng position, String title, Bundle extraInfo, BitmapDescriptor icon) {
        this.position = position;
        this.title = title;
        this.extraInfo = extraInfo;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
