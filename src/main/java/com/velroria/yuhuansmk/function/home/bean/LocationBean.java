/*
 * Plain holder of a business address, a mobile number and two latitude/longitude pairs, one with
 * the _bd suffix and one with _gd, each exposed through a getter and setter. Nothing converts or
 * validates the values.
 */
package com.velroria.yuhuansmk.function.home.bean;

public class LocationBean {

    private String biz_address;
    /**
     * Coordinates are strings, so any numeric use requires parsing them first. Each pair's halves
     * are set independently, with no check that they belong together.
     */
    private String lng_gd;
    private String biz_mobile;
    private String lat_bd;
    private String lat_gd;
    private String lng_bd;

    public String getBiz_address() {
        return biz_address;
    }

    public void setBiz_address(String biz_address) {
        this.biz_address = biz_address;
    }

    public String getLng_gd() {
        return lng_gd;
    }

    public void setLng_gd(String lng_gd) {
        this.lng_gd = lng_gd;
    }

    public String getBiz_mobile() {
        return biz_mobile;
    }

    public void setBiz_mobile(String biz_mobile) {
        this.biz_mobile = biz_mobile;
    }

    public String getLat_bd() {
        return lat_bd;
    }

    public void setLat_bd(String lat_bd) {
        this.lat_bd = lat_bd;
    }

    public String getLat_gd() {
        return lat_gd;
    }

    public void setLat_gd(String lat_gd) {
        this.lat_gd = lat_gd;
    }

    public String getLng_bd() {
        return lng_bd;
    }

    public void setLng_bd(String lng_bd) {
        this.lng_bd = lng_bd;
    }
}
