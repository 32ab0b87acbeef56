/*
 * Submits a contact that the caller filled in as a U031 request, and tells a ContactsAddView
 * whether the server accepted it.
 */
package com.velroria.yuhuansmk.function.cardcharge.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.U031Req;
import com.velroria.yuhuansmk.function.cardcharge.view.ContactsAddView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class ContactsAddPresent {
    HttpManager httpManager;
    public Context context;
    public ContactsAddView view;

    public ContactsAddPresent(Context context, ContactsAddView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * Only the trcode is set here, replacing any earlier value, so the user id, session and
     * contact fields must already be on req. Success carries no data: a result of "0" calls
     * getU031Success, and anything else calls getU031Fail with the message.
     */
    public void getU030(U031Req req) {
        req.setTrcode(Constant.U031);
        httpManager.postExecute(req, Constant.HOST + "/" + req.getTrcode(), new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly o) {
                if (o.getResult().equals("0")) {
                    view.getU031Success();
                } else {
                    view.getU031Fail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getU031Fail(msg);
            }
        });
    }
}
