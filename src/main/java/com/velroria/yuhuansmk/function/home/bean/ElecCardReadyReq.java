/*
 * Request adding a transaction code, user ID, certificate number and name to BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ElecCardReadyReq extends BaseRequest {
  public String trcode;
  public String userId;
  public String certNo;
  public String name;

}
