/*
 * Loads data for a CommonProblemView with a single OP15 request. The stored user bean supplies the
 * id and session and its getters are called directly, so a user bean must already be stored before
 * getData runs; the reply goes to returnData and transport failures to returnFail.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.CommonProblemReq;
import com.velroria.yuhuansmk.function.home.bean.CommonProblemResponly;
import com.velroria.yuhuansmk.function.home.view.CommonProblemView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class CommonProblemPresenter {
    HttpManager httpManager;

    public CommonProblemView view;
    private final Context context;

    public CommonProblemPresenter(Context context, CommonProblemView view) {
        this.view=view;
        this.context=context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The reply reaches returnData without any check of its result code, so the view also receives
     * non-zero results; only a transport failure calls returnFail.
     */
    public void getData(){
        CommonProblemReq req = new CommonProblemReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.OP15;
        req.ses_id=userBean.getSes_id();
        // yyType is fixed at "3" on every call; callers have no way to pass another value.
        req.yyType="3";
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<CommonProblemResponly>() {
            @Override
            public void onSuccess(CommonProblemResponly data) {
                view.returnData(data);
            }

            @Override
            public void onFail(String msg) {
                view.returnFail(msg);
            }
        });
    }
}
