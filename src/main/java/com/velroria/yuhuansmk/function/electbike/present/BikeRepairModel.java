/*
 * Sends four repair-screen transactions (F125, BT05, F100 and F114) and reports each outcome to a
 * BikeRepairView. Every method writes the transaction code into the caller's request, and that
 * code also becomes the last URL segment after Constant.HOST. It posts the request through
 * HttpManager and forwards the typed response, or the failure message, to the view. None of the
 * methods calls or waits for another, so the view decides their order.
 */
package com.velroria.yuhuansmk.function.electbike.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.electbike.bean.BT05Request;
import com.velroria.yuhuansmk.function.electbike.bean.BT05Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F100Resopnly;
import com.velroria.yuhuansmk.function.electbike.bean.F114Request;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F125Responly;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeRepairView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.intcreator.commmon.android.util.DeviceUtils;

public class BikeRepairModel {
    HttpManager httpManager;
    Context context;
    BikeRepairView view;

    public BikeRepairModel(Context context, BikeRepairView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The reply is read as F125Responly and passed to view.F125Scues. Whatever termId the caller
     * set is replaced with the Android ID from DeviceUtils.
     */
    public void F125(F115Request fRequst) {
        fRequst.trcode = Constant.F125;
        fRequst.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fRequst, Constant.HOST + "/" + fRequst.trcode, new ResultCallBack<F125Responly>() {
            @Override
            public void onSuccess(F125Responly list) {
                view.F125Scues(list);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    /**
     * Only trcode is written here. termId keeps whatever value the caller gave the BT05Request, as
     * this method writes no device ID.
     */
    public void BT05(BT05Request fRequst) {
        fRequst.trcode = Constant.BT05;
        httpManager.postExecute(fRequst, Constant.HOST + "/" + fRequst.trcode, new ResultCallBack<BT05Responly>() {
            @Override
            public void onSuccess(BT05Responly list) {
                view.BT05Scues(list);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    /**
     * The transaction code written, and used in the URL, is Constant.F100. The F100Resopnly reply
     * goes to view.F100Scuess.
     */
    public void F1100(F115Request fRequst) {
        fRequst.trcode = Constant.F100;
        fRequst.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fRequst, Constant.HOST + "/" + fRequst.trcode, new ResultCallBack<F100Resopnly>() {
            @Override
            public void onSuccess(F100Resopnly list) {
                view.F100Scuess(list);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    /**
     * F114 replies with the generic BaseResponly rather than a typed body, so view.F114Scuess
     * receives only what that base class holds.
     */
    public void F114(F114Request f114Request) {
        f114Request.trcode = Constant.F114;
        f114Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f114Request, Constant.HOST + "/" + f114Request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly f118Responly) {
                view.F114Scuess(f118Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
