/*
 * Adds one ad_url string to the shared result fields of BaseResponly; no other data is carried and
 * nothing checks the value.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * OP03 reply: the page an advertisement opens.
 */
public class OP03Resp extends BaseResponly {
    private String ad_url;

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }
}
