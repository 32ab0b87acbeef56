/*
 * Request object carrying a transaction code, position filters, an item type and paging values,
 * all as strings, on top of BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class AdBannerRequest extends BaseRequest {
  public String trcode;
  public String positionType;
  public String positionChannel;
  public String itemType;
  public String pageNum;
  public String pageSize;
}
