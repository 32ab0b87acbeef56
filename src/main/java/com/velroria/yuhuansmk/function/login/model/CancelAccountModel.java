/*
 * Sends the two account-cancellation calls, one requesting a code and one cancelling, through the
 * shared HttpManager, and reports back through a single CanelAccountInter listener. Each call
 * posts its bean to Constant.HOST plus "/" plus the bean's trcode. A response whose result is "0"
 * goes to the matching success method. A non-zero result (passing the server message) and an
 * onFail (passing its string) both go to httpfail, so the listener cannot tell these two cases
 * apart.
 */
package com.velroria.yuhuansmk.function.login.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.CancelAccountBean;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CancelAccountModel {
    private final Context context;
    HttpManager httpManager;
    public CancelAccountModel(Context context){
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    //获取验证码
    public void getCode(GetCodeRequest bean, CanelAccountInter listener) {
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly resply) {
                // Only result "0" counts as success; for example, a result of "1" routes getMsg()
                // to httpfail.
                if(resply.getResult().equals("0")){
                    listener.getCodeScuess(resply);
                }else {
                    listener.httpfail(resply.getMsg());
                }
            }
            @Override
            public void onFail(String s) {
                listener.httpfail(s);
            }
        });
    }

    //注销
    public void cancelAcount(CancelAccountBean bean, CanelAccountInter listener) {
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.getTrcode(), new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly resply) {
                if(resply.getResult().equals("0")){
                    listener.cancelScuess(resply);
                }else {
                    listener.httpfail(resply.getMsg());
                }
            }
            @Override
            public void onFail(String s) {
                listener.httpfail(s);
            }
        });
    }




}
