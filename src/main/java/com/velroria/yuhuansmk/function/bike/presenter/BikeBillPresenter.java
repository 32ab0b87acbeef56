/*
 * Fetches one page of bike bill records for the logged-in user and passes the outcome to a
 * BikeBillView. getData fills a BikeBillRequest from the stored user bean and the caller's paging
 * and date arguments. It then posts the request through HttpManager to a URL built from the host
 * and the request's trcode. The callback forwards either the parsed response or the failure text
 * to the view.
 */
package com.velroria.yuhuansmk.function.bike.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bike.bean.BikeBillRequest;
import com.velroria.yuhuansmk.function.bike.bean.BikeBillRespony;
import com.velroria.yuhuansmk.function.bike.view.BikeBillView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class BikeBillPresenter {
    public BikeBillView view;
    private final Context context;
    HttpManager httpManager;


    public BikeBillPresenter(Context context, BikeBillView view) {
        this.view=view;
        this.context = context;
        // The manager is fetched once here, so every getData call on this presenter reuses the
        // same instance.
        httpManager = HttpManager.getInstance(context);
    }

    public void getData(int pageNum,String startDate,String endDate) {
        BikeBillRequest request =new BikeBillRequest();
        // The user id and session id for every request come from this stored login bean.
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F015;
        request.ses_id=bean.ses_id;
        // The page size is fixed at 10; the caller advances pageNum to load further pages.
        request.pageSize=10;
        request.pageNum=pageNum;
        // The range is set only when startDate is non-null, and endDate is copied as given
        // alongside it.
        if(startDate!=null){
            request.startDate=startDate;
            request.endDate=endDate;
        }
        // The endpoint is the host, a slash, then the trcode, so the transaction code also picks
        // the URL path.
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<BikeBillRespony>() {
            @Override
            public void onSuccess(BikeBillRespony respony) {
                // No result-code check is made here, so any parsed response reaches returnData.
                view.returnData(respony);
            }

            @Override
            public void onFail(String s) {
                view.returnFail(s);
            }
        });
    }
}
