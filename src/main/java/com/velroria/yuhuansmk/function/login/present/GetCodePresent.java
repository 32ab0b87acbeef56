/*
 * Presenter for the verification-code screen that sends code requests, code checks and
 * phone-number changes to one LoginModel and forwards each outcome to GetCodeView. The three
 * request methods are independent of each other, so any order the flow needs must be kept by the
 * view. Each callback passes the model's result to the matching view method unchanged.
 */
package com.velroria.yuhuansmk.function.login.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.login.bean.ChangePhoneRequest;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.function.login.model.LoginModel;
import com.velroria.yuhuansmk.function.login.view.GetCodeView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class GetCodePresent implements GetCodePreinter {
    private final Context mcontext;
    private final GetCodeView view;
    /**
     * This field is package-private and non-final, unlike the other two. The constructor creates
     * one LoginModel that is shared by all three request methods.
     */
    LoginModel model;

    public GetCodePresent(Context context, GetCodeView getCodeView) {
        mcontext = context;
        view = getCodeView;
        model = new LoginModel(context);
    }

    /**
     * 申请验证码
     */
    public void getCode(GetCodeRequest request) {
        // The presenter passes itself as the callback, so the reply to this request returns
        // through getCodeScuess or getCodeFail.
        model.getCode(request,this);
    }

    /**
     * 提交验证码验证
     */
    public void verifyCode(VerifyCodeRequest request){
        model.verifyCode(request,this);
    }
    /**
     * 修改手机号
     */
    public void changePhone(ChangePhoneRequest request){
        model.changePhone(request,this);
    }

    @Override
    public void getCodeScuess(BaseResponly result) {
        view.getCodeScuess(result);
    }

    @Override
    public void getCodeFail(String result) {
        view.getCodeFail(result);
    }

    @Override
    public void verifyCodeScuess(BaseResponly result) {
        view.verifyCodeScuess(result);
    }

    @Override
    public void verifyCodeFail(String result) {
        view.verifyCodeFail(result);
    }

    @Override
    public void changePhoneScuess(BaseResponly result) {
        view.changePhoneScuess(result);
    }

    @Override
    public void changePhoneFailure(String result) {
        view.changePhoneFailure(result);
    }
}
