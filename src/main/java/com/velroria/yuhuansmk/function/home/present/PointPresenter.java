/*
 * Searches points near a location, filtered by name, region and business type, one page of ten at
 * a time, and reports replies to a PointView. Each call replaces the last field, so onSuccess
 * ignores replies to every query but the newest.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.PointReq;
import com.velroria.yuhuansmk.function.home.bean.PointResp;
import com.velroria.yuhuansmk.function.home.view.PointView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class PointPresenter {
    public Context context;
    public PointView view;
    HttpManager httpManager;
    /**
     * The last query sent. A reply to an earlier one (older search text, filter or page) comes too
     * late and is dropped.
     */
    private PointReq last;
    public PointPresenter(Context context,PointView view){
        this.context=context;
        this.view=view;
        httpManager=HttpManager.getInstance(context);
    }
    public void QueryPoint(double lat , double lng , String brchName , String brchRegion, String businessType,int pnum){
 PointReq request = new PointReq();
last = request;
request.trcode = "OP04";
request.brchName = brchName;

request.brchRegion = brchRegion;
request.businessType = businessType;
// Coordinates are sent as text, so 28.1 is sent as "28.1".
request.lat = String.valueOf(lat);
request.lng = String.valueOf(lng);
request.pageNum = pnum;
// Page size is fixed at 10; pnum is passed through unchanged, so paging depends on the caller
// advancing it.
request.pageSize = 10;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<PointResp>() {
            @Override
            public void onSuccess(PointResp model) {
                // This is an identity check against last. If QueryPoint runs for page 1 and then
                // page 2 before page 1 answers, page 1's reply finds last pointing at the page-2
                // request and returns without touching the view.
                if (request != last) {
                    return;
                }
                if (model.getResult().equals("0")){
                    view.QueryPointSuccess(model);
                }else {
                    view.QueryPointFail(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.QueryPointFail(msg);

            }
        });

    }
}
