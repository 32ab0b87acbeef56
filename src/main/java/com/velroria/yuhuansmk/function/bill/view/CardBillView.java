/*
 * Callbacks for a charge bill request: a parsed response on success, a message text on failure.
 */
package com.velroria.yuhuansmk.function.bill.view;

import com.velroria.yuhuansmk.function.bill.bean.ChargeBillResponly;

public interface CardBillView {
    void chargeOnScuess(ChargeBillResponly chargeBillResponly);
    void chargeOnFailure(String tips);
}
