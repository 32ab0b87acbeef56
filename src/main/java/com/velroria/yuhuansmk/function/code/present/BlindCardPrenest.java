/*
 * Presenter that hands a BlindCardRequest to its own CodeModel and relays the reply to
 * BlindCardView. It acts as the model's listener, so each result passes from the model to this
 * presenter and then to the view.
 */
package com.velroria.yuhuansmk.function.code.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.code.bean.BlindCardRequest;
import com.velroria.yuhuansmk.function.code.model.CodeModel;
import com.velroria.yuhuansmk.function.code.view.BlindCardView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class BlindCardPrenest implements BlindCardPreInter {
    private final Context mcontext;
    private final BlindCardView view;
    CodeModel model;

    public BlindCardPrenest(Context mcontext, BlindCardView view) {
        this.mcontext = mcontext;
        this.view = view;
        model = new CodeModel(mcontext);
    }

    /**
     * Returns at once; the view hears back later through blindCardScuess or blindCardFailure.
     */
    public void blindCard(BlindCardRequest request) {
        model.blindCard(request, this);
    }

    @Override
    public void blindCardScuess(BaseResponly response) {
        view.blindCardScuess(response);
    }

    @Override
    public void blindCardFailure(String msg) {
        view.blindCardFailure(msg);
    }
}
