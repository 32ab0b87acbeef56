/*
 * Callbacks for a tuition payment: success with the response, or failure with a message.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface TuitionPayView {
    void payTuitionSuccess(BaseResponly result);
    void payTuitionFail(String msg);
}
