/*
 * Loads the agreement text for the first card-application step. queryAgreement posts an
 * AgreementReq through the HttpManager taken from getInstance, then sends the reply to the
 * CardApply1stView. A reply whose result is "0" goes to queryAgreementSuccess. Any other result,
 * or an error string from the HttpManager callback, goes to queryAgreementFail.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.card.bean.AgreementReq;
import com.velroria.yuhuansmk.function.card.bean.AgreementResp;
import com.velroria.yuhuansmk.function.card.view.CardApply1stView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CardApply1stPresenter {
    public Context context;
    public CardApply1stView view;
    HttpManager httpManager;


    public CardApply1stPresenter(Context context,CardApply1stView v){
        this.context=context;
        this.view=v;
        httpManager=HttpManager.getInstance(context);
    }
    /**
     * Builds the request each call, so repeated calls send independent requests, each answered
     * through its own callback.
     */
    public void queryAgreement(){
        AgreementReq req=new AgreementReq();
        // trcode must be assigned before postExecute, because the endpoint path is built from it
        // as HOST + "/" + trcode.
        req.trcode=Constant.OP09;
        req.ProType="2";
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<AgreementResp>() {
            @Override
            public void onSuccess(AgreementResp response) {
                // Only the exact string "0" counts as success; the server's message is passed on
                // for every other result code.
                if (!response.getResult().equals("0")){
                    view.queryAgreementFail(response.getMsg());
                }else {
                    view.queryAgreementSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryAgreementFail(fail);
            }
        });
    }
}
