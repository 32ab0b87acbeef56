/*
 * Callback that receives either one location fix as coordinates or a failure message.
 */
package com.velroria.yuhuansmk.utils.Location;

public interface LocationManagerCallBack {
    void locationOnSuccess(double latitude, double longitude);
    void locationOnFailure(String errorMsg);
}
