/*
 * Posts three kinds of requests, VerifyReq, ApplyUnionCardReq and GetCodeRequest, and reports each
 * to one UnionCardAuthView. Each method posts its request to HOST plus the request's trcode and
 * parses the reply as a plain BaseResponse. A result of "0" triggers the method's own success
 * callback. Every non-zero result and every transport failure share the single Fail method. The
 * presenter imposes no order among the three calls; any sequence the flow needs is up to the
 * caller.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.unioncard.bean.ApplyUnionCardReq;
import com.velroria.yuhuansmk.function.unioncard.bean.VerifyReq;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionCardAuthPresent {
    private Context mcontext;
    private UnionCardAuthView view;
    HttpManager httpManager;

    public UnionCardAuthPresent(Context context,UnionCardAuthView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    /**
     * verify reports success through authScuess, so the view method's name differs from this one.
     */
    public void verify(VerifyReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.authScuess(baseResponly);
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

    /**
     * Success goes to applyCardScuess; only getResult and getMsg of the response are read here.
     */
    public void applyCard(ApplyUnionCardReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.applyCardScuess(baseResponly);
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

    /**
     * GetCodeRequest comes from the login package but is sent through this presenter's HttpManager
     * in the same way, with its trcode as the path.
     */
    public void getCode(GetCodeRequest request){
        httpManager.postExecute(request,Constant.HOST+"/"+request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly baseResponly) {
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

}
