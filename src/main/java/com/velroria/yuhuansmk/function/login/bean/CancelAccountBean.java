/*
 * Request body for the account-cancellation call, carrying the verification fields and the
 * transaction code. CancelAccountModel.cancelAcount reads trcode through getTrcode to build the
 * request path, so it must be set before the bean is passed there. The other fields are plain data
 * with matching getters and setters.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class CancelAccountBean extends BaseRequest {
    public String verifyNo;
    public String authCode;
    public String handleType;
    public String verifyMode;
    public String trcode;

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

    public String getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(String verifyMode) {
        this.verifyMode = verifyMode;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
