/*
 * Receiver for UnionBalancePresent.query: success delivers the response, and failure delivers a
 * message.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.UnionBalanceResp;

public interface UnionBalanceView {
    void queryScuess(UnionBalanceResp resp );
    void Fail(String e);
}
