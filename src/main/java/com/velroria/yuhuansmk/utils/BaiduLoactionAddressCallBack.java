package com.velroria.yuhuansmk.utils;

/**
 * Latitude comes before longitude in the parameter list (as BaiduLocationUtils passes them).
 */
public interface BaiduLoactionAddressCallBack {
    /**
     * 定位成功
     */
    void locationOnScuess(double latitude, double longtitude, String counetry, String province, String city,
                          String distract, String street, String streetNum, String address);

    /**
     * 定位失败
     */
    void locationOnFailure(String desc);

}
