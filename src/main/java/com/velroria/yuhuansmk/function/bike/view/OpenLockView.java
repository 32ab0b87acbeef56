package com.velroria.yuhuansmk.function.bike.view;

import com.velroria.yuhuansmk.function.bike.bean.OpenLockResponly;

/**
 * Receives open or continue outcomes and verify outcomes separately; an empty result code means no
 * server response was received.
 */
public interface OpenLockView {
    void returnFail(String result, String msg);

    void returnSucess(OpenLockResponly data);

    void returnVerifyFail(String result, String msg);

    void returnVerifySucess(OpenLockResponly data);
}
