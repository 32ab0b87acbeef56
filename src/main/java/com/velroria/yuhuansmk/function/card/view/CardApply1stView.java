/*
 * Callbacks for the first card-application screen: an agreement query's response or its failure
 * message.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.function.card.bean.AgreementResp;

public interface CardApply1stView {
    void queryAgreementSuccess(AgreementResp resp);
    void queryAgreementFail(String message);
}
