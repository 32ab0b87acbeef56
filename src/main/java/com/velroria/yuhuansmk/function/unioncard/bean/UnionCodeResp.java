/*
 * Holds one person's code data as eight Strings: bankCardNo, barcode, certNo, img, name, qrcode,
 * labourname and realQrcode. Each has a plain getter and setter that store the value unchanged.
 * The class implements Serializable, so the object can be written with Java serialization as long
 * as every field stays a Serializable type such as String.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;

public class UnionCodeResp extends BaseResponly implements Serializable{

    private String bankCardNo;
    private String barcode;
    private String certNo;
    private String img;
    private String name;

    /**
     * qrcode and realQrcode are separate fields, and nothing here derives one from the other, so
     * each must be set on its own.
     */
    private String qrcode;
    private String labourname;
    private String realQrcode;

    public String getRealQrcode() {
        return realQrcode;
    }

    public void setRealQrcode(String realQrcode) {
        this.realQrcode = realQrcode;
    }

    public String getLabourname() {
        return labourname;
    }

    public void setLabourname(String labourname) {
        this.labourname = labourname;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
