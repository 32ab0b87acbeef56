/*
 * Callbacks that BillModel invokes with a charge-bill reply or an error message.
 */
package com.velroria.yuhuansmk.function.bill.present;

import com.velroria.yuhuansmk.function.bill.bean.ChargeBillResponly;

public interface CardBileePreInter {
    void chargeOnScuess(ChargeBillResponly results);
    void chargeOnFailure(String err);
}
