/*
 * Runs once per process before any activity starts: stores itself in a static field, initializes
 * the util library and starts one location request whose callback fills the public static address
 * fields. Those fields keep their defaults (0.0 and null) until the callback arrives, and they
 * stay that way if it fails, so readers must allow for empty values.
 */
package com.velroria.yuhuansmk.app;

import android.app.Application;

import com.intcreator.commmon.android.util.Utils;
import com.velroria.yuhuansmk.utils.BaiduLoactionAddressCallBack;
import com.velroria.yuhuansmk.utils.BaiduLocationUtils;

/**
 * The application: keeps itself for {@link #getApplication()}, starts the util library's activity tracking
 * and locates the phone once, for the web pages that ask for the position (CommonWebviewActivity.getLocations).
 */
public class APP extends Application {

    private static APP application;

    /** Index of the tab MainActivity shows. */
    public static int fragmentindex;

    public static double latitude;
    public static double longitude;
    public static String country;
    public static String province;
    public static String city;
    public static String disrict;
    public static String street;
    public static String town;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getApplication is non-null for code that runs during the rest of startup.
        application = this;
        Utils.init(this);
        new BaiduLocationUtils(this, new BaiduLoactionAddressCallBack() {
            @Override
            public void locationOnScuess(double lat, double longtitude, String counetry, String prov, String cty,
                                         String distract, String str, String streetNum, String address) {
                // Each successful fix overwrites these fields together, so readers see the latest
                // position.
                longitude = longtitude;
                latitude = lat;
                country = counetry;
                province = prov;
                city = cty;
                disrict = distract;
                street = str;
            }

            @Override
            public void locationOnFailure(String desc) {
            }
        });
    }
}
