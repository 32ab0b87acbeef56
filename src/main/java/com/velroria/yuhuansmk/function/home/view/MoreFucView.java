/*
 * Callbacks for fetching signing data: success with the response, or a failure message.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;

public interface MoreFucView {
    void getSignNoSuccess(ElecSignResp result);

    void Fail(String msg);
}
