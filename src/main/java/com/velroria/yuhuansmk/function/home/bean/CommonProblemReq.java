/*
 * Request carrying a transaction code, user ID, yyType and session ID on top of BaseRequest. The
 * fields are public and also have getters and setters, so they can be written either directly or
 * through the setters with the same effect.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class CommonProblemReq extends BaseRequest{
    public String trcode;
    public String userId;
    /**
     * Plain string with no allowed values enforced here.
     */
    public String yyType;
    public String ses_id;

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

    public String getYyType() {
        return yyType;
    }

    public void setYyType(String yyType) {
        this.yyType = yyType;
    }

    public String getSes_id() {
        return ses_id;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }
}
