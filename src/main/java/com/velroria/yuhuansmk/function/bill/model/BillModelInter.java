/*
 * Contract for fetching a charge bill. The outcome comes back through the presenter's charge
 * callbacks rather than a return value.
 */
package com.velroria.yuhuansmk.function.bill.model;

import com.velroria.yuhuansmk.function.bill.bean.ChargeBillRequest;
import com.velroria.yuhuansmk.function.bill.present.CardBileePreInter;

public interface BillModelInter {


    void getChangeBill(ChargeBillRequest data, CardBileePreInter present);
}
