package com.velroria.yuhuansmk.utils;

/**
 * Same order as the address callback: latitude first, then longitude (as BaiduLocationUtils passes them).
 */
public interface BaiduLoactionCallBack {
    /**定位成功*/
    void locationOnScuess(double latitude, double longtitude);
    /**定位失败*/
    void locationOnFailure(String desc);

}
