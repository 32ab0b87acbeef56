/*
 * Posts card-list and set-default-card requests through the HTTP manager, each to the host plus
 * the request's trcode, and reports the outcome through one CertListInter. Only a result of "0"
 * counts as success: Ls05 then hands the whole CertListBean to queryScuess, and Ls06 calls
 * setDefaultScuess with no data. Any other result sends the server's msg to onFail. Transport
 * failures send their own message there too, so the listener sees a single failure path.
 */
package com.velroria.yuhuansmk.function.home.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.CertListBean;
import com.velroria.yuhuansmk.function.home.bean.SetDefaultCardReq;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CertListmodel {
    HttpManager httpManager;
    private  final Context context;
    public CertListmodel(Context context) {
        this.context = context;
        this.httpManager= HttpManager.getInstance(context);
    }

    public void Ls05(UserMessageRequest request, CertListInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<CertListBean>() {
                    @Override
                    public void onSuccess(CertListBean bean) {
                        if(bean.getResult().equals("0")){
                            lisenter.queryScuess(bean);
                        }else{
                            lisenter.onFail(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.onFail(s);
                    }
                });
    }

    /**
     * Sets the default card; on success the reply body is ignored and only its result code is
     * read.
     */
    public void Ls06(SetDefaultCardReq req, CertListInter lisenter) {
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly responly) {
                        if(responly.getResult().equals("0")){
                            lisenter.setDefaultScuess();
                        }else{
                            lisenter.onFail(responly.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.onFail(s);
                    }
                });
    }

}
