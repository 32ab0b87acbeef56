/*
 * Checks whether a person may apply for a card and runs OCR for the second application step. Both
 * calls post to HOST + "/" + trcode through HttpManager and report to the CardApply2ndView. A
 * result of "0" is success, and any other result or HttpManager error goes to the matching fail
 * method.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowReq;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowResp;
import com.velroria.yuhuansmk.function.card.view.CardApply2ndView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CardApply2ndPresenter {
    public Context context;
    public CardApply2ndView view;
    HttpManager httpManager;


    public CardApply2ndPresenter(Context context,CardApply2ndView v){
        this.context=context;
        this.view=v;
        httpManager=HttpManager.getInstance(context);
    }
    /**
     * Sends the applicant's name and certificate number; the view learns the outcome only through
     * isAllowedApplySuccess or isAllowedApplyFail.
     */
    public void isAllowedApply(String name,String certNo){
        CardApplyAllowReq req=new CardApplyAllowReq();
        req.trcode=Constant.F022;
        req.name=name;
        req.certNo=certNo;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<CardApplyAllowResp>() {
            @Override
            public void onSuccess(CardApplyAllowResp response) {
                if (!response.getResult().equals("0")){
                    view.isAllowedApplyFail(response.getMsg());
                }else {
                    view.isAllowedApplySuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.isAllowedApplyFail(fail);
            }
        });

    }


    /**
     * Unlike the other calls, the request comes from the caller, so its trcode must already be set
     * or the URL ends in the unset value.
     */
    public void getOcr(Ocr01Req req){
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<Ocr01Resp>() {
            @Override
            public void onSuccess(Ocr01Resp response) {
                // The test is written the other way round from isAllowedApply, but the outcome is
                // the same: "0" is success and anything else is failure.
                if (response.getResult().equals("0")){
                    view.AuthOcrSuccess(response);
                }else {
                    view.AuthOcrFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String fail) {
                view.AuthOcrFail(fail);
            }
        });
    }

}
