/*
 * Callbacks for a tuition query: success with the parsed response, or a failure message.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.TuitionQueryResp;

public interface TuitionQueryView {
    void queryTuitionSuccess(TuitionQueryResp result);
    void queryTuitionFail(String msg);
}
