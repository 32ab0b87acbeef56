/*
 * Drives phone-based verification against the server for an AuthPhoneView. getCode asks for a code
 * (M001), VerifyCode checks the code the user typed (M002), and Auth submits identity details with
 * cmPwd and address (U007). Each call posts to Constant.HOST + "/" + trcode through the shared
 * HttpManager. A result of "0" goes to the view's matching success method; any other result, or a
 * transport error, goes to the matching fail method as a message. getCode and Auth read the saved
 * user through SharePerfUtils, so a user must be stored before they run.
 */
package com.velroria.yuhuansmk.function.auth.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.bean.AuthReq;
import com.velroria.yuhuansmk.function.auth.bean.AuthResp;
import com.velroria.yuhuansmk.function.auth.view.AuthPhoneView;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class AuthPhonePresenter {

    public Context context;
    public AuthPhoneView authPhoneView;
    HttpManager httpManager;

    public AuthPhonePresenter(Context context, AuthPhoneView authPhoneView) {
        this.context = context;
        this.authPhoneView = authPhoneView;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * verifyNo is the number the code goes to. verifyMode "0" and handleType "13" are fixed values
     * and are the same pair VerifyCode sends, so change both places together.
     */
    public void getCode(final String verifyNo) {
        final GetCodeRequest request = new GetCodeRequest();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        // Appending "" turns the user id into a String whatever its type. getUserBean must return
        // a user here, or this line throws.
        request.userId = userBean.getUserId()+"";
        request.trcode = Constant.M001;
        request.verifyMode = "0";
        request.verifyNo = verifyNo;
        request.handleType = "13";
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly re) {
                if (re.getResult().equals("0")) {
                    authPhoneView.getCodeSuccess(re);
                } else {
                    authPhoneView.getCodeFail(re.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                authPhoneView.getCodeFail(error);
            }
        });
    }

    /**
     * Unlike AuthPresenter.Auth, this uses trcode U007, adds cmPwd and cert_address, and parses
     * the reply as AuthResp so that servPwd reaches the view.
     */
    public void Auth(String Name, String idCard, String mobilePhone,String cmPwd,String address) {
        AuthReq req = new AuthReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.userId = userBean.getUserId()+"";
        req.trcode = Constant.U007;
        req.name = Name;
        req.certNo = idCard;
        req.reservePhone = mobilePhone;
        req.cmPwd = cmPwd;
        req.cert_address = address;
        // ses_id comes from the same stored user bean as userId, so both describe the same saved
        // login.
        req.ses_id = userBean.ses_id;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<AuthResp>() {
            @Override
            public void onSuccess(AuthResp authResp) {
                if (authResp.getResult().equals("0")) {
                    authPhoneView.AuthSuccess(authResp);
                } else {
                    authPhoneView.AuthFail(authResp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                authPhoneView.AuthFail(error);
            }
        });

    }

    /**
     * phone becomes verifyNo and verifyCode becomes authCode. Unlike getCode and Auth, the request
     * carries no userId or ses_id.
     */
    public void VerifyCode(String phone,String verifyCode){

        VerifyCodeRequest req = new VerifyCodeRequest();
         RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.trcode = Constant.M002;
        req.handleType = "13";
        req.verifyNo = phone;
        req.verifyMode = "0";
        req.authCode = verifyCode;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly re) {
                if (re.getResult().equals("0")) {
                    authPhoneView.VerifySuccess(re);
                } else {
                    authPhoneView.VerifyFail(re.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                authPhoneView.VerifyFail(error);
            }
        });
    }
}
