/*
 * Sends the three return-bike transactions, F107, F108 and F109, for a ReturnBikeView. Each method
 * stamps the caller's F115Request with its code and the Android ID from DeviceUtils. It posts the
 * request through HttpManager to Constant.HOST plus "/" plus the code and passes the typed
 * response to the matching view method. No method calls another, so the view controls their order.
 */
package com.velroria.yuhuansmk.function.electbike.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.electbike.bean.F107Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F108Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F109Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.viewmodel.ReturnBikeView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.intcreator.commmon.android.util.DeviceUtils;

public class ReturnBikeModel {
    HttpManager httpManager;
    Context context;
    ReturnBikeView view;

    public ReturnBikeModel(Context context, ReturnBikeView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The reply is read as F107Responly, whatever the variable name suggests, and goes to
     * view.F107Scuess; failure text goes to view.Fail.
     */
    public void F107(F115Request f115Request) {
        f115Request.trcode = Constant.F107;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F107Responly>() {
            @Override
            public void onSuccess(F107Responly f102Responly) {
                view.F107Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    /**
     * Writes Constant.F108 into the caller's request, so a reused object carries that code until
     * the next method here writes its own. The F108Responly goes to view.F108Scuess.
     */
    public void F108(F115Request f115Request) {
        f115Request.trcode = Constant.F108;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F108Responly>() {
            @Override
            public void onSuccess(F108Responly f102Responly) {
                view.F108Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Sends under Constant.F109. Success hands the F109Responly to view.F109Scuess, and failure
     * hands the message to view.Fail.
     */
    public void F109(F115Request f115Request) {
        f115Request.trcode = Constant.F109;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F109Responly>() {
            @Override
            public void onSuccess(F109Responly f102Responly) {
                view.F109Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
