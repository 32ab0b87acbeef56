/*
 * Submits a basic identity check for the stored user and reports the outcome to an AuthView. Auth
 * fills an AuthReq with name, ID number and phone plus the saved userId and ses_id, then posts it
 * under trcode U006 through HttpManager. It calls AuthSuccess when the result is "0", and AuthFail
 * with the server message or the transport error otherwise.
 */
package com.velroria.yuhuansmk.function.auth.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.bean.AuthReq;
import com.velroria.yuhuansmk.function.auth.view.AuthView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class AuthPresenter {

    public Context context;
    public AuthView authView;
    HttpManager httpManager;

    public AuthPresenter(Context context, AuthView authView) {
        this.context = context;
        this.authView = authView;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The reply is read as a plain BaseResponly, so the view gets only result and message. No
     * cmPwd or address is sent; AuthPhonePresenter.Auth covers that case.
     */
    public void Auth(String Name, String idCard, String mobilePhone) {
        AuthReq req = new AuthReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        // The stored user must exist; the id is turned into a String by appending "".
        req.userId = userBean.getUserId()+"";
        req.trcode = Constant.U006;
        req.name = Name ;
        req.certNo = idCard ;
        req.reservePhone = mobilePhone;
        req.ses_id = userBean.ses_id;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly authResp) {
                if (authResp.getResult().equals("0")) {
                    authView.AuthSuccess(authResp);
                } else {
                    authView.AuthFail(authResp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                authView.AuthFail(error);
            }
        });

    }

}
