/*
 * Drives the merchant payment screen by posting separate requests through the shared HttpManager
 * and reporting each outcome to a PayView. Its methods look up the merchant, fetch coupons for an
 * amount, create the order, check the payment password, and run U039 and O015 calls. Each call
 * stands alone, and the screen decides their order. Requests that need a user take its id and
 * session from SharePerfUtils. Most callbacks forward a response only when its result is "0" and
 * otherwise pass its message to a failure method, while the merchant lookup forwards every parsed
 * response.
 */
package com.velroria.yuhuansmk.function.merchantpayment.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bike.bean.BikeBillRequest;
import com.velroria.yuhuansmk.function.bike.bean.BikeBillRespony;
import com.velroria.yuhuansmk.function.cardcharge.bean.GetOrderReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.U039Req;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdReq;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;
import com.velroria.yuhuansmk.function.merchantpayment.bean.GetMerchantRequest;
import com.velroria.yuhuansmk.function.merchantpayment.bean.GetMerchantResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.O015Req;
import com.velroria.yuhuansmk.function.merchantpayment.bean.O015Resp;
import com.velroria.yuhuansmk.function.merchantpayment.view.PayView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class PayViewPresenter {

    public PayView view;
    HttpManager httpManager;
    private final Context context;

    public PayViewPresenter(Context context, PayView view) {
        this.view  = view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Builds a paged F015 query with ten rows per page. Both dates are copied only when startDate
     * is non-null, so endDate is dropped whenever startDate is null. Both callbacks are empty, so
     * the response reaches no view.
     */
    public void getData(int pageNum, String startDate, String endDate){

        BikeBillRequest request = new BikeBillRequest();
        RegisterResponly bean = SharePerfUtils.getUserBean(context);
        request.userId = bean.getUserId()+"";
        request.trcode = Constant.F015;
        request.ses_id = bean.ses_id;
        request.pageSize = 10;
        request.pageNum = pageNum;
        if(startDate != null){
            request.startDate = startDate;
            request.endDate = endDate;
         }

        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BikeBillRespony>() {

            @Override
            public void onFail(String value) {

            }

            @Override
            public void onSuccess(BikeBillRespony bikeBillRespony) {

            }
        });
    }


    /**
     * This merchant lookup sends only bizId and biztermId, with no user id or session. The parsed
     * response goes to returnMerchantSucess without any check of its result code.
     */
    public void getData(String bizId, String biztermId){

        GetMerchantRequest request = new GetMerchantRequest();
        request.trcode = Constant.O009;
        request.bizId = bizId;
        request.biztermId = biztermId;

        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<GetMerchantResp>() {
            @Override
            public void onSuccess(GetMerchantResp bean) {

                view.returnMerchantSucess(bean);
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }


    /**
     * Asks for the user's coupons for this merchant terminal and the given integer amount. A
     * result of "0" reaches returnCouponListSuc, and any other result's message goes to
     * returnFail.
     */
    public void getCouponList(String bizId, String biztermId,int consumeAmt){

        GetMerchantRequest request = new GetMerchantRequest();
        RegisterResponly bean = SharePerfUtils.getUserBean(context);
        request.trcode = Constant.O010;
        request.userId = bean.getUserId()+"";
        request.bizId = bizId;
        request.biztermId = biztermId;
        request.ses_id = bean.ses_id;
        request.consumeAmt = consumeAmt;

        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean couponListBean) {

                if(couponListBean.getResult().equals("0")){

                    view.returnCouponListSuc(couponListBean);
                }else {
                    view.returnFail(couponListBean.getMsg());
                }
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }

    /**
     * getU039Data and getU039 post the same request in the same way. They differ only in which
     * view method receives a successful response: getU039DateSuccess here and getU039Success
     * below.
     */
    public void getU039Data(U039Req req){

        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<U039Resp>() {
            @Override
            public void onSuccess(U039Resp u039Resp) {
                if (u039Resp.getResult().equals("0")){
                    view.getU039DateSuccess(u039Resp);
                }else {
                    view.returnFail(u039Resp.getMsg());
                }
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }

    public void getU039(U039Req req){

        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<U039Resp>() {
            @Override
            public void onSuccess(U039Resp u039Resp) {
                if (u039Resp.getResult().equals("0")){
                    view.getU039Success(u039Resp);
                }else {
                    view.returnFail(u039Resp.getMsg());
                }
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }

    /**
     * Same pattern for O015: result "0" goes to getO015Success, and anything else goes to
     * returnFail.
     */
    public void getO015(O015Req req){

        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<O015Resp>() {
            @Override
            public void onSuccess(O015Resp o015Resp) {
                if (o015Resp.getResult().equals("0")){
                    view.getO015Success(o015Resp);
                }else {
                    view.returnFail(o015Resp.getMsg());
                }
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }

     /**
      * Creates an order of type "04" for the user's session. money is parsed as a double and then
      * cast to int, which drops the fraction, so "12.9" becomes 12. A null or non-numeric money
      * throws before any request is sent. Both the success and failure outcomes go to the Order
      * callbacks rather than returnFail.
      */
     public void getorderdetail(String bizId,String biztermId,String money,String isuseCount,String couponListId,String note){

         GetOrderReq req1 = new GetOrderReq();
         RegisterResponly bean = SharePerfUtils.getUserBean(context);
         req1.userId = bean.getUserId()+"";
         req1.trcode = Constant.O002;
         req1.orderType = "04";
         req1.consumeAmt = (int)Double.parseDouble(money);
         req1.bizId = bizId;
         req1.biztermId = biztermId;
         req1.useCoupon = isuseCount;
         req1.couponListId = couponListId;
         req1.ses_id = bean.ses_id;
         req1.note = note;

         httpManager.postExecute(req1, Constant.HOST + "/" + req1.trcode, new ResultCallBack<OrderResp>() {
             @Override
             public void onSuccess(OrderResp response) {

                 if(response.getResult().equals("0")){

                     view.OrderSuccess(response);

                 }else {
                     view.OrderFail(response.getMsg());

                 }

             }

             @Override
             public void onFail(String value) {

                 view.OrderFail(value);


             }
         });


     }
    /**
     * Sends the entered password value with the user's session as a U021 request. A result of "0"
     * goes to InputPwdSuc. Any other result, or a transport failure, is reported through OrderFail
     * rather than returnFail.
     */
    public void judgePwd(String value){
        CmPwdReq request = new CmPwdReq();
        RegisterResponly bean = SharePerfUtils.getUserBean(context);
        request.userId = bean.getUserId()+"";
        request.trcode = Constant.U021;
        request.cmPwd = value;
        request.ses_id = bean.ses_id;
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<CmPwdResp>() {
            @Override
            public void onSuccess(CmPwdResp cmPwdResp) {

                if (cmPwdResp.getResult().equals("0")){
                    view.InputPwdSuc(cmPwdResp);
                }else {
                    view.OrderFail(cmPwdResp.getMsg());
                }
            }

            @Override
            public void onFail(String value) {
                view.OrderFail(value);
            }
        });
    }

}
