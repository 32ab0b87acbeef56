/*
 * Presenter for a two-step check on a mobile number: getCode asks the server to send a code, then
 * VerifyCode submits the code the user entered. Both post through one HttpManager to Constant.HOST
 * plus "/" plus the trcode, Constant.M001 and Constant.M002 respectively. Only a result of "0"
 * counts as success; otherwise the server's msg goes to the matching failure callback. No state is
 * kept between the two calls, so nothing here ties them together.
 */
package com.velroria.yuhuansmk.function.code.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CardGsPresenter {
    public Context context;
    public CardGsPreInter cardGsPreInter;
    HttpManager httpManager;

    public CardGsPresenter(Context context, CardGsPreInter cardGsPreInter) {
        this.context = context;
        this.cardGsPreInter = cardGsPreInter;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * verifyMode "0" and handleType "16" are also set by VerifyCode, so the two requests match on
     * those fields and on the mobile number. userId comes from the stored user bean.
     */
    public void getCode(String mobile) {
        GetCodeRequest request = new GetCodeRequest();
        request.userId = "" + SharePerfUtils.getUserBean(context).getUserId();
        request.trcode = Constant.M001;
        request.verifyMode = "0";
        request.verifyNo = mobile;
        request.handleType = "16";
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                // A result other than "0", e.g. "1", goes to getCodeFail with the server's msg,
                // the same callback a transport failure uses.
                if (response.getResult().equals("0")) {
                    cardGsPreInter.getCodeSuccess(response);
                } else {
                    cardGsPreInter.getCodeFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                cardGsPreInter.getCodeFail(msg);
            }
        });
    }

    /**
     * authCode carries the code the user entered; the other fields mirror getCode's, except
     * userId, which is not set here.
     */
    public void VerifyCode(String mobile, String code) {

        VerifyCodeRequest request = new VerifyCodeRequest();
        SharePerfUtils.getUserBean(context);
        request.trcode = Constant.M002;
        request.handleType = "16";
        request.verifyNo = mobile;
        request.verifyMode = "0";
        request.authCode = code;
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                if (response.getResult().equals("0")) {
                    cardGsPreInter.VerifySuccess(response);
                } else {
                    cardGsPreInter.VerifyFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                cardGsPreInter.VerifyFail(msg);
            }
        });
    }
}
