/*
 * Connects a CardBillView to BillModel. getChargeBill hands the request over with itself as the
 * callback, and both callbacks forward straight to the view.
 */
package com.velroria.yuhuansmk.function.bill.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.bill.bean.ChargeBillRequest;
import com.velroria.yuhuansmk.function.bill.bean.ChargeBillResponly;
import com.velroria.yuhuansmk.function.bill.model.BillModel;
import com.velroria.yuhuansmk.function.bill.view.CardBillView;

public class CardBillPresent implements CardBileePreInter {

    BillModel model;
    private final Context mcontext;
    private final CardBillView view;

    public CardBillPresent(Context context, CardBillView view) {
        this.mcontext= context;
        this.view= view;
        // Each presenter builds its own BillModel from the context it was given.
        model=new BillModel(context);
    }

    public void getChargeBill(ChargeBillRequest chargeBillRequest) {
        // Passing this means the reply returns through chargeOnScuess or chargeOnFailure below,
        // not to the caller.
        model.getChangeBill(chargeBillRequest, this);
    }

    @Override
    public void chargeOnScuess(ChargeBillResponly results) {
        view.chargeOnScuess(results);
    }

    @Override
    public void chargeOnFailure(String err) {
        view.chargeOnFailure(err);
    }
}
