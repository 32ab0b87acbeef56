/*
 * Posts menu requests through the HTTP manager and turns each reply into one AllMeunInter
 * callback. Both calls build the URL from the host, a slash and the request's trcode, so the
 * request object alone picks the endpoint. A reply counts as success only when its result equals
 * "0". Both a non-zero result and a transport failure end in queryFail with a message.
 */
package com.velroria.yuhuansmk.function.home.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.AllMeunResp;
import com.velroria.yuhuansmk.function.home.bean.ServiceSaveReq;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class AllMeunmodel {
    /**
     * Taken from HttpManager.getInstance in the constructor; every request in this class posts
     * through it.
     */
    HttpManager httpManager;
    private  final Context context;
    public AllMeunmodel(Context context) {
        this.context = context;
        this.httpManager= HttpManager.getInstance(context);
    }



    /**
     * Queries the menu: on result "0" the whole response goes to queryScuess, otherwise its msg
     * goes to queryFail.
     */
    public void  Ls04(UserMessageRequest request, AllMeunInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<AllMeunResp>() {
                    @Override
                    public void onSuccess(AllMeunResp resp) {
                        if(resp.getResult().equals("0")){
                            lisenter.queryScuess(resp);
                        }else{
                            lisenter.queryFail(resp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // Transport errors share queryFail with server-side rejections, so the
                        // listener cannot tell them apart by callback.
                        lisenter.queryFail(s);
                    }
                });
    }


    /**
     * Only result "0" reaches saveScuess; any other code and network failures pass the message to
     * queryFail.
     */
    public void saveMenu(ServiceSaveReq req, AllMeunInter lisenter) {
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly responly) {
                        if(responly.getResult().equals("0")){
                            lisenter.saveScuess();
                        }else{
                            lisenter.queryFail(responly.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.queryFail(s);
                    }
                });
    }
}
