/*
 * Runs two paged site queries near a position and reports both through a single BikeMeterView. The
 * two methods build the same BikeMapReq from the stored user bean, coordinates, optional site-name
 * filter and page number. They differ only in the transaction code, F017 or F012, which also
 * selects the URL path. Both send each parsed response to returnMapData without checking its
 * result code. The view therefore cannot tell which of the two queries a response answers.
 */
package com.velroria.yuhuansmk.function.bike.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapReq;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.view.BikeMeterView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class BikeMeterPresenter {

    public BikeMeterView view;
    private final Context context;
    HttpManager httpManager;
    public BikeMeterPresenter(Context context, BikeMeterView view) {
        this.view=view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * This query uses transaction code F017; pass longitude before latitude.
     */
    public void getData(double longitude, double latitude, String keys, int pageNum) {
        BikeMapReq request =new BikeMapReq();
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F017;
        request.ses_id=bean.ses_id;
        request.lat=""+latitude;
        request.lng=""+longitude;
        // The site-name filter is sent only when keys is neither null nor empty.
        if(!TextUtils.isEmpty(keys)){
            request.querySiteName=keys;
        }
        // Pages hold 15 entries; pageNum chooses which page the server returns.
        request.pageSize=15;
        request.pageNum=pageNum;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<BikeMapResponly>() {
            @Override
            public void onSuccess(BikeMapResponly respony) {
                // Unlike BikeMapPresenter, a non-"0" result still goes to returnMapData, so the
                // view has to check the result itself.
                view.returnMapData(respony);
            }

            @Override
            public void onFail(String s) {
                view.returnFail(s);
            }
        });
    }



    /**
     * This is the same query with transaction code F012, and unlike BikeMapPresenter it never
     * sends a rental number.
     */
    public void getBikeMapData(double longitude, double latitude, String keys, int pageNum) {
        BikeMapReq request =new BikeMapReq();
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F012;
        request.ses_id=bean.ses_id;
        request.lat=""+latitude;
        request.lng=""+longitude;
        if(!TextUtils.isEmpty(keys)){
            request.querySiteName=keys;
        }
        request.pageSize=15;
        request.pageNum=pageNum;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<BikeMapResponly>() {
            @Override
            public void onSuccess(BikeMapResponly respony) {
                // The answer reaches the same returnMapData as getData.
                view.returnMapData(respony);
            }

            @Override
            public void onFail(String s) {
                view.returnFail(s);
            }
        });
    }
}
