package com.velroria.yuhuansmk.utils.pay;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * P001: pay an order with the chosen way.
 */
public class PayRequest extends BaseRequest {
    public String userId;
    public String ses_id;
    public String trcode;
    /**
     * A boxed Long, so it stays null until it is set, unlike a primitive that would default to 0.
     */
    public Long orderId;
    public String payType;
    public String payWay;
    public String isMm;
    public String orderType;
    public String cardNo;
}
