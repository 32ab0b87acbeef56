/*
 * Request body holding session identity and one card number. Only trcode can be read back; the
 * other three fields can only be set.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Names one bound card by its number; sent with U035 (delete) and U036 (report lost).
 * Fields are private and set through accessors; their names are the JSON keys.
 */
public class U035Req extends BaseRequest {

    /**
     * Set by the caller; it selects which of the two actions this same body is sent for.
     */
    private String trcode;
    private String userId;
    private String ses_id;
    /**
     * Not checked here; whatever string is set is sent as is.
     */
    private String cardNo;

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
