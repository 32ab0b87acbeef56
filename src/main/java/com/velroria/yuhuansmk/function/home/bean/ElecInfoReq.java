/*
 * Request carrying a transaction code, user ID, area code, sign number, sign level, state and
 * session ID as strings over BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ElecInfoReq extends BaseRequest {
  public String trcode;
  public String userId;
  public String esAreaCode;
  public String signNo;
  public String signLevel;
  public String state;
  public String ses_id;
}
