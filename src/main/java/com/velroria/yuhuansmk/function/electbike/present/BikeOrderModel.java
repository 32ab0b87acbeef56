/*
 * Posts two order transactions, F113 and F117, for a BikeOrderVIew and returns each result to that
 * view. Both methods write a transaction code and the Android ID from DeviceUtils into the
 * caller's request. Each posts it to Constant.HOST plus "/" plus that code. Success goes to a view
 * method named after the code, and a failure message goes to view.Fail.
 */
package com.velroria.yuhuansmk.function.electbike.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.electbike.bean.F113Request;
import com.velroria.yuhuansmk.function.electbike.bean.F113Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F117Responly;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeOrderVIew;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.intcreator.commmon.android.util.DeviceUtils;

public class BikeOrderModel {
    HttpManager httpManager;
    Context context;
    BikeOrderVIew view;

    public BikeOrderModel(Context context, BikeOrderVIew view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Overwrites trcode and termId on the passed object, so a request reused for another call
     * keeps what this method wrote until the next method writes over it.
     */
    public void F113(F113Request fRequst) {
        fRequst.trcode = Constant.F113;
        fRequst.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fRequst, Constant.HOST + "/" + fRequst.trcode, new ResultCallBack<F113Responly>() {
            @Override
            public void onSuccess(F113Responly f113Responly) {
                view.F113Scuess(f113Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    /**
     * Takes an F115Request but sends it under Constant.F117. The reply is read as F117Responly and
     * passed to view.F117Scues.
     */
    public void F117(F115Request f115Request) {
        f115Request.trcode = Constant.F117;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F117Responly>() {
            @Override
            public void onSuccess(F117Responly f117Responly) {
                view.F117Scues(f117Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
