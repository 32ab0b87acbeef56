/*
 * Sends a tuition query for a name and certificate number on behalf of the saved user and reports
 * the reply to a TuitionQueryView. queryTuition adds the stored user id and session, then posts to
 * Constant.HOST plus "/" plus the F018 trcode. Replies with result "0" go to queryTuitionSuccess;
 * everything else goes to queryTuitionFail.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.TuitionQueryReq;
import com.velroria.yuhuansmk.function.home.bean.TuitionQueryResp;
import com.velroria.yuhuansmk.function.home.view.TuitionQueryView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class TuitionQueryPresenter {
    public Context context;
    public TuitionQueryView view;
    HttpManager httpManager;

    public TuitionQueryPresenter(Context context, TuitionQueryView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    public void queryTuition(String name, String certno) {
        TuitionQueryReq request = new TuitionQueryReq();
        // Reads the saved user without a check, so one must be stored before calling.
        RegisterResponly user = SharePerfUtils.getUserBean(context);

        request.trcode = Constant.F018;
        request.userId =""+user.getUserId();
        request.name = name;
        // Uppercased with the default locale, so "ab12x" is sent as "AB12X"; a null certno throws
        // NullPointerException before anything is posted.
        request.certNo = certno.toUpperCase();
        request.ses_id=user.getSes_id();

        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<TuitionQueryResp>() {
            @Override
            public void onSuccess(TuitionQueryResp model) {
                if (!model.getResult().equals("0")) {
                    view.queryTuitionFail(model.getMsg());
                } else {
                    view.queryTuitionSuccess(model);
                }
            }

            @Override
            public void onFail(String msg) {
                view.queryTuitionFail(msg);

            }
        });
    }

}
