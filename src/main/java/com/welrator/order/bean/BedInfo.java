/*
 * Plain mutable holder for a bed's id and address; setters store the values as given, with no
 * checks.
 */
package com.welrator.order.bean;


/**
 * 床位信息
 */
public class BedInfo {
    private String id;
    private String bedAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBedAddress() {
        return bedAddress;
    }

    public void setBedAddress(String bedAddress) {
        this.bedAddress = bedAddress;
    }

}
