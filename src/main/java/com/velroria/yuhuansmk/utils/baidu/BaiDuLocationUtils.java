/*
 * Wraps a Baidu LocationClient whose whole setup happens in the constructor: it records the
 * callback and interval, builds the client on the application context, sets the options, registers
 * one listener and starts the client. The listener sorts each fix by its location type into
 * success or failure, and stops the client itself for single-shot requests. Calling stop() is the
 * only other way to end periodic updates.
 */
package com.velroria.yuhuansmk.utils.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locates the phone with the Baidu location client, started by the constructor. scanSpan is the
 * interval between fixes in milliseconds; below 1000 there is a single fix. Each fix goes to
 * locationOnSuccess; the client stops after a single fix, or on stop().
 */
public class BaiDuLocationUtils {

    /**
     * Stays null when construction fails, which stop() allows for.
     */
    private LocationClient mLocationClient;
    private final BaiDuLocationCallBack callBack;
    private final int scanSpan;

    public BaiDuLocationUtils(Context context, int scanSpan, BaiDuLocationCallBack callBack) {
        this.callBack = callBack;
        this.scanSpan = scanSpan;
        // As the map screens do before making their own client.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            if (callBack != null) {
                callBack.locationOnFailure("定位失败：" + e.getMessage());
            }
            // Nothing is started on this path, so the failure callback is the only result the
            // caller gets.
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for coordinates in Baidu's own latitude/longitude system instead of raw GPS
        // coordinates.
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping before reporting means a single-shot request ends even when no callback
                // is set.
                if (BaiDuLocationUtils.this.scanSpan < 1000) {
                    mLocationClient.stop();
                }
                if (BaiDuLocationUtils.this.callBack == null) {
                    return;
                }
                // Only GPS, network, offline and cached fixes count as success; every other type
                // code, like a null location, is reported as a failure.
                if (location == null
                        || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation
                        && location.getLocType() != BDLocation.TypeCacheLocation)) {
                    BaiDuLocationUtils.this.callBack.locationOnFailure("定位失败");
                } else {
                    BaiDuLocationUtils.this.callBack.locationOnSuccess(location);
                }
            }
        });
        // Results arrive later through onReceiveLocation, not from this call.
        mLocationClient.start();
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
