/*
 * Fetches one page of the green-travel ranking for the logged-in user and passes the result to a
 * GreenTravelRankView. getData builds a request from the user record kept in shared preferences.
 * It then posts the request through the shared HttpManager to a path formed from the request's
 * transaction code, and routes the outcome to returnData or returnFail.
 */
package com.velroria.yuhuansmk.function.greentravel.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.greentravel.bean.GreanRankReq;
import com.velroria.yuhuansmk.function.greentravel.bean.GreenRankResp;
import com.velroria.yuhuansmk.function.greentravel.view.GreenTravelRankView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class GreenTravelRankPresenter {
    private final Context context;
    public GreenTravelRankView view;
    HttpManager httpManager;

    public GreenTravelRankPresenter(Context context, GreenTravelRankView view) {
        this.view = view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    public void getData(int pageNum) {
        GreanRankReq req=new GreanRankReq();
        // A stored user record is needed here, because its user id and session id are copied into
        // every request.
        RegisterResponly bean = SharePerfUtils.getUserBean(context);
        req.setUserId("" + bean.getUserId());
        req.setTrcode(Constant.B001);
        req.setSes_id(bean.ses_id);
        // The page size is fixed at 10 and sent as a string, as is the page number; pageNum 3, for
        // example, is sent as "3".
        req.setPageSize("10");
        req.setPageNum(""+pageNum);
        // The URL is the host, a slash and the trcode set above, so the transaction code must be
        // assigned before this call.
        httpManager.postExecute(req, Constant.HOST + "/" +req.getTrcode(),new ResultCallBack<GreenRankResp>() {
            @Override
            public void onSuccess(GreenRankResp responly) {
                view.returnData(responly);
            }

            @Override
            public void onFail(String errorMsg) {
                view.returnFail(errorMsg);
            }
        });
    }
}
