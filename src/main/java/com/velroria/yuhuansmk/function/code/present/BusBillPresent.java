/*
 * Presenter that sends a BusBillRequest through its own CodeModel and, as that model's listener,
 * relays the bill reply or failure text unchanged to BusBillView.
 */
package com.velroria.yuhuansmk.function.code.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.code.bean.BusBillRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.function.code.model.CodeModel;
import com.velroria.yuhuansmk.function.code.view.BusBillView;

public class BusBillPresent implements BusBillPreInter {

    private final Context mcontext;
    private final BusBillView view;
    CodeModel model;

    public BusBillPresent(Context context, BusBillView view) {
        this.mcontext = context;
        this.view = view;
        model = new CodeModel(mcontext);
    }

    /**
     * Asynchronous: nothing is returned here, and the view receives the result through
     * getBillScuess or getBillFailure.
     */
    public void getBill(BusBillRequest request) {
        model.getBusBill(request, this);
    }

    @Override
    public void getBillScuess(BusBillResponly response) {
        view.getBillScuess(response);
    }

    @Override
    public void getBillFailure(String msg) {
        view.getBillFailure(msg);
    }
}
