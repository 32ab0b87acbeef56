/*
 * Request with transaction code, session id, card number and user id. Unlike most requests here,
 * its fields are private and reachable only through getters and setters.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class SendCardReq extends BaseRequest {

    private String trcode;
    private String ses_id;
    private String cardNo;
    private String userId;

    /**
     * Explicit no-argument constructor, so every field starts null until its setter runs.
     */
    public SendCardReq() {
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {

        this.userId = userId;
    }

    public String getSes_id() {
        return ses_id;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
