/*
 * Posts a charge-bill request and relays the outcome to a CardBileePreInter. The URL is
 * Constant.HOST plus "/" plus the request's trcode, so trcode must be set before calling. A
 * successful reply goes to chargeOnScuess without any check of its result code. That check is left
 * to the receiver.
 */
package com.velroria.yuhuansmk.function.bill.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bill.bean.ChargeBillRequest;
import com.velroria.yuhuansmk.function.bill.bean.ChargeBillResponly;
import com.velroria.yuhuansmk.function.bill.present.CardBileePreInter;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class BillModel implements BillModelInter {

    HttpManager httpManager;
    private final Context context;

    public BillModel(Context context) {
        this.context=context;
        // One HttpManager is fetched here and reused for every call this model makes.
        httpManager= HttpManager.getInstance(context);
    }

    @Override
    public void getChangeBill(ChargeBillRequest data, final CardBileePreInter present) {
        // String concatenation turns a null trcode into the literal "null", giving a URL ending in
        // "/null".
        httpManager.postExecute(data, Constant.HOST + "/"+ data.trcode, new ResultCallBack<ChargeBillResponly>() {
            @Override
            public void onSuccess(ChargeBillResponly results) {
                present.chargeOnScuess(results);
            }

            @Override
            public void onFail(String errorMsg) {
                present.chargeOnFailure(errorMsg);
            }
        });
    }
}
