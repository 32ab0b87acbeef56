/*
 * Carries the two parts of an uploaded picture's address on top of the common reply. Both have
 * setters, so code can also adjust them locally.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 图片上传接口响应 (BT05); the picture address is prePath + imgPath
 */
public class BT05Responly extends BaseResponly {

    /**
     * Joined directly to imgPath with nothing added, so any separator between them must already be
     * in one of the two values.
     */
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
