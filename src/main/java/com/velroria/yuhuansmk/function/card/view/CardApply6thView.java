/*
 * Callbacks for the sixth card-application screen: requesting a code, verifying it and submitting
 * the application, each with success or failure.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CardApply6thView {
    void getCodeSuccess(BaseResponly resp);
    void getCodeFail(String message);

    void VerifySuccess(BaseResponly resp);
    void VerifyFail(String message);

    void applyCardSuccess(BaseResponly resp);
    void applyCardFail(String message);
}
