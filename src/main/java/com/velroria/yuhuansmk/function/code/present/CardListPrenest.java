/*
 * Presenter for BusCardListView: it owns a CodeModel, forwards list, pay card, deleteCard and
 * gsCard requests to it, and as the model's listener relays each reply unchanged to the view.
 * Control runs from the view call to this presenter, the model and HttpManager, then back through
 * the CardListPreInter methods here to the view. No state is kept between calls.
 */
package com.velroria.yuhuansmk.function.code.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardRequest;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.function.code.bean.U035Req;
import com.velroria.yuhuansmk.function.code.model.CodeModel;
import com.velroria.yuhuansmk.function.code.view.BusCardListView;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class CardListPrenest implements CardListPreInter {
    private final Context mcontext;
    private final BusCardListView view;
    CodeModel model;

    public CardListPrenest(Context context, BusCardListView view) {
        this.mcontext = context;
        this.view = view;
        model = new CodeModel(mcontext);
    }

    /*
     * 请求公交卡列表
     */
    public void queryCard(UserMessageRequest request) {
        model.queryCard(request, this);
    }

    /*
     * 设置默认支付卡
     */
    public void setpayCard(SetPayCardRequest request) {
        model.setPayCard(request, this);
    }


    /**
     * Calls getU035Card, whose reply arrives through deleteCardSuccess or deleteCardFailure.
     */
    public void deleteCard(U035Req request) {
        model.getU035Card(request, this);
    }

    /**
     * Calls getU036Card with the same U035Req type; success arrives through gsCardSuccess.
     */
    public void gsCard(U035Req request) {
        model.getU036Card(request, this);
    }

    /**
     * Each callback below passes the model's object or message straight to the view with no check,
     * so result handling belongs to BusCardListView.
     */
    @Override
    public void queryCardScuess(BusCardResponly response) {
        view.queryCardScuess(response);
    }

    @Override
    public void queryCardFailure(String msg) {
        view.queryCardFailure(msg);
    }

    @Override
    public void setPayCarfScuess(SetPayCardResponly response) {
        view.setPayCarfScuess(response);
    }

    @Override
    public void setPayCardFailurre(String msg) {
        view.setPayCardFailurre(msg);
    }

    @Override
    public void deleteCardSuccess(BaseResponly response) {
        view.deleteCardSuccess(response);
    }

    @Override
    public void deleteCardFailure(String msg) {
        view.deleteCardFailure(msg);
    }

    @Override
    public void gsCardSuccess(BaseResponly response) {
        view.gsCardSuccess(response);
    }
}
