/*
 * Callback contract for a delete request: delSuccess gets the parsed response, delFail gets a
 * message.
 */
package com.velroria.yuhuansmk.function.login.view;

import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;

public interface DevicesDetailView {
    /**
     *请求成功
     */
    void delSuccess(DevicesManagerResponly bleMicroPay);
    /**
     *请求失败
     */
    void delFail(String msg);
}
