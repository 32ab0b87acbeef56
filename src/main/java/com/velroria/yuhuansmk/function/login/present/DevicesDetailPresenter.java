/*
 * Relays device-deletion requests from a screen to DevicesDetailModel and hands the model's
 * outcome back to the screen. The presenter passes itself to the model as the callback, so
 * delSuccess and delFail reach the view unchanged. Nothing is filtered or stored along the way.
 */
package com.velroria.yuhuansmk.function.login.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.model.DevicesDetailModel;
import com.velroria.yuhuansmk.function.login.view.DevicesDetailView;

public class DevicesDetailPresenter implements DevicesDetailInter {
    private Context mcontext;
    private DevicesDetailView view;
    private DevicesDetailModel model;

    public DevicesDetailPresenter(Context context, DevicesDetailView devicesDetailView) {
        mcontext = context;
        view = devicesDetailView;
        // The model is built from the same context once per presenter, and every delDevice call
        // reuses it.
        model = new DevicesDetailModel(context);
    }

    /**
     * 删除设备
     */
    public void delDevice(LoginRequest request) {
        // The presenter itself is the callback, so the reply comes back through delSuccess or
        // delFail below.
        model.delDevice(request, this);
    }

    @Override
    public void delSuccess(DevicesManagerResponly result) {
        view.delSuccess(result);
    }

    @Override
    public void delFail(String result) {
        view.delFail(result);
    }
}
