/*
 * FragmentMain.querySC001Success writes street and info into two text views only when the result
 * is "0"; otherwise both views keep their earlier text.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * SC001 reply: the street (community) of the user and its service information, shown on the home page.
 */
public class SC001Resp extends BaseResponly {
    private String street;
    private String info;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
