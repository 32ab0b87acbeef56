/*
 * Serves as the network layer for the main electric-bike screen: each public method sends one
 * numbered transaction and reports the answer to a HomeBikeView. Every method sets trcode and
 * termId (the Android ID from DeviceUtils) on a request and posts it through the HttpManager taken
 * in the constructor to Constant.HOST + "/" + trcode. In the ResultCallBack it passes the typed
 * reply to a view method named after the transaction, and most methods hand failures to view.Fail.
 * getToken, F119, F110 and F120 build their own request; the others overwrite fields on the
 * caller's F115Request. No method calls another, and the only shared state is the view and the
 * HttpManager.
 */
package com.velroria.yuhuansmk.function.electbike.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.electbike.bean.F100Resopnly;
import com.velroria.yuhuansmk.function.electbike.bean.F102Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F103Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F104Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F107Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F109Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F110Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F111Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F111Rquest;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F117Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F118Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F119Request;
import com.velroria.yuhuansmk.function.electbike.bean.F119Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F120Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F121Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F123Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F124Responly;
import com.velroria.yuhuansmk.function.electbike.viewmodel.HomeBikeView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.intcreator.commmon.android.util.DeviceUtils;

public class HomeBikePresent {
    HttpManager httpManager;
    Context context;
    HomeBikeView view;

    /**
     * Keeps the view for every callback and takes the HttpManager from
     * HttpManager.getInstance(context), so all requests in this class go through that one manager.
     */
    public HomeBikePresent(Context context, HomeBikeView view) {
        this.context = context;
        this.view = view;
        httpManager = HttpManager.getInstance(context);
    }

