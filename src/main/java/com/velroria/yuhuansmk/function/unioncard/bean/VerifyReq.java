/*
 * Request bean sent with BaseRequest's inherited fields: a public trcode with only a setter, and
 * the three identity values with getters and setters.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Union card identity check (L004): name, ID number and reserved phone as typed.
 */
public class VerifyReq extends BaseRequest {

    /**
     * Public, because the presenters read req.trcode for the path; setTrcode writes the same field.
     */
    public String trcode;
    private String name;
    /**
     * Stored as typed: nothing here checks its length, check digit or format, so any validation
     * has to happen before it is set.
     */
    private String certNo;
    private String reservePhone;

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

    public String getReservePhone() {
        return reservePhone;
    }

    /**
     * Also a string, so leading zeros and prefixes survive exactly as typed.
     */
    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
