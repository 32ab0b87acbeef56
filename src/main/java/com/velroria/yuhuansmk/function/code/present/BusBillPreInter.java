/*
 * Callbacks CodeModel.getBusBill uses to report the bill reply or failure message.
 */
package com.velroria.yuhuansmk.function.code.present;

import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;

public interface BusBillPreInter {
    void getBillScuess(BusBillResponly response);

    void getBillFailure(String msg);
}
