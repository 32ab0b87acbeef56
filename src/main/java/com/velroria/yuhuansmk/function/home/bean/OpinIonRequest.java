/*
 * Extends BaseRequest with public text fields userId, message, ses_id and trcode, set directly by
 * callers.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class OpinIonRequest extends BaseRequest {

  public String  userId;
  public String  message;
  public String  ses_id;
  public String  trcode;
}
