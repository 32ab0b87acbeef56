/*
 * Searches bike sites near a position for the logged-in user and reports the result to a
 * BikeMapView. getData builds a BikeMapReq from the stored user bean, the coordinates, an optional
 * rental number and an optional site-name filter, then posts it through HttpManager. The server's
 * result code decides which view method is called.
 */
package com.velroria.yuhuansmk.function.bike.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapReq;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.view.BikeMapView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class BikeMapPresenter {
    public BikeMapView view;
    private final Context context;
    HttpManager httpManager;


    public BikeMapPresenter(Context context, BikeMapView view) {
        this.view=view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Longitude comes before latitude in the parameters, but the request fields are filled
     * latitude first, so callers must keep the argument order.
     */
    public void getData(double longitude, double latitude, String keys, String rentNo, int pageNum) {
        BikeMapReq request =new BikeMapReq();
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F012;
        request.ses_id=bean.ses_id;
        // Coordinates are sent as strings made by concatenation, e.g. 28.1 becomes "28.1".
        request.lat=""+latitude;
        request.lng=""+longitude;
        // rentNo is added only when non-null, while keys must be non-empty, because
        // TextUtils.isEmpty rejects both null and "".
        if(rentNo!=null){
            request.rentNo=rentNo;
        }
        if(!TextUtils.isEmpty(keys)){
            request.querySiteName=keys;
        }
        // Map pages hold 15 sites, unlike the bill list's 10.
        request.pageSize=15;
        request.pageNum=pageNum;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<BikeMapResponly>() {
            @Override
            public void onSuccess(BikeMapResponly respony) {
                // Only a result of "0" counts as success; any other code sends the server's own
                // message to returnFail.
                if(respony.getResult().equals("0")){
                    view.returnMapData(respony);
                }else{
                    view.returnFail(respony.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                // A request that produced no parsed response also ends in returnFail, with the
                // error text from HttpManager.
                view.returnFail(s);
            }
        });
    }
}
