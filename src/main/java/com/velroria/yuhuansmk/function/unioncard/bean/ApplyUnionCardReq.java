/*
 * Carries the applicant values name, certNo, verifyNo, authCode and handleType, plus trcode, as a
 * request built on BaseRequest. Callers fill it through the setters, which store each value
 * unchanged, so null or empty input is kept as given.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ApplyUnionCardReq extends BaseRequest {

    private String name;
    private String certNo;
    private String verifyNo;
    private String authCode;
    private String handleType;
    /**
     * Public, unlike the other fields, so trcode can be assigned directly or through setTrcode,
     * and both reach this one field.
     */
    public String trcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getVerifyNo() {
        return verifyNo;
    }

    public void setVerifyNo(String verifyNo) {
        this.verifyNo = verifyNo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
