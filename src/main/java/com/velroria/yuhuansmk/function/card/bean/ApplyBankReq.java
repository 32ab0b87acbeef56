/*
 * Request for the bank query, carrying trcode and regionId.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ApplyBankReq extends BaseRequest {
    public String trcode;
    public String regionId;
}
