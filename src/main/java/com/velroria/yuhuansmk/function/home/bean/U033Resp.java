/*
 * Adds one sc_url string to the shared fields of BaseResponly; nothing here checks that it is set.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * U033 reply: the social-security page address.
 */
public class U033Resp extends BaseResponly {
    private String sc_url;

    public String getSc_url() {
        return sc_url;
    }

    public void setSc_url(String sc_url) {
        this.sc_url = sc_url;
    }
}
