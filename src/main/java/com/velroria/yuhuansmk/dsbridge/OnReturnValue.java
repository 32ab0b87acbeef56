/*
 * Callback that receives one returned value of type T.
 */
package com.velroria.yuhuansmk.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T retValue);
}
