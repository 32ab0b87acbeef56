/*
 * Forwards a device-list query from a screen to DevicesManagerModel and relays the result back.
 * The presenter registers itself as the callback, so querySuccess and queryFail pass the model's
 * response or message straight to the view without changing it.
 */
package com.velroria.yuhuansmk.function.login.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.model.DevicesManagerModel;
import com.velroria.yuhuansmk.function.login.view.DevicesMangerView;

public class DevicesManagerPresenter implements DevicesManagerInter {
    private Context mcontext;
    private DevicesMangerView view;
    private DevicesManagerModel model;

    public DevicesManagerPresenter(Context context, DevicesMangerView devicesMangerView) {
        mcontext = context;
        view = devicesMangerView;
        model = new DevicesManagerModel(context);
    }

    /**
     * 查询设备列表
     */
    public void getDevicesList(LoginRequest request) {
        // The request is handed on as given, so the caller must fill in every field the query
        // needs.
        model.getDevicesList(request, this);
    }

    @Override
    public void querySuccess(DevicesManagerResponly result) {
        view.querySuccess(result);
    }

    @Override
    public void queryFail(String result) {
        view.queryFail(result);
    }
}
