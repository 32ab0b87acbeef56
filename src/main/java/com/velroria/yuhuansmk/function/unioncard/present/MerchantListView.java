/*
 * Receiver for MerchantListPresent: queryScuess gets the response, and Fail gets a message string.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.MerchantListResp;

public interface MerchantListView {
    void queryScuess(MerchantListResp resp );
    void Fail(String e);
}
