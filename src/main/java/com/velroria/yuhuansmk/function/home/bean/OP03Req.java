/*
 * Extends BaseRequest with two public text fields, trcode and adId, set directly.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class OP03Req extends BaseRequest {
    public String trcode;
    public String adId;
}
