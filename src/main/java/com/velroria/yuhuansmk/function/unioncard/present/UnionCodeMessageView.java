/*
 * Receiver for UnionCodeMessagePresent: onMenuSuccess for result "0", and onFail with a message
 * otherwise.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.home.bean.MeunResp;

public interface UnionCodeMessageView {
    void onMenuSuccess(MeunResp baseResponly );
    void onFail(String e);
}
