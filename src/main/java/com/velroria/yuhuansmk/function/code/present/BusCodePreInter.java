/*
 * Callbacks CodeModel.getBusCode uses to report the bus code reply or failure message.
 */
package com.velroria.yuhuansmk.function.code.present;

import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;

public interface BusCodePreInter {
    void getCodeScuess(BusCodeResponly response);

    void getCodeFailure(String msg);
}
