/*
 * Callbacks a PayResultPresent uses to report either a U039 response or a failure message.
 */
package com.velroria.yuhuansmk.function.merchantpayment.present;

import com.velroria.yuhuansmk.function.home.bean.U039Resp;

public interface PayResultView {
    void getU039Success(U039Resp u039Resp);
    void returnFail(String msg);
}