    //F111 取token
    public void getToken() {
        // Uses a fresh F111Rquest, so getToken needs no input from the caller. The reply arrives
        // as F111Responly through view.F1111Scuess.
        final F111Rquest f111Rquest = new F111Rquest();
        f111Rquest.trcode = Constant.F111;
        f111Rquest.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f111Rquest, Constant.HOST + "/" + f111Rquest.trcode, new ResultCallBack<F111Responly>() {
            @Override
            public void onSuccess(F111Responly tokenResponly) {
                view.F1111Scuess(tokenResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    //F115 获取服务信息
    public void getServiceMessage(F115Request f111Rquest) {
        // Despite the parameter name, the object is an F115Request. It is sent under
        // Constant.F115, and its reply, only a BaseResponly, reaches view.F1115Scuess.
        f111Rquest.trcode = Constant.F115;
        f111Rquest.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f111Rquest, Constant.HOST + "/" + f111Rquest.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly baseResponly) {
                view.F1115Scuess(baseResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F119(String electricPin) {
        // Builds its own F119Request and copies the PIN string onto it without checks. The typed
        // F119Responly reply goes to view.F1119Scuess.
        F119Request f119Request = new F119Request();
        f119Request.trcode = Constant.F119;
        f119Request.termId = DeviceUtils.getAndroidID();
        f119Request.electricPin = electricPin;
        httpManager.postExecute(f119Request, Constant.HOST + "/" + f119Request.trcode, new ResultCallBack<F119Responly>() {
            @Override
            public void onSuccess(F119Responly baseResponly) {
                view.F1119Scuess(baseResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F1100(F115Request f1100Request) {
        // The transaction code written, and used as the URL path, is Constant.F100. The
        // F100Resopnly reply goes to view.F100Scuess.
        f1100Request.trcode = Constant.F100;
        f1100Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f1100Request, Constant.HOST + "/" + f1100Request.trcode, new ResultCallBack<F100Resopnly>() {
            @Override
            public void onSuccess(F100Resopnly baseResponly) {
                view.F100Scuess(baseResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F123(F115Request f115Request) {
        // Sends the same transaction that BikeRuleModel.F123 sends, but routes the F123Responly to
        // this screen's view.F123Scuess.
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

    public void F124(F115Request f115Request) {
        // After this line trcode holds Constant.F124, so the post goes to Constant.HOST followed
        // by "/" and that same value, and the F124Responly goes to view.F124Scuess.
        f115Request.trcode = Constant.F124;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F124Responly>() {
            @Override
            public void onSuccess(F124Responly baseResponly) {
                view.F124Scuess(baseResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F102(F115Request fReqponly) {
        // Overwrites the caller's trcode and termId before posting, so an F115Request passed here
        // and then to another method is stamped again each time. The reply is read as
        // F102Responly.
        fReqponly.trcode = Constant.F102;
        fReqponly.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fReqponly, Constant.HOST + "/" + fReqponly.trcode, new ResultCallBack<F102Responly>() {
            @Override
            public void onSuccess(F102Responly f102Responly) {
                view.F102Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    /**
     * Follows the same steps as F102 but under Constant.F103, with the reply typed as F103Responly
     * and handed to view.F103Scuess.
     */
    public void F103(F115Request fReqponly) {
        fReqponly.trcode = Constant.F103;
        fReqponly.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fReqponly, Constant.HOST + "/" + fReqponly.trcode, new ResultCallBack<F103Responly>() {
            @Override
            public void onSuccess(F103Responly f103Responly) {
                view.F103Scuess(f103Responly);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public void F104(F115Request fReqponly) {
        // The success variable is named f102Responly, but here it holds the F104Responly for this
        // call, which is passed to view.F104Scuess.
        fReqponly.trcode = Constant.F104;
        fReqponly.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fReqponly, Constant.HOST + "/" + fReqponly.trcode, new ResultCallBack<F104Responly>() {
            @Override
            public void onSuccess(F104Responly f102Responly) {
                view.F104Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F105(F115Request fReqponly) {
        // F105 expects only a BaseResponly, so view.F105Scuess receives no transaction-specific
        // body.
        fReqponly.trcode = Constant.F105;
        fReqponly.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(fReqponly, Constant.HOST + "/" + fReqponly.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly f102Responly) {
                view.F105Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F116(F115Request f115Request) {
        // Like F105, F116 replies with a plain BaseResponly. Success goes to view.F116Scuess and
        // any failure message goes to view.Fail.
        f115Request.trcode = Constant.F116;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly f102Responly) {
                view.F116Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F107(F115Request f115Request) {
        // ReturnBikeModel sends the same F107 transaction in the same way. Here the F107Responly
        // goes to HomeBikeView.F107Scuess.
        f115Request.trcode = Constant.F107;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F107Responly>() {
            @Override
            public void onSuccess(F107Responly f102Responly) {
                view.F107Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F109(F115Request f115Request) {
        // ReturnBikeModel.F109 also sends this transaction. This copy reports an F109Responly to
        // HomeBikeView.F109Scuess.
        f115Request.trcode = Constant.F109;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F109Responly>() {
            @Override
            public void onSuccess(F109Responly f102Responly) {
                view.F109Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F122(F115Request f115Request) {
        // Posts the caller's request under Constant.F122 and reports a BaseResponly through
        // view.F122Scuess.
        f115Request.trcode = Constant.F122;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly f102Responly) {
                view.F122Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F101(F115Request f115Request) {
        // F101 uses the caller's F115Request and a BaseResponly result, delivered to
        // view.F101Scuess.
        f115Request.trcode = Constant.F101;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly f102Responly) {
                view.F101Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F118(F115Request f115Request) {
        // The reply is typed as F118Responly, and the view method receiving it is spelled
        // F118SUcess.
        f115Request.trcode = Constant.F118;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F118Responly>() {
            @Override
            public void onSuccess(F118Responly f118Responly) {
                view.F118SUcess(f118Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F117(F115Request f115Request) {
        // Sends the same transaction as BikeOrderModel.F117, here reporting the F117Responly to
        // HomeBikeView.F117Scues.
        f115Request.trcode = Constant.F117;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F117Responly>() {
            @Override
            public void onSuccess(F117Responly f102Responly) {
                view.F117Scues(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F110() {
        // Reuses the F111Rquest type that getToken builds, but with trcode Constant.F110. The post
        // therefore goes to HOST + "/" + that code, and the reply is read as F110Responly.
        final F111Rquest f111Rquest = new F111Rquest();
        f111Rquest.trcode = Constant.F110;
        f111Rquest.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f111Rquest, Constant.HOST + "/" + f111Rquest.trcode, new ResultCallBack<F110Responly>() {
            @Override
            public void onSuccess(F110Responly tokenResponly) {
                view.F110Scuess(tokenResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F120(String id) {
        // The only method here that fills serviceId itself. A new F115Request receives the given
        // id, so callers pass just the id string rather than a prepared request.
        final F115Request f111Rquest = new F115Request();
        f111Rquest.trcode = Constant.F120;
        f111Rquest.termId = DeviceUtils.getAndroidID();
        f111Rquest.serviceId = id;
        httpManager.postExecute(f111Rquest, Constant.HOST + "/" + f111Rquest.trcode, new ResultCallBack<F120Responly>() {
            @Override
            public void onSuccess(F120Responly baseResponly) {
                view.F120Scuess(baseResponly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }

    public void F121(F115Request f115Request) {
        // Posts the caller's request under Constant.F121 and passes the F121Responly to
        // view.F121Scuess; failures go to view.Fail.
        f115Request.trcode = Constant.F121;
        f115Request.termId = DeviceUtils.getAndroidID();
        httpManager.postExecute(f115Request, Constant.HOST + "/" + f115Request.trcode, new ResultCallBack<F121Responly>() {
            @Override
            public void onSuccess(F121Responly f102Responly) {
                view.F121Scuess(f102Responly);
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
