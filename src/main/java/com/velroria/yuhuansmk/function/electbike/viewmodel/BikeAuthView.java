/*
 * Callback for the auth request: F112Scuess receives the success response, and Fail receives a
 * failure message.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface BikeAuthView {

    void F112Scuess(BaseResponly baseResponly);

    void Fail(String result);
}
