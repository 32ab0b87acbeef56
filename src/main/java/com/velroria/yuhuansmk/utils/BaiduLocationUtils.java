/*
 * Runs a single location request through the Baidu LocationClient. Each constructor stores one of
 * the two callbacks and calls start, which configures a one-shot request and registers a listener.
 * The listener stops the client on its first answer. It then forwards the coordinates (plus
 * address parts for the address callback) or a failure text. fail reports to whichever callback is
 * set, so one path serves both constructors.
 */
package com.velroria.yuhuansmk.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location fix, started by the constructor. The result goes to the callback as
 * locationOnScuess(latitude, longitude[, address parts]) - latitude first, as every caller reads it -
 * or locationOnFailure(reason). The client is stopped after the first answer.
 */
public class BaiduLocationUtils {

    private LocationClient mLocationClient;
    private BaiduLoactionCallBack callBack;
    private BaiduLoactionAddressCallBack addressCallBack;

    public BaiduLocationUtils(Context context, BaiduLoactionCallBack callBack) {
        this.callBack = callBack;
        start(context);
    }

    public BaiduLocationUtils(Context context, BaiduLoactionAddressCallBack addressCallBack) {
        this.addressCallBack = addressCallBack;
        start(context);
    }

    private void start(Context context) {
        // As the map screens do before making their own client.
        LocationClient.setAgreePrivacy(true);
        try {
            // If building the client throws, the callback gets the exception text and start
            // returns without sending any request.
            mLocationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            fail("定位失败：" + e.getMessage());
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for latitude and longitude in Baidu's own coordinate system, so the values
        // match Baidu maps rather than raw GPS coordinates.
        option.setCoorType("bd09ll");
        // A scan span of 0 requests one fix instead of periodic updates.
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before anything else, so the client is released whether the fix succeeds
                // or fails.
                mLocationClient.stop();
                // Only GPS, network, offline and cached fixes count; any other location type, such
                // as an error code, is reported as a failure.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation
                        && location.getLocType() != BDLocation.TypeCacheLocation)) {
                    fail("定位失败");
                    return;
                }
                if (callBack != null) {
                    callBack.locationOnScuess(location.getLatitude(), location.getLongitude());
                }
                if (addressCallBack != null) {
                    addressCallBack.locationOnScuess(location.getLatitude(), location.getLongitude(),
                            location.getCountry(), location.getProvince(), location.getCity(),
                            location.getDistrict(), location.getStreet(), location.getStreetNumber(),
                            location.getAddrStr());
                }
            }
        });
        mLocationClient.start();
    }

    private void fail(String desc) {
        if (callBack != null) {
            callBack.locationOnFailure(desc);
        }
        if (addressCallBack != null) {
            addressCallBack.locationOnFailure(desc);
        }
    }
}
