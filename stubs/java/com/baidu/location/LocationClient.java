// Stand-in for the Baidu Location SDK (not served on Maven Central; the real one needs native libraries and
// the phone's radios): only the members this app calls. The position comes from settings:
//   location.lat, location.lng   (defaults 28.135, 121.231, a point in the city)
//   location.radius              (accuracy in metres, default 30)
//   location.country, location.province, location.city, location.district, location.street,
//   location.streetNumber        (the reverse-geocoded address; defaults 中国 浙江省 台州市 玉环市, street parts empty)
// start() posts a fix to every registered listener on the main looper, then one every scan span
// (when the option's scan span is 1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static volatile boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** The user's consent to the location service's privacy terms; needed before a client is made. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /**
     * The context is ignored in this stub, unlike the Baidu SDK's client, which uses it to reach
     * the device's location services.
     */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("location privacy terms not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        // Every fix is typed as GPS here however it was made, unlike the Baidu SDK, which reports
        // the type of source it used, such as network or offline.
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLatitude(Double.parseDouble(System.getProperty("location.lat", "28.135")));
        location.setLongitude(Double.parseDouble(System.getProperty("location.lng", "121.231")));
        location.setRadius(Float.parseFloat(System.getProperty("location.radius", "30")));
        location.setAddress(System.getProperty("location.country", "中国"),
                System.getProperty("location.province", "浙江省"),
                System.getProperty("location.city", "台州市"),
                System.getProperty("location.district", "玉环市"),
                System.getProperty("location.street", ""),
                System.getProperty("location.streetNumber", ""));
        return location;
    }
}
