/*
 * Receiver for MoneyCensusPresent: the totals reply when its code is "0", otherwise a message.
 */
package com.velroria.yuhuansmk.function.bill.present;

import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusResponly;

public interface MoneyCensusPreInter {
    void moneyOnSuc(MoneyCensusResponly results);

    void moneyOnFailure(String errorMsg);

}
