/*
 * Callback contract through which the device-deletion model reports either a parsed response or a
 * failure message.
 */
package com.velroria.yuhuansmk.function.login.present;

import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;

public interface DevicesDetailInter {
    void delSuccess(DevicesManagerResponly result);
    void delFail(String result);
}
