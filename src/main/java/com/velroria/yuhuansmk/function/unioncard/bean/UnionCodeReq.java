/*
 * Request bean sent with BaseRequest's inherited fields. trcode is public and has only a setter,
 * while the phone and the coordinates sit in private fields with getters and setters.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Union code request (L002): the phone number and a position; every field is a string.
 */
public class UnionCodeReq extends BaseRequest {

    /**
     * Public, because the presenters read req.trcode for the path; setTrcode writes the same field.
     */
    public String trcode;
    /**
     * The phone number as given; no format is checked here.
     */
    private String phonever;
    /**
     * Coordinates are strings; convert doubles with String.valueOf before setting them.
     */
    private String lng;
    private String lat;

    public String getPhonever() {
        return phonever;
    }

    public void setPhonever(String phonever) {
        this.phonever = phonever;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
