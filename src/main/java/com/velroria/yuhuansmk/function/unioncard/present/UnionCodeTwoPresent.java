/*
 * Requests a UnionCodeResp for a UnionCodeReq and hands it to a UnionCodeTwoView. getCode posts to
 * HOST plus the request's trcode. A result of "0" calls getCodeScuess, and any other result or
 * transport failure calls Fail.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeReq;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionCodeTwoPresent {
    private Context mcontext;
    private UnionCodeTwoView  view;
    HttpManager httpManager;

    public UnionCodeTwoPresent(Context context,UnionCodeTwoView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    public void getCode(UnionCodeReq req){
        // This repeats UnionCodeMainPresent.getCode step for step, only reporting to the narrower
        // UnionCodeTwoView.
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<UnionCodeResp>() {
            @Override
            public void onSuccess(UnionCodeResp baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.getCodeScuess(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                // Transport errors bring their own text to Fail, not a getMsg value.
                view.Fail(e);
            }
        });
    }
}
