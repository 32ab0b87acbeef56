/*
 * Presenter that posts a U035Req with HttpManager directly, without a CodeModel, and reports the
 * reply to a CardGsEndPreInter.
 */
package com.velroria.yuhuansmk.function.code.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.code.bean.U035Req;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CardGsEndPresenter {
    public Context context;
    public CardGsEndPreInter cardGsPreInter;
    HttpManager httpManager;

    public CardGsEndPresenter(Context context, CardGsEndPreInter cardGsPreInter) {
        this.context = context;
        this.cardGsPreInter = cardGsPreInter;
        // HttpManager is taken once here and reused for every getU036 call.
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The endpoint is Constant.HOST plus "/" plus req.getTrcode(). The reply is passed on as
     * parsed, with no check of its result field, unlike CardGsPresenter.
     */
    public void getU036(U035Req req) {
        httpManager.postExecute(req, Constant.HOST + "/" + req.getTrcode(), new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                cardGsPreInter.gsCardSuccess(response);
            }

            @Override
            public void onFail(String msg) {
                cardGsPreInter.getCodeFail(msg);
            }
        });
    }
}
