/*
 * Callback contract through which a presenter delivers a record list response or a failure
 * message.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListResp;

public interface UnionRecoderView {
    void queryScuess(RecoderListResp resp);

    void Fail(String msg);
}
