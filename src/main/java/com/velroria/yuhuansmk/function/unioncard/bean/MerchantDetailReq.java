/*
 * A request holding a bizId and a trcode, both private with plain accessors. The setters store
 * values unchecked, so a null or empty id passes through as given.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class MerchantDetailReq extends BaseRequest {

    private String bizId;
    private String trcode;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
