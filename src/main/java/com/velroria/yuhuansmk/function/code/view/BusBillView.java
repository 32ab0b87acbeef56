/*
 * Two callbacks receive a bill request's outcome: the parsed BusBillResponly or a failure message.
 */
package com.velroria.yuhuansmk.function.code.view;

import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;

public interface BusBillView {

    void getBillScuess(BusBillResponly object);

    void getBillFailure(String msg);
}
