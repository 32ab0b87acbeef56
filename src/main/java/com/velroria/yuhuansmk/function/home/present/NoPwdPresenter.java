/*
 * Sends four kinds of request to the server and reports each outcome to a NoPwdView. Every method
 * posts through the shared HttpManager to Constant.HOST plus "/" plus the request's trcode. A
 * reply whose result is "0" goes to a type-specific success method on the view. Any other reply's
 * message, and any transport failure message, goes to getNoticeFailure. judgePwd and
 * getorderdetail build their requests from the user saved by SharePerfUtils, so that user must be
 * stored before they run; getU039 and getU040 send whatever request the caller filled in.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.GetOrderReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.U039Req;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.home.bean.U040Req;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdReq;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class NoPwdPresenter {


    public Context context;
    /**
     * Obtained once per presenter from HttpManager.getInstance(context); all four requests go
     * through it.
     */
    HttpManager httpManager;
    public NoPwdView view;
    public NoPwdPresenter(Context context,NoPwdView view){
        this.context=context;
        this.view=view;
        httpManager=HttpManager.getInstance(context);
    }

    /**
     * The caller must set trcode on the request, since it forms the last path segment of the URL.
     */
    public void getU039( U039Req u039Req){
        httpManager.postExecute(u039Req, Constant.HOST + "/" + u039Req.trcode, new ResultCallBack<U039Resp>() {
            @Override
            public void onSuccess(U039Resp u039Resp) {
                if (u039Resp.getResult().equals("0")) {
                    view.getU039Success(u039Resp);
                } else {
                    view.getNoticeFailure(u039Resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getNoticeFailure(msg);
            }
        });
    }

    //校验密码
    public void judgePwd(String cmPwd){
        CmPwdReq req=new CmPwdReq();
        // Reads the stored user for its id and session; the result is dereferenced right away, so
        // a user must have been saved.
        RegisterResponly responly = SharePerfUtils.getUserBean(context);
        req.userId=""+responly.getUserId();
        req.trcode= Constant.U021;
        req.cmPwd=cmPwd;
        req.ses_id=responly.ses_id;

        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<CmPwdResp>() {
            @Override
            public void onSuccess(CmPwdResp cmpwdresp) {
                if (cmpwdresp.getResult().equals("0")) {
                    view.InputPwdSuc(cmpwdresp);
                } else {
                    view.getNoticeFailure(cmpwdresp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getNoticeFailure(msg);
            }
        });
    }

    //下单接口
    public void getorderdetail(String bizId,String biztermId,String
            amount,String useCoupon,String couponListId,String note) {
        final GetOrderReq req=new GetOrderReq();
        RegisterResponly responly = SharePerfUtils.getUserBean(context);
        req.userId=""+responly.getUserId();
        req.trcode=Constant.O002;
        req.orderType="04";
        // Parses the amount text and truncates toward zero, so "12.9" becomes 12 and "-3.7"
        // becomes -3; text that is not a number makes parseDouble throw NumberFormatException
        // before anything is sent.
        req.consumeAmt= (int)Double.parseDouble(amount);
        req.bizId=bizId;
        req.biztermId=biztermId;
        req.useCoupon=useCoupon;
        req.couponListId=couponListId;
        req.ses_id=responly.ses_id;
        req.note = note;

        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<OrderResp>() {
            @Override
            public void onSuccess(OrderResp orderResp) {
                if (orderResp.getResult().equals("0")) {
                    view.OrderSuccess(orderResp);
                } else {
                    view.getNoticeFailure(orderResp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getNoticeFailure(msg);
            }
        });
    }

    /**
     * Replies are decoded as BaseResponly, so only the result code and message are checked before
     * the reply reaches getU040Success.
     */
    public void getU040(U040Req req) {
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly u040Resp) {
                if (u040Resp.getResult().equals("0")) {
                    view.getU040Success(u040Resp);
                } else {
                    view.getNoticeFailure(u040Resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getNoticeFailure(msg);
            }
        });
    }
}
