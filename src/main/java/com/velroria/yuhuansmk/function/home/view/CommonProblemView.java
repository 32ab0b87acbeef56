/*
 * Callbacks that deliver a common-problem response on success, or a message string on failure.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.CommonProblemResponly;

public interface CommonProblemView {
    void returnData(CommonProblemResponly result);
    void returnFail(String msg);
}
