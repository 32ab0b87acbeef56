/*
 * Request body for the identity checks: AuthPresenter fills name, ID number and phone, and
 * AuthPhonePresenter adds cmPwd and cert_address.
 */
package com.velroria.yuhuansmk.function.auth.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class AuthReq extends BaseRequest {
  //  userId	平台用户ID	String	是
    public String ses_id;
    public String userId;
    public String trcode;
    public String name;
    public String certNo;
    public String reservePhone;
    public String cardNo;
    public String cmPwd;
    public String cert_address;
}
