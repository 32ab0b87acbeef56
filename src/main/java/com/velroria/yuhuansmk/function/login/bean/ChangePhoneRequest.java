/*
 * Request for LoginModel.changePhone; its trcode is appended to the host to form the request path.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ChangePhoneRequest extends BaseRequest {
   public String ses_id;
   public String userId;
   public String loginName;
   public String trcode;
 }
