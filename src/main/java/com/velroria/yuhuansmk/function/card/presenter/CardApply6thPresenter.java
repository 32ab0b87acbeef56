/*
 * Handles SMS verification and the final card application. getCode asks for a code for a phone
 * number, VerifyCode checks the code the user entered, and applyCard submits the completed
 * CardApplyReq. All three post to HOST + "/" + trcode and report to the CardApply6thView, with
 * result "0" as success. The presenter does not enforce the order of these calls, so the view has
 * to keep that order itself.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.card.bean.CardApplyReq;
import com.velroria.yuhuansmk.function.card.view.CardApply6thView;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CardApply6thPresenter {
    public Context context;
    public CardApply6thView view;
    HttpManager httpManager;


    public CardApply6thPresenter(Context context,CardApply6thView v){
        this.context=context;
        this.view=v;
        httpManager=HttpManager.getInstance(context);
    }
    public void getCode(String phoneNo,String certNo){
        GetCodeRequest request = new GetCodeRequest();
        // The user id comes from the stored user bean; + "" turns it into a string, whatever type
        // getUserId returns.
        request.userId = SharePerfUtils.getUserBean(context).getUserId() + "";
        request.trcode=Constant.M001;
        request.verifyMode="0";
        request.verifyNo=phoneNo;
        // handleType and verifyMode must be the same values VerifyCode sends, so that the server
        // can match the check to this code request.
        request.handleType="18";
        request.certNo=certNo;
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                if (response.getResult().equals("0")){
                    view.getCodeSuccess(response);
                }else {
                    view.getCodeFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String fail) {
                view.getCodeFail(fail);
            }
        });
    }

    /**
     * Sends phoneNo as verifyNo with the entered code. phoneNo should be the same number given to
     * getCode; no user id or certNo is sent here.
     */
    public void VerifyCode(String phoneNo,String code){
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.trcode=Constant.M002;
        request.handleType="18";
        request.verifyNo=phoneNo;
        request.verifyMode="0";
        request.authCode=code;
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                if (response.getResult().equals("0")){
                    view.VerifySuccess(response);
                }else {
                    view.VerifyFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String fail) {
                view.VerifyFail(fail);
            }
        });
    }

    /**
     * Changes the caller's req object in place, overwriting any trcode or contry it already had
     * before posting it.
     */
    public void applyCard(CardApplyReq req){
        req.trcode=Constant.F020;
        req.contry="142";
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                if (response.getResult().equals("0")){
                    view.applyCardSuccess(response);
                }else {
                    view.applyCardFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String fail) {
                view.applyCardFail(fail);
            }
        });
    }
}
