// Stand-in for the Baidu Map SDK (not served on Maven Central; the real one renders with native code):
// only the members this app calls, plus getMarkers/getInfoWindows/performMarkerClick so a test or the
// launcher can see what the app put on the map and tap a marker as a user would.
// It keeps the overlays, info windows, map status and "my location" data; its MapView shows them plainly.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    private final List<InfoWindow> infoWindows = new ArrayList<>();
    MapStatus mapStatus = new MapStatus(null, 12f);
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        mapView.refresh();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
            mapView.refresh();
        }
    }

    /** Removes every overlay and info window. */
    public final void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        infoWindows.clear();
        mapView.refresh();
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = clampZoom(update.applyTo(mapStatus));
            mapView.refresh();
        }
    }

    /** No animation here: the new status is taken at once. */
    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        this.maxZoom = Math.max(max, min);
        this.minZoom = Math.min(max, min);
        mapStatus = clampZoom(mapStatus);
    }

    private MapStatus clampZoom(MapStatus status) {
        float z = Math.max(minZoom, Math.min(maxZoom, status.zoom));
        return z == status.zoom ? status : new MapStatus(status.target, z);
    }

    /**
     * The type is only stored and changes nothing MapView draws, unlike the Baidu SDK, which
     * switches the map's tiles.
     */
    public final void setMapType(int type) {
        this.mapType = type;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        mapView.refresh();
    }

    /**
     * Kept but never read in this stub, so mode, marker icon and accuracy colours change nothing
     * on screen, unlike the Baidu SDK, which draws its location layer with them.
     */
    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public final void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        mapView.refresh();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** Shows this info window in place of any shown before. */
    public final void showInfoWindow(InfoWindow infoWindow) {
        infoWindows.clear();
        if (infoWindow != null) {
            infoWindows.add(infoWindow);
        }
        mapView.refresh();
    }

    /** Shows these info windows besides those already shown. */
    public final void showInfoWindows(List<InfoWindow> list) {
        if (list != null) {
            infoWindows.addAll(list);
        }
        mapView.refresh();
    }

    // ---- stand-in only: what is on the map, and a tap on a marker ----

    /** The markers now on the map, in the order they were added. */
    public final List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : overlays) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    /** The info windows now shown. */
    public final List<InfoWindow> getInfoWindows() {
        return Collections.unmodifiableList(new ArrayList<>(infoWindows));
    }

    /** A user's tap on a marker: hands it to the app's OnMarkerClickListener. */
    public final boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && marker != null && marker.map == this
                && markerClickListener.onMarkerClick(marker);
    }

    LatLng centre() {
        return mapStatus.target;
    }
}
