/*
 * Holds the three identifiers read from a bed QR code. All fields start null and are filled
 * through the setters, which is how a JSON binder that matches property names merchantNo, departId
 * and bedId populates it.
 */
package com.welrator.order.bean;


/**
 * 床位二维码内容：BSIT-ORDER 之后的 Base64 JSON
 */
public class ScanResult {
    private String merchantNo;
    private String departId;
    private String bedId;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getBedId() {
        return bedId;
    }

    public void setBedId(String bedId) {
        this.bedId = bedId;
    }

}
