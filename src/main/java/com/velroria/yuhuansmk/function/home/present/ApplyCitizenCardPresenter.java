/*
 * Drives the citizen-card application screen: requesting a verification code, checking it and then
 * submitting the application, an OCR call and a BT05 query. Each method posts a caller-built
 * request to HOST plus "/" plus that request's trcode, so trcode must be set before the call, and
 * hands the reply to ApplyCitizenCardView. The apply flow is the only one that chains two
 * requests.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.home.bean.ApplyCitizenCardRequest;
import com.velroria.yuhuansmk.function.home.bean.BT05Req;
import com.velroria.yuhuansmk.function.home.bean.BT05Resp;
import com.velroria.yuhuansmk.function.home.view.ApplyCitizenCardView;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class ApplyCitizenCardPresenter {

    private final HttpManager httpManager;
    private final Context context;
    private final ApplyCitizenCardView view;

    public ApplyCitizenCardPresenter(Context context, ApplyCitizenCardView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Any server reply goes to getCodeScuess whatever its result code; only a transport failure
     * reaches getCodeFailure.
     */
    public void getCode(GetCodeRequest request) {
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly data) {
                view.getCodeScuess(data);
            }

            @Override
            public void onFail(String msg) {
                view.getCodeFailure(msg);
            }
        });
    }

    /**
     * Runs two requests in order: the code check must return result "0" before applyRequest is
     * posted at all, so a rejected code never submits the application. A non-zero check result or
     * a failure of either request ends in applyFailure.
     */
    public void applyCitizenCard(VerifyCodeRequest request, ApplyCitizenCardRequest applyRequest) {
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly data) {
                if (data.getResult().equals("0")) {
                    httpManager.postExecute(applyRequest, Constant.HOST + "/" + applyRequest.trcode, new ResultCallBack<BaseResponly>() {
                        // The second reply is passed to applyScuess without a look at its result
                        // field; only a transport failure becomes applyFailure.
                        @Override
                        public void onSuccess(BaseResponly data) {
                            view.applyScuess(data);
                        }

                        @Override
                        public void onFail(String msg) {
                            view.applyFailure(msg);
                        }
                    });
                } else {
                    view.applyFailure(data.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.applyFailure(msg);
            }
        });
    }

    /**
     * Result "0" delivers the OCR response to AuthOcrSuccess; any other result, or a transport
     * failure, calls AuthOcrFail with the message.
     */
    public void getOcr(Ocr01Req request) {
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<Ocr01Resp>() {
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

    /**
     * Success goes to getBT05Success, while both a non-zero result and a transport failure are
     * reported through AuthOcrFail, the same callback getOcr uses.
     */
    public void getBT05(BT05Req request) {
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BT05Resp>() {
            @Override
            public void onSuccess(BT05Resp data) {
                if (data.getResult().equals("0")) {
                    view.getBT05Success(data);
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
