package com.velroria.yuhuansmk.utils;

/**
 * Same order as the address callback: longitude first, then latitude.
 */
public interface BaiduLoactionCallBack {
    /**定位成功*/
    void locationOnScuess(double longtitude, double latitude);
    /**定位失败*/
    void locationOnFailure(String desc);

}
