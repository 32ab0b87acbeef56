/*
 * Issues six independent requests and reports each to a single UnionCodeView through its own
 * success method. Every method posts to a host plus the request's trcode. All transport failures
 * share the one Fail method, so Fail alone does not say which call failed. Some methods filter on
 * the result code and some do not, as noted on each.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.G008Req;
import com.velroria.yuhuansmk.function.home.bean.G008Resp;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.OP03Req;
import com.velroria.yuhuansmk.function.home.bean.OP03Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.LS02AllReq;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeReq;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionCodeMainPresent {
    private Context mcontext;
    private UnionCodeView view;
    HttpManager httpManager;

    public UnionCodeMainPresent(Context context,UnionCodeView view){
        mcontext=context;
        this.view=view;
        // The view and HttpManager are fixed at construction, so every request made through this
        // instance reports to the same view.
        httpManager = HttpManager.getInstance(mcontext);
    }

    /**
     * Uses the same UnionCodeReq and UnionCodeResp pair as UnionCodeTwoPresent.getCode, reported
     * here through UnionCodeView, with result "0" required for success.
     */
    public void getCode(UnionCodeReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<UnionCodeResp>() {
            @Override
            public void onSuccess(UnionCodeResp baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.getCodeScuess(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }

    public void getOp02(NoticeRequest request){
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<NoticeResponly>() {
            @Override
            public void onSuccess(NoticeResponly baseResponly) {
                // There is no result check here: a NoticeResponly with a non-zero result still
                // reaches getNoticeScuess, so the view must inspect it.
                view.getNoticeScuess(baseResponly);
            }

            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }
    public void getOp03(OP03Req req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<OP03Resp>() {
            @Override
            public void onSuccess(OP03Resp baseResponly) {
                // getOP03Success also receives responses whatever their result, leaving the check
                // to the view.
                view.getOP03Success(baseResponly);
            }

            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }

    public void getLs01(LS02AllReq req){
        // The request type is LS02AllReq and the response a MeunResp, as in
        // UnionCodeMessagePresent.getLs02; here success is reported through getLS02Success after a
        // result "0" check.
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<MeunResp>() {
            @Override
            public void onSuccess(MeunResp baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.getLS02Success(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }
            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }

    public void getBanner(AdBannerRequest request){
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<OP01Resp>() {
            @Override
            public void onSuccess(OP01Resp baseResponly) {
                // The banner response is an OP01Resp and, with no result check, goes to
                // getBannerSCuess unchanged.
                view.getBannerSCuess(baseResponly);
            }

            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }

    public void getG008(G008Req req){
        // This is the only call here that uses Constant.HOSTOther instead of Constant.HOST, so a
        // trcode T posts to HOSTOther + "/" + T.
        httpManager.postExecute(req, Constant.HOSTOther+"/"+req.trcode, new ResultCallBack<G008Resp>() {
            @Override
            public void onSuccess(G008Resp baseResponly) {
                // Result "0" is required before getG008Success; otherwise getMsg goes to Fail.
                if( baseResponly.getResult().equals("0")){
                    view.getG008Success(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }
            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }
}
