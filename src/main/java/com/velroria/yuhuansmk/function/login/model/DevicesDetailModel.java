/*
 * Deletes a device by posting a LoginRequest to Constant.HOST plus "/" plus its trcode through
 * HttpManager. The outcome goes to a DevicesDetailInter: result "0" reaches delSuccess with the
 * full response. A non-zero result passes the server message to delFail, and an onFail passes its
 * own string to delFail.
 */
package com.velroria.yuhuansmk.function.login.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.present.DevicesDetailInter;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class DevicesDetailModel implements DevicesDetailModelInter {
    private final Context context;
    HttpManager httpManager;
    public DevicesDetailModel(Context context){
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    @Override
    public void delDevice(LoginRequest bean, DevicesDetailInter lisenter) {
        httpManager.postExecute(bean, Constant.HOST + "/" + bean.trcode,
                new ResultCallBack<DevicesManagerResponly>() {
                    @Override
                    public void onSuccess(DevicesManagerResponly resply) {
                        // The reply is parsed as DevicesManagerResponly, the same type the
                        // device-list query returns, so delSuccess receives that shape.
                        if(resply.getResult().equals("0")){
                            lisenter.delSuccess(resply);
                        }else {
                            lisenter.delFail(resply.getMsg());
                        }

                    }
                    @Override
                    public void onFail(String s) {
                        lisenter.delFail(s);
                    }
                });
    }
}
