/*
 * Callback contract the device-list model uses to report either a parsed list response or a
 * failure message.
 */
package com.velroria.yuhuansmk.function.login.present;

import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;

public interface DevicesManagerInter {
    void querySuccess(DevicesManagerResponly result);
    void queryFail(String result);
}
