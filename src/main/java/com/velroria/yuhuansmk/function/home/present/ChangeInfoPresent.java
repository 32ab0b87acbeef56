/*
 * Posts a caller-built U034Req to HOST, a slash and its trcode, and forwards the reply to
 * ChangeInfoView, which is declared in this same package.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.U034Req;
import com.velroria.yuhuansmk.function.home.bean.U034Resp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class ChangeInfoPresent {
    HttpManager httpManager;

    public ChangeInfoView view;
    private final Context context;

    public ChangeInfoPresent(Context context, ChangeInfoView view) {
        this.view=view;
        this.context=context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Result "0" hands the whole response to getU034Success; a non-zero result sends its message,
     * and a transport failure its error text, to getFail.
     */
    public void chargeImg(U034Req req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<U034Resp>() {
            @Override
            public void onSuccess(U034Resp data) {
                if(data.getResult().equals("0")){
                    view.getU034Success(data);
                }else {
                    view.getFail(data.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getFail(msg);
            }
        });
    }
}
