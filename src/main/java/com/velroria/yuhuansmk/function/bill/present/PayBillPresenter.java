/*
 * Runs the payment-bill screen's three server calls: fetching a page of bills, cancelling an order
 * and checking a card password. Each call builds a fresh request, fills userId and ses_id from the
 * user stored by SharePerfUtils, and posts to Constant.HOST plus "/" plus the trcode it set.
 * Replies go to the PayBillView. Both rejected replies and transport errors go to
 * GetListOnFailure. getData forwards its reply without checking the result code, while cancelOrder
 * and judgePwd check it.
 */
package com.velroria.yuhuansmk.function.bill.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bill.bean.CancelOrderReq;
import com.velroria.yuhuansmk.function.bill.bean.PayBillRequest;
import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.function.bill.view.PayBillView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdReq;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class PayBillPresenter {
    public PayBillView view;
    HttpManager httpManager;
    private final Context context;

    public PayBillPresenter(Context context, PayBillView view) {
        this.view = view;
        this.context=context;
        httpManager=HttpManager.getInstance(context);
    }

    public void getData(int page, String start, String end) {
        PayBillRequest payBillRequest=new PayBillRequest();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        payBillRequest.userId=userBean.getUserId()+"";
        // trcode does double duty: it is sent in the body and also appended to form the URL path.
        payBillRequest.trcode="U011";
        payBillRequest.ses_id=userBean.ses_id;
        // Page size is fixed at 10 here, so callers only choose the page number passed in.
        payBillRequest.pageSize=10;
        // cardNo comes from a second stored bean, separate from the one that supplies userId and
        // ses_id.
        payBillRequest.cardNo= SharePerfUtils.getUserMessageBean(context).getCardNo();
        payBillRequest.pageNum=page;
        // Only null skips the dates, unlike MoneyCensusPresent's isEmpty test. An empty start is
        // sent as-is, and end is copied even when it is null.
        if(start!=null){
            payBillRequest.startDate=start;
            payBillRequest.endDate=end;
        }

        httpManager.postExecute(payBillRequest, Constant.HOST + "/" + payBillRequest.trcode,
                new ResultCallBack<PayBillResponly>() {
                    @Override
                    public void onSuccess(PayBillResponly results) {
                        // The reply reaches the view even when its result code reports an error,
                        // so the view must check it.
                        view.GetListOnScuess(results);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        view.GetListOnFailure(errorMsg);
                    }
                });
    }

    //取消订单
    public void cancelOrder(String orderId) {
        CancelOrderReq cancelOrderReq=new CancelOrderReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        cancelOrderReq.userId=userBean.getUserId()+"";
        // The path code here is a literal, while judgePwd takes its code from Constant.U021.
        cancelOrderReq.trcode="O013";
        cancelOrderReq.ses_id=userBean.ses_id;
        cancelOrderReq.orderId=orderId;

        httpManager.postExecute(cancelOrderReq, Constant.HOST + "/" + cancelOrderReq.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly results) {
                        // getResult() is called before equals, so this branch needs a non-null
                        // code. A null one raises NullPointerException inside the callback.
                        if(results.getResult().equals("0")){
                            view.cancelSuc(results);
                        }else{
                            // Cancel failures arrive through the same view method as list errors.
                            view.GetListOnFailure(results.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        view.GetListOnFailure(errorMsg);
                    }
                });
    }

    //验证卡密码
    public void judgePwd(String cmPwd) {
        CmPwdReq pwdReq=new CmPwdReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        pwdReq.userId=userBean.getUserId()+"";
        pwdReq.trcode= Constant.U021;
        pwdReq.cmPwd=cmPwd;
        pwdReq.ses_id=userBean.ses_id;
        httpManager.postExecute(pwdReq, Constant.HOST + "/" + pwdReq.trcode,
                new ResultCallBack<CmPwdResp>() {
                    @Override
                    public void onSuccess(CmPwdResp results) {
                        // As in cancelOrder, a null result code throws here rather than reaching
                        // the failure branch.
                        if(results.getResult().equals("0")){
                            // Only a "0" code calls InputPwdSuc. Any other code sends the server's
                            // message to GetListOnFailure.
                            view.InputPwdSuc(results);
                        }else{
                            view.GetListOnFailure(results.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        view.GetListOnFailure(errorMsg);
                    }
                });
    }
}
