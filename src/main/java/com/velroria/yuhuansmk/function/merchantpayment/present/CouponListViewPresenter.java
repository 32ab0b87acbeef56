/*
 * Fetches the signed-in user's coupon list from the server and hands the raw parsed response to a
 * CouponListView. The constructor takes the shared HttpManager, and getCouponList builds the
 * request from the user stored in SharePerfUtils and posts it. The result comes back only through
 * the view's two callbacks.
 */
package com.velroria.yuhuansmk.function.merchantpayment.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;
import com.velroria.yuhuansmk.function.merchantpayment.bean.GetMerchantRequest;
import com.velroria.yuhuansmk.function.merchantpayment.view.CouponListView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CouponListViewPresenter {

    public CouponListView view;
    HttpManager httpManager;
    private final Context context;

    public CouponListViewPresenter(Context context, CouponListView view) {
        this.view  = view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * A canuse of true is sent as canUse "0" and false as "1". No result code is checked here, so
     * the view receives every parsed response and must judge it itself.
     */
    public void getCouponList(boolean canuse){

        GetMerchantRequest request = new GetMerchantRequest();
        RegisterResponly bean = SharePerfUtils.getUserBean(context);
        request.trcode = "O011";
        request.userId = bean.getUserId()+"";
        request.ses_id = bean.ses_id;
        request.canUse = canuse ? "0":"1";

        // The endpoint is Constant.HOST, a slash, then the trcode, so changing trcode also changes
        // the path.
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean couponListBean) {

                view.returnCouponListSuc(couponListBean);
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }

}
