/*
 * Wraps the order state under data after the lock-and-return call. data may be null, so check it
 * before reading orderState.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 关锁还车接口响应 (F109)
 */
public class F109Responly extends BaseResponly {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * A string code; compare it with equals.
         */
        private String orderState; //订单状态,3/4:待结算

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }
    }
}
