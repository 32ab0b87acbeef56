/*
 * Runs the transfer flow for a CardTrasferSView: it lists the user's cards, checks the payment
 * password and creates a transfer order. Each request carries the stored user id and session id
 * and is posted through HttpManager to HOST plus its transaction code. Only a result of "0" counts
 * as success. Both the U021 password check and the O002 order report their failures through the
 * view's OrderFail, so the view gets one failure callback for both steps.
 */
package com.velroria.yuhuansmk.function.cardcharge.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.GetOrderReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.view.CardTrasferSView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdReq;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CardTransferSPresenter {
    HttpManager httpManager;
    public Context context;
    public CardTrasferSView view;

    public CardTransferSPresenter(Context context, CardTrasferSView view) {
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
     * Creates a type "01" order that moves money to the card in cardindex; unlike the recharge
     * order, it sends zrCardNo and an integer zzAmt rather than cardNo and rechgAmt.
     */
    public void getorderdetail(String cardindex, String money) {
        GetOrderReq getOrderReq = new GetOrderReq();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        getOrderReq.setUserId(info.getUserId() + "");
        getOrderReq.setTrcode(Constant.O002);
        getOrderReq.orderType = "01";
        getOrderReq.zrCardNo = cardindex;
        //元转分，四舍五入避免浮点误差
        getOrderReq.zzAmt = (int) Math.round(Double.parseDouble(money) * 100);
        getOrderReq.setSes_id(info.ses_id);
        httpManager.postExecute(getOrderReq, Constant.HOST + "/" + getOrderReq.getTrcode(), new ResultCallBack<OrderResp>() {
            @Override
            public void onSuccess(OrderResp o) {
                if (o.getResult().equals("0")) {
                    view.OrderSuccess(o);
                } else {
                    view.OrderFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.OrderFail(msg);
            }
        });
    }

    public void verifyOrder() {
        BaseRequest req = new BaseRequest();
        httpManager.postExecute(req, Constant.HOST, new ResultCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                view.VerifySuccess("充值成功");
            }

            @Override
            public void onFail(String msg) {
                view.VerifyFail("充值失败");
            }
        });
    }
    /**
     * Sends the typed password as cmPwd under U021; on "0" the view gets InputPwdSuc with the
     * response, and any other result or transport error goes to OrderFail with its message.
     */
    public void judgePwd(String pwd) {
        CmPwdReq cmPwdReq = new CmPwdReq();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        cmPwdReq.setUserId(info.getUserId() + "");
        cmPwdReq.setTrcode(Constant.U021);
        cmPwdReq.cmPwd = pwd;
        cmPwdReq.setSes_id(info.ses_id);
        httpManager.postExecute(cmPwdReq, Constant.HOST + "/" + cmPwdReq.getTrcode(), new ResultCallBack<CmPwdResp>() {
            @Override
            public void onSuccess(CmPwdResp o) {
                if (o.getResult().equals("0")) {
                    view.InputPwdSuc(o);
                } else {
                    view.OrderFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.OrderFail(msg);
            }
        });

    }

}
