/*
 * Adds one string result code to the common payment reply. Test it with equals, e.g.
 * "00".equals(orderState), which is false for null.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 订单支付接口响应 (F117)
 */
public class F117Responly extends BaseResponly {

    private String orderState; //00:支付成功，02:余额不足

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
