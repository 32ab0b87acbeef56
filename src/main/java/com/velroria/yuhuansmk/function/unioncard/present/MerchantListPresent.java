/*
 * Posts a merchant list request and forwards the outcome to a MerchantListView. query builds the
 * URL from the request's trcode. The callback sends responses with result "0" to queryScuess.
 * Other results and transport failures both end in Fail, carrying the server message or the error
 * text.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantListReq;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantListResp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class MerchantListPresent {
    private Context mcontext;
    private MerchantListView  view;
    HttpManager httpManager;

    public MerchantListPresent(Context context,MerchantListView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    public void query(MerchantListReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.getTrcode(), new ResultCallBack<MerchantListResp>() {
            @Override
            public void onSuccess(MerchantListResp baseResponly) {
                // Only the exact string "0" counts as success; any other result code, such as "1",
                // goes to Fail with getMsg.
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
