/*
 * Posts a caller-built U039 request and routes the outcome to a PayResultView. A response whose
 * result is "0" goes to getU039Success. Any other result, or a transport failure, goes to
 * returnFail with a message.
 */
package com.velroria.yuhuansmk.function.merchantpayment.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.U039Req;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class PayResultPresent {

    public PayResultView view;
    HttpManager httpManager;
    private final Context context;

    public PayResultPresent(Context context, PayResultView view) {
        this.view  = view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The caller fills every field of req, including trcode, which also picks the path after
     * Constant.HOST.
     */
    public void getU039Data(U039Req req){

        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<U039Resp>() {
            @Override
            public void onSuccess(U039Resp u039Resp) {
                if (u039Resp.getResult().equals("0")){
                    view.getU039Success(u039Resp);
                }else {
                    view.returnFail(u039Resp.getMsg());
                }
            }

            @Override
            public void onFail(String value) {
                view.returnFail(value);
            }
        });
    }
}
