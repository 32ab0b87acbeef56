/*
 * Callbacks for AuthPresenter's U006 check. AuthFail receives the server message or the transport
 * error.
 */
package com.velroria.yuhuansmk.function.auth.view;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface AuthView {
    void AuthSuccess(BaseResponly authResp);

    void AuthFail(String result);
}
