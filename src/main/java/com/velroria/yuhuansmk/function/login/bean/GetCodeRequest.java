/*
 * Request for a verification code, used by both LoginModel.getCode and CancelAccountModel.getCode;
 * trcode selects the request path.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class GetCodeRequest extends BaseRequest {
    public String userId;
    public String handleType;     //操作类型
    public String verifyNo;
    public String certNo;       //身份证号
    public String verifyMode;   //验证码模式
    public String trcode;
}
