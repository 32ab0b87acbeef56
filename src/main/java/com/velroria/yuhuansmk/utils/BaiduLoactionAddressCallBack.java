package com.velroria.yuhuansmk.utils;

/**
 * Longitude comes before latitude in the parameter list; implementers must keep that order.
 */
public interface BaiduLoactionAddressCallBack {
    /**
     * 定位成功
     */
    void locationOnScuess(double longtitude, double latitude, String counetry, String province, String city,
                          String distract, String street, String streetNum, String address);

    /**
     * 定位失败
     */
    void locationOnFailure(String desc);

}
