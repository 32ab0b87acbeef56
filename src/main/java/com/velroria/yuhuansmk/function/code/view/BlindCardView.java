/*
 * Two callbacks report a request's outcome: a response object or a failure message.
 */
package com.velroria.yuhuansmk.function.code.view;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface BlindCardView {

    void blindCardScuess(BaseResponly object);
    void blindCardFailure(String msg);
}
