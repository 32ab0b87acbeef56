/*
 * Fetches the signed-in user's cards and the balance of a chosen card from the server, and passes
 * each outcome to a BalanceInquiryView. Both requests take the user id and session id from the
 * login data that SharePerfUtils returns. Each request is posted through HttpManager to HOST plus
 * its transaction code as the path. Each callback sends a result of "0" to the view's success
 * method, and any other result or a transport failure to its fail method with a message.
 */
package com.velroria.yuhuansmk.function.cardcharge.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.BalanceResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.SendCardReq;
import com.velroria.yuhuansmk.function.cardcharge.view.BalanceInquiryView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class BalanceInquiryPresenter {
    HttpManager httpManager;
    public Context context;
    public BalanceInquiryView view;

    public BalanceInquiryPresenter(Context context, BalanceInquiryView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    public void QueryCard() {
        QueryCardReq queryCardReq = new QueryCardReq();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        queryCardReq.setUserId(info.getUserId() + "");
        queryCardReq.setTrcode(Constant.U009);
        queryCardReq.setSes_id(info.ses_id);
        httpManager.postExecute(queryCardReq, Constant.HOST + "/" + queryCardReq.getTrcode(), new ResultCallBack<QueryCardResp>() {
            @Override
            public void onSuccess(QueryCardResp o) {
                // Only the literal "0" counts as success; any other code goes to the fail path
                // with the server's own message.
                if (o.getResult().equals("0")) {
                    view.QueryCardSuccess(o);
                } else {
                    view.QueryCardFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.QueryCardFail(msg);
            }
        });
    }

    /**
     * Follows the same flow as QueryCard, but uses F010 and adds cardno so the server answers for
     * that one card; cardno is passed on without any check.
     */
    public void BalanceInquiry(String cardno) {
        SendCardReq req = new SendCardReq();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        req.setUserId(info.getUserId() + "");
        req.setTrcode(Constant.F010);
        req.setSes_id(info.ses_id);
        req.setCardNo(cardno);
        httpManager.postExecute(req, Constant.HOST + "/" + req.getTrcode(), new ResultCallBack<BalanceResp>() {
            @Override
            public void onSuccess(BalanceResp o) {
                if (o.getResult().equals("0")) {
                    view.getBalanceSuccess(o);
                } else {
                    view.getBalanceFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getBalanceFail(msg);
            }
        });

    }
}
