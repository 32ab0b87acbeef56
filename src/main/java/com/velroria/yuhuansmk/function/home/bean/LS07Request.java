/*
 * Request adding a transaction code and hitsTypeId to BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class LS07Request extends BaseRequest {
  public String trcode;
  public String hitsTypeId;
}
