/*
 * Contract for querying the device list and reporting results to the given DevicesManagerInter.
 */
package com.velroria.yuhuansmk.function.login.model;

import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.present.DevicesManagerInter;

public interface DevicesManagerModelInter {
    void getDevicesList(LoginRequest bean,DevicesManagerInter lisenter);
}
