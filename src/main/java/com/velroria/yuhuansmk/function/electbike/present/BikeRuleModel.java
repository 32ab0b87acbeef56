/*
 * Fetches the F123 rule data for a BikeRuleVies and passes the reply on to it. The caller's
 * F115Request is stamped with the code and the Android ID from DeviceUtils, then posted to
 * Constant.HOST followed by "/" and that code. The result or the failure message comes back
 * through the view.
 */
package com.velroria.yuhuansmk.function.electbike.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F123Responly;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeRuleVies;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.intcreator.commmon.android.util.DeviceUtils;

public class BikeRuleModel {
    HttpManager httpManager;
    Context context;
    BikeRuleVies view;

    public BikeRuleModel(Context context, BikeRuleVies view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The caller's request object is changed in place, so after this call its trcode reads
     * Constant.F123 and its termId holds the device ID.
     */
    public void F123(F115Request f115Request) {
        f115Request.trcode = Constant.F123;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F123Responly>() {
            @Override
            public void onSuccess(F123Responly f123Responly) {
                view.F123Scuess(f123Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
