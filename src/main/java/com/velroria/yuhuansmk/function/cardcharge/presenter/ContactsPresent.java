/*
 * Fetches one page of the user's saved contacts under U030, using the stored user id and session
 * id, and passes the result to a ContactsView. A result of "0" goes to QueryCardSuccess with the
 * whole response; any other result or transport error goes to QueryCardFail with a message.
 */
package com.velroria.yuhuansmk.function.cardcharge.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.U030Req;
import com.velroria.yuhuansmk.function.cardcharge.bean.U030Resp;
import com.velroria.yuhuansmk.function.cardcharge.view.ContactsView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class ContactsPresent {
    HttpManager httpManager;
    public Context context;
    public ContactsView view;

    public ContactsPresent(Context context, ContactsView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    public void QueryCard(int page) {
        U030Req queryCardReq = new U030Req();
        RegisterResponly info = SharePerfUtils.getUserBean(context);
        queryCardReq.setUserId(info.getUserId() + "");
        queryCardReq.setTrcode(Constant.U030);
        // Page size is fixed at ten and sent as a string, as pageNum is, so page 3 is sent as
        // pageNum "3" with pageSize "10"; the caller decides which page to ask for next.
        queryCardReq.pageSize = "10";
        queryCardReq.setSes_id(info.ses_id);
        queryCardReq.pageNum = page + "";
        httpManager.postExecute(queryCardReq, Constant.HOST + "/" + queryCardReq.getTrcode(), new ResultCallBack<U030Resp>() {
            @Override
            public void onSuccess(U030Resp o) {
                if (o.getResult().equals("0")) {
                    view.QueryCardSuccess(o);
                } else {
                    view.QueryCardFail(o.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.QueryCardFail(msg);
            }
        });
    }

}
