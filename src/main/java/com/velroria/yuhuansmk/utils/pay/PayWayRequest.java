/*
 * Request body for the P002 pay-way query: user, order type, optional bizId.
 */
package com.velroria.yuhuansmk.utils.pay;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PayWayRequest extends BaseRequest {
    public String userId; // 用户id
    String bizId;
    String trcode;
    String orderType;
}
