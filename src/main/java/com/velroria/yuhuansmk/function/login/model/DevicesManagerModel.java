/*
 * Fetches the device list by posting a LoginRequest to Constant.HOST plus "/" plus its trcode
 * through HttpManager. The reply is read as DevicesManagerResponly, whose DataBean items are the
 * rows DevicesAdapter draws. Result "0" passes the full response to querySuccess. A non-zero
 * result passes the server message to queryFail, and an onFail passes its own string to queryFail.
 */
package com.velroria.yuhuansmk.function.login.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.present.DevicesManagerInter;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class DevicesManagerModel implements DevicesManagerModelInter {
    private final Context context;
    HttpManager httpManager;
    public DevicesManagerModel(Context context){
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    @Override
    public void getDevicesList(LoginRequest bean, DevicesManagerInter lisenter) {
        httpManager.postExecute(bean, Constant.HOST + "/" + bean.trcode,
                new ResultCallBack<DevicesManagerResponly>() {
                    @Override
                    public void onSuccess(DevicesManagerResponly resply) {
                        // A non-zero result, for example "1", is reported the same way as an
                        // onFail, so the caller sees only the text.
                        if(resply.getResult().equals("0")){
                            lisenter.querySuccess(resply);
                        }else {
                            lisenter.queryFail(resply.getMsg());
                        }

                    }
                    @Override
                    public void onFail(String s) {
                        lisenter.queryFail(s);
                    }
                });
    }
}
