/*
 * Data layer for the home screen. Each method posts one request through the HTTP manager to the
 * host plus a slash plus the request's trcode, and routes the reply to a presenter callback. The
 * plain queries (user message, LS07, notices, banner, app update, LS01 and SC001) forward any
 * parsed reply unchanged to the success callback and leave result checks to the presenter. A001
 * and A002 instead build their requests from the user stored in SharePerfUtils and test for result
 * "0" here. A002 also writes back to the stored user message bean, so later reads of that bean see
 * the change.
 */
package com.velroria.yuhuansmk.function.home.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.AdBannerResponly;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.ElecInfoReq;
import com.velroria.yuhuansmk.function.home.bean.ElecSignReq;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.LS07Request;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.SC001Resp;
import com.velroria.yuhuansmk.function.home.bean.UpAppRequest;
import com.velroria.yuhuansmk.function.home.bean.UpAppResponly;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.MainFragmentPreInter;
import com.velroria.yuhuansmk.function.home.present.MainPreInter;
import com.velroria.yuhuansmk.function.home.present.MainPrenest;
import com.velroria.yuhuansmk.function.home.present.NoticePreInter;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class HomeModel implements HomeModelInter {
    /**
     * Obtained from HttpManager.getInstance; every request in this class posts through it.
     */
    HttpManager httpManager;
    /**
     * Kept for the SharePerfUtils reads and writes in A001 and A002.
     */
    private  final Context context;
    public HomeModel(Context context) {
        this.context = context;
        this.httpManager= HttpManager.getInstance(context);
    }

    /**
     * Overload for the main presenter. Success forwards the reply as is, whatever its result code;
     * only transport errors reach queryMessageFaluer.
     */
    public void queryMessage(UserMessageRequest request, MainPreInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<UserMessageResponly>() {
                    @Override
                    public void onSuccess(UserMessageResponly responly) {
                        lisenter.queryMessageScuess(responly);
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.queryMessageFaluer(s);
                    }
                });
    }

    /**
     * Not declared in HomeModelInter, so callers need a HomeModel reference. Failures reuse the
     * user-message failure callback, so the presenter cannot tell an LS07 error from a message
     * error by callback alone.
     */
    public void getLS07(LS07Request request, MainPreInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly responly) {
                        lisenter.getLs07Success(responly);
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.queryMessageFaluer(s);
                    }
                });
    }

    /**
     * Notice list query for the notice presenter; replies pass through unchecked.
     */
    public void queryNotice(NoticeRequest request, NoticePreInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<NoticeResponly>() {
                    @Override
                    public void onSuccess(NoticeResponly responly) {
                        lisenter.getNoticeScuess(responly);
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.getNoticeFailure(s);
                    }
                });
    }

    /**
     * Banner query for the main fragment presenter; the response is forwarded without looking at
     * its result.
     */
    public void getBanner(AdBannerRequest request, MainFragmentPreInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<AdBannerResponly>() {
                    @Override
                    public void onSuccess(AdBannerResponly responly) {
                        lisenter.getBannerSCuess(responly);
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.getBannerFailure(s);
                    }
                });
    }

    /**
     * App update check; unlike the other methods it reports to a MainPrenest rather than a
     * listener interface.
     */
    public void upApp(UpAppRequest request, MainPrenest view) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<UpAppResponly>() {
                    @Override
                    public void onSuccess(UpAppResponly responly) {
                        view.UpAppOnScuess(responly);
                    }

                    @Override
                    public void onFail(String s) {
                        view.UpAppOnFail(s);
                    }
                });
    }


    /**
     * Same request as the MainPreInter overload, but the reply goes to the main fragment
     * presenter. The compiler picks the overload from the listener's static type.
     */
    public void queryMessage(UserMessageRequest request, MainFragmentPreInter lisenter) {
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode,
                new ResultCallBack<UserMessageResponly>() {
                    @Override
                    public void onSuccess(UserMessageResponly responly) {
                        lisenter.queryMessageScuess(responly);
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.queryMessageFaluer(s);
                    }
                });
    }

    /**
     * Requests signature data for the logged-in user. The request is filled from the stored user
     * bean, so a user must be saved before this call. flag is sent as text, e.g. flag 2 becomes
     * "2".
     */
    @Override
    public void A001(int flag, MainFragmentPreInter lisenter) {
        ElecSignReq req=new ElecSignReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        // String concatenation turns the user id into text, e.g. id 42 becomes "42".
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.A001;
        req.ses_id=userBean.ses_id;
        req.flag=flag+"";
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode,
                new ResultCallBack<ElecSignResp>() {
                    @Override
                    public void onSuccess(ElecSignResp resp) {
                        // Only result "0" returns the sign data; other codes pass the server's msg
                        // to returnFail.
                        if(resp.getResult().equals("0")){
                            lisenter.returnSignData(resp);
                        }else{
                            lisenter.returnFail(resp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.returnFail(s);
                    }
                });
    }

    /**
     * Submits the outcome of the signing action described by data, together with the stored user's
     * id and session.
     */
    @Override
    public void A002(DzsbBean data, MainFragmentPreInter lisenter) {
        ElecInfoReq req=new ElecInfoReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.A002;
        req.ses_id=userBean.ses_id;
        req.esAreaCode=data.getAab301();
        req.signLevel=data.getSignLevel();
        req.signNo=data.getSignNo();
        // Action type "003" sends state "1"; any other action type, such as "001", sends state
        // "0".
        req.state=data.getActionType().equals("003")?"1":"0";

        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly responly) {
                        if(responly.getResult().equals("0")){
                            // On success, every action type except "003" reads the stored user
                            // message bean, sets essFlag to "1" and saves it back. An "003"
                            // success leaves stored state untouched.
                            if(!data.getActionType().equals("003")){
                                UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(context);
                                userMessageBean.setEssFlag("1");
                                SharePerfUtils.setUserMessageBean(context,userMessageBean);
                            }
                        }else{
                            lisenter.returnFail(responly.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.returnFail(s);
                    }
                });
    }
    /**
     * Menu query: the MeunResp goes to the LS01 callback whatever its result, while transport
     * errors use returnFail like A001 and A002.
     */
    @Override
    public void LS01(UserMessageRequest data, MainFragmentPreInter lisenter)
    {


        httpManager.postExecute(data, Constant.HOST+"/"+data.trcode,
                new ResultCallBack<MeunResp>() {
                    @Override
                    public void onSuccess(MeunResp resp) {
                            lisenter.LS01(resp);
                    }

                    @Override
                    public void onFail(String s) {
                        lisenter.returnFail(s);
                    }
                });
    }

    /**
     * SC001 query: success passes the response through unchecked, and failures share returnFail.
     */
    @Override
    public void SC001(UserMessageRequest data,MainFragmentPreInter lstener) {
        httpManager.postExecute(data, Constant.HOST+"/"+data.trcode,
                new ResultCallBack<SC001Resp>() {
                    @Override
                    public void onSuccess(SC001Resp resp) {
                            lstener.SC001Success(resp);
                    }

                    @Override
                    public void onFail(String s) {
                        lstener.returnFail(s);
                    }
                });
    }
}
