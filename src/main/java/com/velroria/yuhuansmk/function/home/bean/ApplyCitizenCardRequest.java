/*
 * Request object with public string fields for a transaction code, a session, user identity, a
 * certificate number and address, and two image fields. It adds no behavior to BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ApplyCitizenCardRequest extends BaseRequest {

  public String trcode;
  public String head_img;
  public String ses_id;
  public String cmPwd;
  public String Name;
  public String certNo;
  public String cert_front_img;
  public String userId;
  public String loginName;
  public String cert_address;
}
