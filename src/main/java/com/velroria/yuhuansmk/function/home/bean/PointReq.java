/*
 * Extends BaseRequest with a trcode, text coordinates and filters, and int paging fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PointReq extends BaseRequest {
    public String trcode;
    public String lng;
    public String lat;
    public String businessType;
    public String brchName;
    public String brchRegion;
    /**
     * Both int paging fields default to 0.
     */
    public int pageNum;
    public int pageSize;
}
