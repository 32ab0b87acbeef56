/*
 * Receiver for UnionCodeTwoPresent: getCodeScuess on result "0", and Fail with a message
 * otherwise.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;

public interface UnionCodeTwoView {
    void getCodeScuess(UnionCodeResp resp );
    void Fail(String e);
}
