/*
 * Runs the login-area network calls: login, requesting and checking a verification code,
 * registration, password reset and phone change. Each method posts its request bean through the
 * shared HttpManager to Constant.HOST plus "/" plus the bean's trcode, then routes the callback to
 * a presenter listener. Login, getCode and verifyCode split successes on result "0" and send other
 * results to the failure method. Register, reSetPwd and changePhone send every onSuccess response
 * straight to the success method, whatever its result.
 */
package com.velroria.yuhuansmk.function.login.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.ChangePhoneRequest;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.bean.LoginResply;
import com.velroria.yuhuansmk.function.login.bean.ReSetPwdRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.function.login.present.GetCodePreinter;
import com.velroria.yuhuansmk.function.login.present.LoginPreInter;
import com.velroria.yuhuansmk.function.login.present.SetPwdPreinter;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class LoginModel implements LoginModelInter {
    private final Context context;
    /**
     * Obtained once in the constructor from HttpManager.getInstance and used by every call below.
     */
    HttpManager httpManager;
    public LoginModel(Context context){
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }



    //登录
    @Override
    public void loginHttp(LoginRequest bean, LoginPreInter lisenter) {
        // For example, a trcode of "abc" gives the path Constant.HOST + "/abc".
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<LoginResply>() {
            @Override
            public void onSuccess(LoginResply resply) {
                if(resply.getResult().equals("0")){
                    lisenter.loginScuess(resply);
                }else {
                    // The failure text is the message with the result code appended, so message
                    // "error" with result "2" gives "error2".
                    lisenter.loginfail(resply.getMsg()+resply.getResult());
                }
            }
            @Override
            public void onFail(String s) {
                // An onFail passes its string through unchanged, with no code appended.
                lisenter.loginfail(s);
            }
        });
    }

    //获取验证码
    @Override
    public void getCode(GetCodeRequest bean,GetCodePreinter listener) {
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly resply) {
                // Only "0" reaches getCodeScuess; other results send getMsg() alone to
                // getCodeFail, without the code that login appends.
                if(resply.getResult().equals("0")){
                    listener.getCodeScuess(resply);
                }else {
                    listener.getCodeFail(resply.getMsg());
                }
            }
            @Override
            public void onFail(String s) {
                listener.getCodeFail(s);
            }
        });
    }

    @Override
    public void verifyCode(VerifyCodeRequest bean, GetCodePreinter listener) {
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly resply) {
                // Same split as getCode, but routed to the verify callbacks of the same
                // GetCodePreinter listener.
                if(resply.getResult().equals("0")){
                    listener.verifyCodeScuess(resply);
                }else {
                    listener.verifyCodeFail(resply.getMsg());
                }
            }
            @Override
            public void onFail(String s) {
                listener.verifyCodeFail(s);
            }
        });
    }

    @Override
    public void register(RegisterRequest bean, SetPwdPreinter listener) {
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<RegisterResponly>() {
            @Override
            public void onSuccess(RegisterResponly resply) {
                // No result check here: any parsed RegisterResponly, whatever its result, goes to
                // setPwdScuess.
                listener.setPwdScuess(resply);
            }
            @Override
            public void onFail(String s) {
                listener.setPwdFalure(s);
            }
        });
    }

    @Override
    public void reSetPwd(ReSetPwdRequest bean, SetPwdPreinter listener) {
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly resply) {
                // Every onSuccess response, whatever its result, goes to reSetPwdScuess; only
                // onFail reaches reSetPwdFailure.
                listener.reSetPwdScuess(resply);
            }
            @Override
            public void onFail(String s) {
                listener.reSetPwdFailure(s);
            }
        });
    }

    @Override
    public void changePhone(ChangePhoneRequest bean, GetCodePreinter listener) {
        // Reports through GetCodePreinter rather than SetPwdPreinter, and sends the response to
        // changePhoneScuess whatever its result.
        httpManager.postExecute(bean, Constant.HOST+"/"+bean.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly resply) {
                listener.changePhoneScuess(resply);
            }
            @Override
            public void onFail(String s) {
                listener.changePhoneFailure(s);
            }
        });
    }

}
