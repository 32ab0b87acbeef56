/*
 * Fetches the sign number for a MoreFucView with one A001 request built from the stored user's id
 * and session. Result "0" goes to getSignNoSuccess, and anything else, including a transport
 * failure, goes to Fail.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.ElecSignReq;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.view.MoreFucView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class MoreFucPresenter {
    HttpManager httpManager;

    public MoreFucView view;
    public Context context;

    public MoreFucPresenter(Context context, MoreFucView view) {
        this.view=view;
        this.context=context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Sends flag "1", whereas ElecCardPresenter.A001 sends the same trcode with flag "0"; a user
     * bean must already be stored, since its getters are called directly.
     */
    public void getSingNo (){
        ElecSignReq req = new ElecSignReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        // Concatenating with "" turns the id into text, so 42 becomes "42".
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.A001;
        req.ses_id=userBean.getSes_id();
        req.flag="1";
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<ElecSignResp>() {
            @Override
            public void onSuccess(ElecSignResp data) {
                if(data.getResult().equals("0")){
                    view.getSignNoSuccess(data);
                }else {
                    view.Fail(data.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
