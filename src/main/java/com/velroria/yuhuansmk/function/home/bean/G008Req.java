/*
 * Request carrying a transaction code, phone, user ID, target ID, certificate number and type,
 * channel and name as strings.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class G008Req extends BaseRequest {
  public String trcode;
  public String phone;
  public String userid;
  public String targetbizid;
  public String certno;
  public String certtype;
  public String channel;
  public String name;

}
