// Stand-in for the Baidu Map SDK's MapView (not served on Maven Central; the real one renders tiles with
// native code): only the members this app calls. It draws a plain placeholder (a solid colour with the
// centre, zoom and overlay count as text) and lists the markers of its BaiduMap as tappable rows (a tap
// goes to the app's OnMarkerClickListener) with the info windows below them (view windows are the app's
// own views, so their buttons work; icon windows call their OnInfoWindowClickListener when tapped).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;

public class MapView extends FrameLayout {

    private static final int BACKGROUND = 0xFFE3EEDC;
    private static final int TEXT = 0xFF33402C;

    private final BaiduMap baiduMap;
    private final LinearLayout column;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(BACKGROUND);
        paint.setColor(TEXT);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        column.setPadding(pad, dp(24), pad, pad);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        baiduMap = new BaiduMap(this);
    }

    public final BaiduMap getMap() {
        return baiduMap;
    }

    /**
     * Empty in this stub, as is onPause, unlike the Baidu SDK, where these follow the activity's
     * lifecycle to resume and pause map rendering.
     */
    public final void onResume() {
    }

    public final void onPause() {
    }

    /**
     * Only drops the rows here, unlike the Baidu SDK's onDestroy, which releases the map and its
     * native resources.
     */
    public final void onDestroy() {
        column.removeAllViews();
    }

    /**
     * Does nothing in this stub, unlike the Baidu SDK, which shows or hides the scale bar.
     */
    public final void showScaleControl(boolean show) {
    }

    /**
     * Does nothing in this stub, unlike the Baidu SDK, which shows or hides the zoom buttons.
     */
    public final void showZoomControls(boolean show) {
    }

    /** Rebuilds the rows from the map's markers and info windows. */
    void refresh() {
        column.removeAllViews();
        List<Marker> markers = baiduMap.getMarkers();
        for (int i = 0; i < markers.size(); i++) {
            final Marker marker = markers.get(i);
            TextView row = new TextView(getContext());
            String title = marker.getTitle();
            row.setText("● " + (title != null ? title : "标记" + (i + 1)));
            row.setTextColor(TEXT);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setPadding(0, dp(4), 0, dp(4));
            row.setOnClickListener(v -> baiduMap.performMarkerClick(marker));
            column.addView(row);
        }
        for (final InfoWindow window : baiduMap.getInfoWindows()) {
            View v;
            if (window.view != null) {
                v = window.view;
            } else if (window.bitmapDescriptor != null && window.bitmapDescriptor.view != null) {
                v = window.bitmapDescriptor.view;
            } else if (window.bitmapDescriptor != null && window.bitmapDescriptor.resourceId != 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(window.bitmapDescriptor.resourceId);
                v = image;
            } else {
                continue;
            }
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
            if (window.listener != null) {
                v.setOnClickListener(x -> window.listener.onInfoWindowClick());
            }
            column.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng c = baiduMap.centre();
        MyLocationData me = baiduMap.myLocationData;
        String line = String.format(Locale.ROOT, "地图  中心 %s  缩放 %.0f  覆盖物 %d%s",
                c == null ? "-" : String.format(Locale.ROOT, "%.5f,%.5f", c.latitude, c.longitude),
                baiduMap.mapStatus.zoom, baiduMap.overlays.size(),
                baiduMap.isMyLocationEnabled() && me != null
                        ? String.format(Locale.ROOT, "  我的位置 %.5f,%.5f", me.latitude, me.longitude) : "");
        canvas.drawText(line, dp(8), dp(16), paint);
    }

    private int dp(int v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }
}
