/*
 * Request fields sent with cmPwd: the session id, user id and trcode, added to BaseRequest. cmPwd
 * has no setter and is assigned as a public field.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class CmPwdReq extends BaseRequest{
    public String ses_id;

    public String cmPwd;
    public String userId;
    public String trcode;

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
