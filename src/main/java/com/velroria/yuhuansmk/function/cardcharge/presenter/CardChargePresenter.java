/*
 * Drives card recharge: it lists the user's cards, looks up a card holder's name, creates a
 * recharge order and reports each outcome to a CardChargeView. Requests that need the caller's
 * identity take the user id and session id from SharePerfUtils, while searchUserCardName posts
 * whatever request the caller built. Every call is posted through HttpManager to HOST plus a path
 * segment taken from getTrcode, so the trcode must be set before the URL is built. A result of "0"
 * goes to the view's success method, and any other result or transport failure goes to its fail
 * method.
 */
package com.velroria.yuhuansmk.function.cardcharge.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.GetOrderReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.SearchUserCardNameReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.SearchUserCardNameResp;
import com.velroria.yuhuansmk.function.cardcharge.view.CardChargeView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CardChargePresenter {
    HttpManager httpManager;
    public Context context;
    public CardChargeView view;

    public CardChargePresenter(Context context, CardChargeView view) {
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
     * Builds an O002 order for rechgAmt on cardNo; rechgAmt is sent as the caller's string, unlike
     * the transfer order, which converts yuan to an integer fen amount.
     */
    public void getorderdetail(String name, String cardNo, String rechgAmt) {
        GetOrderReq getOrderReq = new GetOrderReq();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        getOrderReq.setTrcode(Constant.O002);
        getOrderReq.setUserId(info.getUserId() + "");
        getOrderReq.setSes_id(info.ses_id);
        getOrderReq.cardNo = cardNo;
        getOrderReq.rechgAmt = rechgAmt;
        //给自己充值与给他人充值使用不同的订单类型
        if (name.equals("自己")) {
            // Only the exact string "自己" selects type "00" and sends no name; any other value,
            // such as a contact's name, selects "02" and sends that name with the order. A null
            // name throws here, before any request is sent.
            getOrderReq.orderType = "00";
        } else {
            getOrderReq.orderType = "02";
            getOrderReq.name = name;
        }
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
     * The caller must already have set the trcode and any user or session fields on the request,
     * because this method adds none and uses getTrcode as the URL path.
     */
    public void searchUserCardName(SearchUserCardNameReq searchUserCardNameReq) {
        httpManager.postExecute(searchUserCardNameReq, Constant.HOST + "/" + searchUserCardNameReq.getTrcode(), new ResultCallBack<SearchUserCardNameResp>() {
            @Override
            public void onSuccess(SearchUserCardNameResp o) {
                if (o.getResult().equals("0")) {
                    view.SearchUserCardNameSuccess(o);
                } else {
                    view.SearchUserCardNameFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.SearchUserCardNameFail(msg);
            }
        });

    }

}
