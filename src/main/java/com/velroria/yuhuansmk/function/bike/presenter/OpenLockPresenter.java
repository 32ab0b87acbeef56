/*
 * Sends three bike rental requests for the logged-in user and reports each one to an OpenLockView.
 * open sends a bike number under F013. verify and Continue send a rental number under F014 and
 * F016. Each call fills an OpenLockReq from the stored user bean, posts it through HttpManager and
 * treats a result of "0" as success. open and Continue share returnSucess and returnFail, while
 * verify has its own pair. Server rejections pass the result code and message. A request with no
 * parsed response passes an empty code with the error text, so the view can tell the two failure
 * kinds apart.
 */
package com.velroria.yuhuansmk.function.bike.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bike.bean.OpenLockReq;
import com.velroria.yuhuansmk.function.bike.bean.OpenLockResponly;
import com.velroria.yuhuansmk.function.bike.view.OpenLockView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class OpenLockPresenter {
    public OpenLockView view;
    private final Context context;
    HttpManager httpManager;


    public OpenLockPresenter(Context context, OpenLockView view) {
        this.view=view;
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Only bikeNo is set on the request here; rentNo stays unset.
     */
    public void open(String bikeNo) {
        OpenLockReq request =new OpenLockReq();
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F013;
        request.ses_id=bean.ses_id;
        request.bikeNo=bikeNo;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<OpenLockResponly>() {
            @Override
            public void onSuccess(OpenLockResponly respony) {
                // A non-"0" result passes both the server code and message, so the view can react
                // to particular codes.
                if(respony.getResult().equals("0")){
                    view.returnSucess(respony);
                }else
                view.returnFail(respony.getResult(),respony.getMsg());

            }

            @Override
            public void onFail(String s) {

                // The empty result code marks a failure before any server response, as opposed to
                // a server rejection.
                view.returnFail("",s);
            }
        });
    }

    /**
     * This verifies a rental by its number and reports through the separate verify callbacks.
     */
    public void verify(String rentNo) {
        OpenLockReq request =new OpenLockReq();
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F014;
        request.ses_id=bean.ses_id;
        request.rentNo=rentNo;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<OpenLockResponly>() {
            @Override
            public void onSuccess(OpenLockResponly respony) {
                // The same "0" success rule applies here as in open.
                if(respony.getResult().equals("0")){
                    view.returnVerifySucess(respony);
                }else
                    view.returnVerifyFail(respony.getResult(),respony.getMsg());
            }

            @Override
            public void onFail(String s) {
                // An empty code again marks a failure without a server response.
                view.returnVerifyFail("",s);
            }
        });
    }

    /**
     * Continue reports through the same returnSucess and returnFail as open, so a view that calls
     * both cannot tell which request answered.
     */
    public void Continue(String renNo) {
        OpenLockReq request =new OpenLockReq();
        RegisterResponly bean= SharePerfUtils.getUserBean(context);
        request.userId=""+bean.getUserId();
        request.trcode=Constant.F016;
        request.ses_id=bean.ses_id;
        request.rentNo=renNo;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<OpenLockResponly>() {
            @Override
            public void onSuccess(OpenLockResponly respony) {
                if(respony.getResult().equals("0")){
                    view.returnSucess(respony);
                }else
                    view.returnFail(respony.getResult(),respony.getMsg());
            }

            @Override
            public void onFail(String s) {
                // A failure with no server response sends an empty result code, as in open.
                view.returnFail("",s);
            }
        });
    }
}
