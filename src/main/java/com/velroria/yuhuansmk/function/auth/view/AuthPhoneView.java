/*
 * Callbacks AuthPhonePresenter invokes, as one success/fail pair per request: sending a code,
 * submitting identity, and verifying the code. Each fail method receives either the server's
 * message or the HTTP error string.
 */
package com.velroria.yuhuansmk.function.auth.view;

import com.velroria.yuhuansmk.function.auth.bean.AuthResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface AuthPhoneView {

    public void getCodeSuccess(BaseResponly re);
    public void getCodeFail(String error);
    public void AuthSuccess(AuthResp authResp);
    public void AuthFail(String error);
    public void VerifySuccess(BaseResponly re);
    public void VerifyFail(String error);

}
