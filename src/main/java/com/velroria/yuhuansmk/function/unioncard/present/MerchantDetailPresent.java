/*
 * Sends a merchant detail request to the server and reports the outcome to a MerchantDetailView.
 * The constructor stores the view and an HttpManager. query posts the request, and its callback
 * routes a result of "0" to queryScuess and everything else to Fail.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantDetailReq;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantDetailResp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class MerchantDetailPresent {
    private Context mcontext;
    private MerchantDetailView  view;
    HttpManager httpManager;

    public MerchantDetailPresent(Context context,MerchantDetailView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    public void query(MerchantDetailReq req){
        // The endpoint is HOST, a slash and the request's own trcode, so a trcode of X posts to
        // HOST + "/X".
        httpManager.postExecute(req, Constant.HOST+"/"+req.getTrcode(), new ResultCallBack<MerchantDetailResp>() {
            @Override
            public void onSuccess(MerchantDetailResp baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.queryScuess(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }
}
