/*
 * Presenter for the password screen, where registration with a new password and password reset
 * both go through one LoginModel and each outcome is passed on to SetLoginPwdView. Only a
 * registration whose result code is "0" leaves state behind, by writing the returned user bean to
 * shared preferences. Reset results and all failures are forwarded with no side effect.
 */
package com.velroria.yuhuansmk.function.login.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.login.bean.ReSetPwdRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.model.LoginModel;
import com.velroria.yuhuansmk.function.login.view.SetLoginPwdView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class SetPwdPresent implements SetPwdPreinter {
    private final Context mcontext;
    private final SetLoginPwdView view;
    LoginModel model;

    public SetPwdPresent(Context context, SetLoginPwdView setLoginPwdView) {
        mcontext = context;
        view = setLoginPwdView;
        model = new LoginModel(context);
    }

    /**
     * 设置登录密码
     */
    public void regiater(RegisterRequest request) {
        model.register(request, this);
    }

    /**
     * 重置密码
     */
    public void reSetPwd(ReSetPwdRequest request) {
        model.reSetPwd(request, this);
    }


    /**
     * The returned user of an accepted registration is stored before the view is told, so anything
     * started from the view's callback can already read it.
     */
    @Override
    public void setPwdScuess(RegisterResponly result) {
        // Any other result code, for example "1", skips the save but still reaches the view. The
        // view must therefore read the code itself to tell acceptance from rejection.
        if ("0".equals(result.getResult())) SharePerfUtils.setUserBean(mcontext,result);
        view.setPwdScuess(result);
    }

    @Override
    public void setPwdFalure(String result) {
        view.setPwdFalure(result);
    }

    @Override
    public void reSetPwdScuess(BaseResponly result) {
        view.reSetPwdScuess(result);
    }

    @Override
    public void reSetPwdFailure(String result) {
        view.reSetPwdFailure(result);
    }
}
