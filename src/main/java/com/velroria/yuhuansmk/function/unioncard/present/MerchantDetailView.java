/*
 * Callback contract through which MerchantDetailPresent hands back either a successful response or
 * an error message.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.MerchantDetailResp;

public interface MerchantDetailView {
    void queryScuess(MerchantDetailResp resp );
    void Fail(String e);
}
