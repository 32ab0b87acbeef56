/*
 * Callbacks CardGsPresenter uses: one pair for requesting a code and one pair for verifying it.
 */
package com.velroria.yuhuansmk.function.code.present;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CardGsPreInter {
    void getCodeSuccess(BaseResponly response);

    void getCodeFail(String msg);

    void VerifySuccess(BaseResponly response);

    void VerifyFail(String msg);
}
