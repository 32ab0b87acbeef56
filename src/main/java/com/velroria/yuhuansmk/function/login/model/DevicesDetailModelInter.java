/*
 * Contract for deleting a device: send the LoginRequest and report the outcome to the given
 * DevicesDetailInter.
 */
package com.velroria.yuhuansmk.function.login.model;

import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.present.DevicesDetailInter;

public interface DevicesDetailModelInter {
    void delDevice(LoginRequest bean,DevicesDetailInter lisenter);

}
