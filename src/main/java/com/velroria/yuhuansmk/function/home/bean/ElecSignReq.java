/*
 * Request adding a transaction code, a flag, a user ID and a session ID to BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ElecSignReq extends BaseRequest {
  public String trcode;
  public String flag;
  public String userId;
  public String ses_id;
}
