/*
 * Receiver for ConsumePresent's outcome: the reply, or an error message.
 */
package com.velroria.yuhuansmk.function.bill.present;

import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;

public interface CosumePreInter {
    void moneyOnSuc(BusBillResponly results);

    void moneyOnFailure(String errorMsg);
}
