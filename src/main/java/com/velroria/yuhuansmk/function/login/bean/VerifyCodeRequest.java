/*
 * Request for LoginModel.verifyCode, sending authCode with handleType, verifyNo, verifyMode and a
 * trcode that forms the request path.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class VerifyCodeRequest extends BaseRequest {
    public String userId;
    public String authCode;//验证码
    public String handleType;
    public String verifyNo;
    public String verifyMode;
    public String trcode;
}
