/*
 * Plain request carrying a user id, a session id, cmPwd and a trcode, all as strings.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PayPwdRequest extends BaseRequest {
    public String userId;
    public String cmPwd;
    public String ses_id;
    public String trcode;
}
