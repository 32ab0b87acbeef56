/*
 * Checks that an ID number and a typed name belong to the same person before a card transfer, and
 * reports the outcome to a CardTransferView. The request is sent under O003 with the stored user
 * id and session id. Success needs both a server result of "0" and an exact match between the
 * returned name and the name given.
 */
package com.velroria.yuhuansmk.function.cardcharge.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.PersonVerifyReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.PersonVerifyResp;
import com.velroria.yuhuansmk.function.cardcharge.view.CardTransferView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CardTransferPresenter {
    HttpManager httpManager;
    public Context context;
    public CardTransferView view;

    public CardTransferPresenter(Context context, CardTransferView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    public void Judge(String id, final String name) {
        PersonVerifyReq req = new PersonVerifyReq();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        req.setUserId(info.getUserId() + "");
        req.setQueryType("0");
        // Uppercased so that a lowercase letter in the ID, such as a trailing x, is sent as X.
        req.setQueryNo(id.toUpperCase());
        req.setTrcode(Constant.O003);
        req.setSes_id(info.getSes_id());
        httpManager.postExecute(req, Constant.HOST + "/" + req.getTrcode(), new ResultCallBack<PersonVerifyResp>() {
            @Override
            public void onSuccess(PersonVerifyResp o) {
                if (o.getResult().equals("0")) {
                    // equals is exact: a name that differs by case or by a stray space fails with
                    // the mismatch message even when the ID is found.
                    if (o.name.equals(name)) {
                        view.JudgeSuccess(o);
                    } else {
                        view.JudgeFail("身份证号与姓名不匹配");
                    }
                } else {
                    view.JudgeFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.JudgeFail(msg);
            }
        });
    }


}
