/*
 * Four public string fields added to BaseRequest: bizId, amt, userId and trcode.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class O015Req extends BaseRequest {
    public String bizId;
    public String amt;

    public String userId;
    public String trcode;
}
