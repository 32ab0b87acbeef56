/*
 * Sends the code feature's server requests (bus card list, default pay card, bus code, bus bill,
 * card binding and two U035Req calls) and routes each reply to a presenter callback. Every method
 * posts its request bean through one shared HttpManager to Constant.HOST plus "/" plus the bean's
 * trcode, so the trcode the caller sets decides the endpoint. On success the parsed response
 * object goes to the listener unchanged, and on failure only the message string does; the model
 * itself never reads the result field. Each presenter builds its own CodeModel and passes itself
 * as the listener.
 */
package com.velroria.yuhuansmk.function.code.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.code.bean.BlindCardRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.code.bean.BusCodeRequest;
import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardRequest;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.function.code.bean.U035Req;
import com.velroria.yuhuansmk.function.code.present.BlindCardPreInter;
import com.velroria.yuhuansmk.function.code.present.BusBillPreInter;
import com.velroria.yuhuansmk.function.code.present.BusCodePreInter;
import com.velroria.yuhuansmk.function.code.present.CardListPreInter;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CodeModel implements CodeModelInter {

    private final Context context;
    /**
     * Fetched once in the constructor and reused by every request method below.
     */
    HttpManager httpManager;

    public CodeModel(Context context) {
        this.context = context;
        httpManager = HttpManager.getInstance(context);
    }

    /*
     * 查询公交卡列表
     */
    @Override
    public void queryCard(UserMessageRequest request, final CardListPreInter listener) {
        // For example, a request whose trcode is Constant.U009 is posted to Constant.HOST + "/" +
        // Constant.U009; every method here builds its URL by this same rule.
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BusCardResponly>() {
            @Override
            public void onSuccess(BusCardResponly response) {
                // The reply is forwarded as parsed, so a non-zero result still arrives through
                // queryCardScuess and must be checked by whoever consumes it.
                listener.queryCardScuess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.queryCardFailure(msg);
            }
        });
    }

    /*
     * 设置默认支付卡
     */
    @Override
    public void setPayCard(SetPayCardRequest request, final CardListPreInter listener) {
        // The reply is parsed as SetPayCardResponly, and both outcomes go to the CardListPreInter
        // pay card callbacks.
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<SetPayCardResponly>() {
            @Override
            public void onSuccess(SetPayCardResponly response) {
                listener.setPayCarfScuess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.setPayCardFailurre(msg);
            }
        });
    }


    /*
     * 公交扣费码申请
     */
    @Override
    public void getBusCode(BusCodeRequest request, final BusCodePreInter listener) {
        // BusCodePrenest.getCode is the shown caller, and it passes the BusCodeResponly on to its
        // view.
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BusCodeResponly>() {
            @Override
            public void onSuccess(BusCodeResponly response) {
                listener.getCodeScuess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.getCodeFailure(msg);
            }
        });
    }


    /**
     * Fetches the bus bill with the same post-and-forward steps; replies reach
     * BusBillPreInter.getBillScuess or getBillFailure.
     */
    @Override
    public void getBusBill(BusBillRequest request, final BusBillPreInter listener) {

        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BusBillResponly>() {
            @Override
            public void onSuccess(BusBillResponly response) {
                listener.getBillScuess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.getBillFailure(msg);
            }
        });
    }

    /*
     * 公交卡绑定
     */
    @Override
    public void blindCard(BlindCardRequest request, final BlindCardPreInter listener) {
        // The reply is parsed into the base BaseResponly type rather than a dedicated response
        // class.
        httpManager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                listener.blindCardScuess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.blindCardFailure(msg);
            }
        });
    }

    @Override
    public void getU035Card(U035Req request, final CardListPreInter listener) {
        // Builds the URL with the getTrcode() accessor, not a trcode field; success is reported
        // through deleteCardSuccess, which is how CardListPrenest.deleteCard hears back.
        httpManager.postExecute(request, Constant.HOST + "/" + request.getTrcode(), new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                listener.deleteCardSuccess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.deleteCardFailure(msg);
            }
        });
    }

    @Override
    public void getU036Card(U035Req request, final CardListPreInter listener) {
        // Uses the same request type and URL rule as getU035Card, so only the trcode the caller
        // put in the U035Req selects the endpoint; success is reported through gsCardSuccess.
        httpManager.postExecute(request, Constant.HOST + "/" + request.getTrcode(), new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                listener.gsCardSuccess(response);
            }

            @Override
            public void onFail(String msg) {
                listener.deleteCardFailure(msg);
            }
        });
    }
}
