/*
 * Callbacks for the seventh card-application screen: an apply-progress response or a failure
 * message.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.function.card.bean.ApplyProgressResp;

public interface CardApply7thView {
    void queryApplyProgressSuccess(ApplyProgressResp resp);
    void queryApplyProgressFail(String message);
}
