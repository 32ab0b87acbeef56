/*
 * Fetches a balance response with no caller-supplied parameters and reports it to a
 * UnionBalanceView. query posts a fresh BaseRequest to the fixed path "/L006" under HOST. The
 * callback sends result "0" to queryScuess and any other result or failure to Fail.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionBalanceResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionBalancePresent {
    private Context mcontext;
    private UnionBalanceView  view;
    HttpManager httpManager;

    public UnionBalancePresent(Context context,UnionBalanceView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    public void query(){
        // Unlike the other presenters here, the path is fixed rather than taken from a request's
        // trcode, so the body carries only what BaseRequest itself sets.
        httpManager.postExecute(new BaseRequest(), Constant.HOST+"/L006", new ResultCallBack<UnionBalanceResp>() {
            @Override
            public void onSuccess(UnionBalanceResp baseResponly) {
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
