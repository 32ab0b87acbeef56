/*
 * Posts an LS02AllReq and reports the MeunResp to a UnionCodeMessageView. getLs02 sends the
 * request to HOST plus its trcode. Result "0" calls onMenuSuccess, while other results and
 * transport failures both call the view's onFail.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.unioncard.bean.LS02AllReq;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionCodeMessagePresent {
    private Context mcontext;
    private UnionCodeMessageView  view;
    HttpManager httpManager;

    public UnionCodeMessagePresent(Context context,UnionCodeMessageView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }


    public void getLs02(LS02AllReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<MeunResp>() {
            @Override
            public void onSuccess(MeunResp baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.onMenuSuccess(baseResponly);
                }else {
                    view.onFail(baseResponly.getMsg());
                }
            }
            @Override
            public void onFail(String e) {
                // The view's onFail shares its name with this callback method, but the view
                // qualifier makes this call the view's method, not the enclosing one.
                view.onFail(e);
            }
        });
    }

}
