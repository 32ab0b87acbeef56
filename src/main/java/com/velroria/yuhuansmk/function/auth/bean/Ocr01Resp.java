/*
 * Plain bean extending BaseResponly with three string fields, each with a getter and a setter; any
 * field the reply leaves out stays null.
 */
package com.velroria.yuhuansmk.function.auth.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * Reply of OCR01: what was read from the ID-card photo.
 */
public class Ocr01Resp extends BaseResponly {

    private String name;
    /** The ID number. */
    private String num;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
