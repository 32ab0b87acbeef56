/*
 * Callbacks CardGsEndPresenter.getU036 uses to report its reply or failure message.
 */
package com.velroria.yuhuansmk.function.code.present;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CardGsEndPreInter {
    void gsCardSuccess(BaseResponly response);

    void getCodeFail(String msg);
}
