/*
 * Holds one picture slot. The no-argument constructor leaves path null and showAdd false, and the
 * two-argument one sets both. Being Serializable, a list of slots can be passed between screens.
 */
package com.welrator.order.bean;

import java.io.Serializable;

/**
 * 评价/反馈的图片格子：path 为图片文件，showAdd 为 "添加" 格子
 */
public class ImageInfo implements Serializable {
    private String path;
    private boolean showAdd;

    public ImageInfo() {
    }

    public ImageInfo(String path, boolean showAdd) {
        this.path = path;
        this.showAdd = showAdd;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }
}
