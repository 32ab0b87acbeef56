/*
 * Handles the electronic-card steps for an ElecCardView: an A004 check of an ID number and name,
 * an A001 sign request, an A002 update built from a DzsbBean, and an OCR call. Each request is
 * posted to HOST, a slash and its trcode; result "0" counts as success, and every other outcome
 * goes to returnFail, or to AuthOcrFail for OCR. A002 also writes to the stored user-message bean,
 * so later reads through SharePerfUtils see the new flags.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.ElecCardReadyReq;
import com.velroria.yuhuansmk.function.home.bean.ElecCardReadyResp;
import com.velroria.yuhuansmk.function.home.bean.ElecInfoReq;
import com.velroria.yuhuansmk.function.home.bean.ElecSignReq;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.view.ElecCardView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class ElecCardPresenter {
    HttpManager httpManager;

    public ElecCardView view;
    private final Context context;

    public ElecCardPresenter(Context context, ElecCardView view) {
        this.view=view;
        this.context=context;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Sends the ID number and name with the stored user id; a result of "0" delivers the response
     * to returnData.
     */
    public void judge(String idCard,String name){
        ElecCardReadyReq req = new ElecCardReadyReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.A004;
        req.certNo=idCard;
        req.name=name;
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<ElecCardReadyResp>() {
            @Override
            public void onSuccess(ElecCardReadyResp data) {
                if(data.getResult().equals("0")){
                    view.returnData(data);

                }else {
                    view.returnFail(data.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                view.returnFail(msg);
            }
        });
    }


    /**
     * Requests with flag "0", whereas MoreFucPresenter sends the same A001 trcode with flag "1".
     * On result "0" the response goes to returnSignData.
     */
    public void A001 (){
        ElecSignReq req = new ElecSignReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.A001;
        req.ses_id=userBean.getSes_id();
        req.flag="0";
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<ElecSignResp>() {
            @Override
            public void onSuccess(ElecSignResp data) {
                if(data.getResult().equals("0")){
                    view.returnSignData(data);
                }else {
                    view.returnFail(data.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                view.returnFail(msg);
            }
        });
    }
    /**
     * Copies area code, sign level and sign number from the DzsbBean into the request and derives
     * state from its action type.
     */
    public void A002 (DzsbBean data){
        ElecInfoReq req = new ElecInfoReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.userId=userBean.getUserId()+"";
        req.trcode= Constant.A002;
        req.ses_id=userBean.getSes_id();
        req.esAreaCode=data.getAab301();
        req.signLevel=data.getSignLevel();
        req.signNo=data.getSignNo();
        // Only action type "003" maps to state "1"; for example "001", or any other value, gives
        // "0". getActionType() must not return null, since equals is called on it here and again
        // in the callback.
        String s = data.getActionType().equals("003") ? "1":"0";
        req.state=  s;
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<BaseResponly>() {
            // The reply parameter is named responly so that data still refers to the DzsbBean
            // captured from A002's argument.
            @Override
            public void onSuccess(BaseResponly responly) {
                if(responly.getResult().equals("0")){

                    // For any action type other than "003", a successful call sets essFlag to "1"
                    // and verifyFlag to "0" on the stored user-message bean and saves it back; for
                    // "003" the stored bean is left untouched. The save finishes before
                    // returnUpdateInfo runs.
                    if(!data.getActionType().equals("003")){

                        UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(context);
                        userMessageBean.setEssFlag("1");
                        userMessageBean.setVerifyFlag("0");
                        SharePerfUtils.setUserMessageBean(context,userMessageBean);
                    }
                    view.returnUpdateInfo(responly);
                }else {
                    view.returnFail(responly.getMsg());

                }

            }

            @Override
            public void onFail(String msg) {
                view.returnFail(msg);
            }
        });
    }

    /**
     * Same OCR handling as in ApplyCitizenCardPresenter: result "0" goes to AuthOcrSuccess,
     * anything else to AuthOcrFail.
     */
    public void getOcr(Ocr01Req ocr01Req) {
        httpManager.postExecute(ocr01Req, Constant.HOST + "/" + ocr01Req.trcode, new ResultCallBack<Ocr01Resp>() {
            @Override
            public void onSuccess(Ocr01Resp data) {
                if (data.getResult().equals("0")) {
                    view.AuthOcrSuccess(data);
                } else {
                    view.AuthOcrFail(data.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.AuthOcrFail(msg);
            }
        });
    }
}
