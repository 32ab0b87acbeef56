/*
 * Request for LoginModel.reSetPwd: the login name, the new password, and the trcode for the path.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ReSetPwdRequest extends BaseRequest {
    public String loginName;
    public String newPwd;
    public String trcode;
}
