/*
 * Submits a tuition payment for the saved user and reports the outcome to a TuitionPayView.
 * payTuition fills the request from its arguments plus the user id and session taken from
 * SharePerfUtils. It then posts to Constant.HOST plus "/" plus the F019 trcode. Any reply whose
 * result isn't "0", and any transport failure, goes to payTuitionFail.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.TuitionPayReq;
import com.velroria.yuhuansmk.function.home.view.TuitionPayView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class TuitionPayPresenter {
    public Context context;
    public TuitionPayView view;
    HttpManager httpManager;

    public TuitionPayPresenter(Context context, TuitionPayView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    public void payTuition(String name, String certno, String zfid) {
        TuitionPayReq request = new TuitionPayReq();
        // A saved user is needed, since its id and session are read without a check.
        RegisterResponly user = SharePerfUtils.getUserBean(context);

        request.trcode = Constant.F019;
        request.userId =""+user.getUserId();
        request.name = name;
        // Uppercased with the default locale, so "ab12x" is sent as "AB12X"; a null certno throws
        // NullPointerException here, before the request is posted.
        request.certNo = certno.toUpperCase();
        request.zfid = zfid;
        request.ses_id=user.getSes_id();

        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly model) {
                if (!model.getResult().equals("0")) {
                    view.payTuitionFail(model.getMsg());
                } else {
                    view.payTuitionSuccess(model);
                }
            }

            @Override
            public void onFail(String msg) {
                view.payTuitionFail(msg);

            }
        });
    }

}
