/*
 * Decoded BT05 reply in which the two parts of the stored image location are kept apart. Nothing
 * here joins them, so a caller that needs the full address concatenates prePath and then imgPath
 * itself.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * BT05 reply: where an uploaded image is stored (prePath + imgPath).
 */
public class BT05Resp extends BaseResponly {
    private String prePath;
    private String imgPath;

    public String getPrePath() {
        return prePath;
    }

    public void setPrePath(String prePath) {
        this.prePath = prePath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
