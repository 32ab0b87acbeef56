/*
 * Callback contract for a query request: querySuccess gets the parsed response, queryFail gets a
 * message.
 */
package com.velroria.yuhuansmk.function.login.view;

import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;

public interface DevicesMangerView {
    /**
     *请求成功
     */
    void querySuccess(DevicesManagerResponly bleMicroPay);
    /**
     *请求失败
     */
    void queryFail(String msg);
}
