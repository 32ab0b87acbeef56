/*
 * Sends a password login through LoginModel and, on success, saves the user session before telling
 * LoginView. Failures go to the view untouched.
 */
package com.velroria.yuhuansmk.function.login.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.bean.LoginResply;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.model.LoginModel;
import com.velroria.yuhuansmk.function.login.view.LoginView;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class LoginPresent implements LoginPreInter {
    private final Context mcontext;
    private final LoginView view;
    LoginModel model;

    public LoginPresent(Context context, LoginView loginView) {
        mcontext = context;
        view = loginView;
        model = new LoginModel(context);
    }

    /**
     * 普通登录
     */
    public void HttpLogin(LoginRequest request) {
        model.loginHttp(request, this);
    }


    @Override
    public void loginScuess(LoginResply result) {
        // Only the user id, session id and loginName_jm fields of the response are kept. They are
        // copied into a RegisterResponly, the type that SharePerfUtils stores as the user bean.
        RegisterResponly registerResponly = new RegisterResponly(result.userId, result.ses_id,result.loginName_jm);
        // The session is saved before the view callback, so the view can read it as soon as it is
        // notified.
        SharePerfUtils.setUserBean(mcontext,registerResponly);
        view.loginScuess(result);
    }

    @Override
    public void loginfail(String result) {
        view.loginfail(result);
    }
}
