/*
 * Queries the status of a submitted card application for the seventh step. queryApplyProgress
 * posts the applicant's name and certificate number to HOST + "/" + trcode and reports to the
 * CardApply7thView. Result "0" goes to queryApplyProgressSuccess. Other results, and errors from
 * the HttpManager, go to queryApplyProgressFail.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.card.bean.ApplyProgressResp;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowReq;
import com.velroria.yuhuansmk.function.card.view.CardApply7thView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CardApply7thPresenter {
    public Context context;
    public CardApply7thView view;
    HttpManager httpManager;


    public CardApply7thPresenter(Context context, CardApply7thView v) {
        this.context = context;
        this.view = v;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Reuses the CardApplyAllowReq shape from the eligibility check. Only the trcode differs, and
     * it selects the progress lookup.
     */
    public void queryApplyProgress(String name, String certNo) {
        CardApplyAllowReq req = new CardApplyAllowReq();
        req.trcode = Constant.F027;
        req.name = name;
        req.certNo = certNo;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<ApplyProgressResp>() {
            @Override
            public void onSuccess(ApplyProgressResp response) {
                if (!response.getResult().equals("0")) {
                    view.queryApplyProgressFail(response.getMsg());
                } else {
                    view.queryApplyProgressSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryApplyProgressFail(fail);
            }
        });
    }



}
