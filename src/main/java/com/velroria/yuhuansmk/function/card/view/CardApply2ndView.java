/*
 * Callbacks for the second card-application screen, covering an apply-permission check and an OCR
 * request, each with a success response or failure message.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowResp;

public interface CardApply2ndView {
    void isAllowedApplySuccess(CardApplyAllowResp resp);
    void isAllowedApplyFail(String message);

    void AuthOcrSuccess(Ocr01Resp resp);
    void AuthOcrFail(String message);
}
