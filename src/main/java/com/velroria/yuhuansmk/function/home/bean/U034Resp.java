/*
 * Adds one imgPath string to the shared fields of BaseResponly; the value is never checked or
 * changed here.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * U034 reply: the new avatar address.
 */
public class U034Resp extends BaseResponly {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
