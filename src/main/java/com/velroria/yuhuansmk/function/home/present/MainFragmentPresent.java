/*
 * Presenter for the home fragment. Each request method hands its request to a HomeModel with the
 * presenter itself as the callback, and the callback methods forward each reply or failure message
 * to MainFragmentView. getSign and A002 are the exception: they start model A001 and A002 calls
 * instead of reporting results. The model is created per presenter from the given context.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.AdBannerResponly;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.SC001Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.model.HomeModel;
import com.velroria.yuhuansmk.function.home.view.MainFragmentView;

public class MainFragmentPresent implements MainFragmentPreInter {
    HomeModel model;
    private final Context mcontext;
    private final MainFragmentView view;

    public MainFragmentPresent(Context context, MainFragmentView view) {
        this.mcontext =context;
        this.view=view;
        model= new HomeModel(context);
    }


    public void getNotice(NoticeRequest request) {
        model.queryNotice(request,this);
    }
    public void getBanner(AdBannerRequest request) {
        model.getBanner(request,this);
    }

    public void getUserMessage(UserMessageRequest request) {
        model.queryMessage(request,this);
    }
    /**
     * SC001 and LS01 requests reuse UserMessageRequest; their replies are forwarded from
     * SC001Success and LS01.
     */
    public void getSC001(UserMessageRequest request) {
        model.SC001(request,this);
    }

    public void getMeun(UserMessageRequest request) {
        model.LS01(request,this);
    }
    /**
     * These notice callbacks come from NoticePreInter, which MainFragmentPreInter extends.
     */
    @Override
    public void getNoticeScuess(NoticeResponly data) {
        view.getNoticeScuess(data);
    }

    @Override
    public void getNoticeFailure(String msg) {
        view.getNoticeFailure(msg);
    }

    @Override
    public void getBannerSCuess(AdBannerResponly data){
        view.getBannerSCuess(data);
    }

    @Override
    public void getBannerFailure(String msg){
        view.getBannerFailure(msg);

    }

    @Override
    public void queryMessageScuess(UserMessageResponly data) {
        view.queryMessageScuess(data);
    }

    @Override
    public void queryMessageFaluer(String msg) {
        view.queryMessageFaluer(msg);
    }

    /**
     * Starts a model A001 call with signNo, passing this presenter to receive its outcome.
     */
    @Override
    public void getSign(int signNo) {
        model.A001(signNo,this);
    }

    /**
     * View method names differ from the callback names here and in LS01 and SC001Success
     * (returnSign, queryMeunScuess, querySC001Success), so renaming either side must keep this
     * mapping.
     */
    @Override
    public void returnSignData(ElecSignResp data) {
        view.returnSign(data);
    }

    @Override
    public void returnFail(String failMsg) {
        view.returnFail(failMsg);
    }

    /**
     * Like getSign, this starts a model request instead of forwarding a result.
     */
    @Override
    public void A002(DzsbBean data) {
        model.A002(data,this);
    }

    @Override
    public void LS01(MeunResp resp) {
        view.queryMeunScuess(resp);
    }

    @Override
    public void SC001Success(SC001Resp resp) {
        view.querySC001Success(resp);
    }
}
