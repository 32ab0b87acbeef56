/*
 * Wraps one image path string, set through the constructor but left public and mutable.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

public class PictureBean {
    public String path;

    public PictureBean(String path) {
        this.path = path;
    }
}
