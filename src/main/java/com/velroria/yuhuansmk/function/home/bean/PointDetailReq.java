/*
 * Extends BaseRequest with a text trcode and an int brchId, which is 0 until assigned.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PointDetailReq extends BaseRequest {
    public String trcode;
    public int brchId;
}
