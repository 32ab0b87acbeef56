/*
 * Presenter for BusCodeView that requests a bus code through CodeModel and also queries the user's
 * cards, sets the pay card and fetches a private key. Only getCode goes through the model, with
 * this class as listener. The other three post directly with HttpManager to Constant.HOST plus "/"
 * plus the request's trcode and report straight to the view. queryCard builds its own request from
 * the user bean that SharePerfUtils.getUserBean returns.
 */
package com.velroria.yuhuansmk.function.code.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.code.bean.BusCodeRequest;
import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;
import com.velroria.yuhuansmk.function.code.bean.PrivateKeyReq;
import com.velroria.yuhuansmk.function.code.bean.PrivateKeyResp;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardRequest;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.function.code.model.CodeModel;
import com.velroria.yuhuansmk.function.code.view.BusCodeView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class BusCodePrenest implements BusCodePreInter {
    private final Context mcontext;
    private final BusCodeView view;
    private final CodeModel model;

    public BusCodePrenest(Context context, BusCodeView view) {
        this.mcontext = context;
        this.view = view;
        model = new CodeModel(mcontext);
    }

    /**
     * Returns at once; the answer comes back through getCodeScuess or getCodeFailure below.
     */
    public void getCode(BusCodeRequest request) {
        model.getBusCode(request, this);
    }

    @Override
    public void getCodeScuess(BusCodeResponly response) {
        view.getCodeScuess(response);
    }

    @Override
    public void getCodeFailure(String msg) {
        view.getCodeFailure(msg);
    }

    /**
     * Fills userId and ses_id from the stored user bean, and "" + getUserId() turns whatever that
     * returns into text, so an id of 42 is sent as "42". The trcode is fixed to Constant.U009.
     */
    public void queryCard() {
        QueryCardReq req = new QueryCardReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(mcontext);
        req.userId = "" + userBean.getUserId();
        req.trcode = Constant.U009;
        req.ses_id = userBean.ses_id;
        HttpManager.getInstance(mcontext).postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<QueryCardResp>() {
            @Override
            public void onSuccess(QueryCardResp response) {
                // Unlike CodeModel, this callback checks the result: exactly "0" goes to
                // queryCardScuess, and any other value, e.g. "1", sends the server's msg to
                // queryCardFailure.
                if (response.getResult().equals("0")) {
                    view.queryCardScuess(response);
                } else {
                    view.queryCardFailure(response.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                // Network failures use the same view callback as non-zero results.
                view.queryCardFailure(msg);
            }
        });
    }

    /**
     * Posts the way CodeModel.setPayCard does but reports straight to BusCodeView, with no result
     * check.
     */
    public void setPayCard(SetPayCardRequest request) {
        HttpManager.getInstance(mcontext).postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<SetPayCardResponly>() {
            @Override
            public void onSuccess(SetPayCardResponly response) {
                view.setPayCarfScuess(response);
            }

            @Override
            public void onFail(String msg) {
                view.setPayCardFailurre(msg);
            }
        });
    }

    /**
     * Passes the parsed PrivateKeyResp to view.getPriKey without reading its result field.
     */
    public void getPriKey(PrivateKeyReq request) {
        HttpManager.getInstance(mcontext).postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<PrivateKeyResp>() {
            @Override
            public void onSuccess(PrivateKeyResp response) {
                view.getPriKey(response);
            }

            @Override
            public void onFail(String msg) {
                view.setPayCardFailurre(msg);
            }
        });

    }
}
