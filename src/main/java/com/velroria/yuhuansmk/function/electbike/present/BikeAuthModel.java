/*
 * Sends one electric-bike PIN check to the server and hands the reply to a BikeAuthView. A new
 * request is filled in, posted through HttpManager to Constant.HOST followed by "/" and the
 * transaction code, and the ResultCallBack passes a BaseResponly to view.F112Scuess or the failure
 * text to view.Fail.
 */
package com.velroria.yuhuansmk.function.electbike.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.electbike.bean.F119Request;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeAuthView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.intcreator.commmon.android.util.DeviceUtils;

public class BikeAuthModel {
    HttpManager httpManager;
    Context context;
    BikeAuthView view;

    public BikeAuthModel(Context context, BikeAuthView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Builds a fresh F119Request on each call, so no object held by the caller is changed. The
     * trcode written here, Constant.F112, is also the last path segment of the URL.
     */
    public void auth(String electricPin) {
        F119Request f119Request = new F119Request();
        f119Request.trcode = Constant.F112;
        f119Request.termId = DeviceUtils.getAndroidID();
        f119Request.electricPin = electricPin;
        httpManager.postExecute(f119Request, Constant.HOST + "/" + f119Request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly baseResponly) {
                view.F112Scuess(baseResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
