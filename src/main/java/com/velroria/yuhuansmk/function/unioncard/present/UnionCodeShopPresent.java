/*
 * Sends three requests and reports each to one UnionCodeShopView. Each method posts to HOST plus
 * the request's trcode and checks for result "0" before calling its own success method. Other
 * results send getMsg to getFild, and transport failures send their error text there too. The
 * calls share no state beyond the view and HttpManager, and nothing here orders them.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.L010Request;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionCodeShopPresent {
    private Context mcontext;
    private UnionCodeShopView view;
    HttpManager httpManager;

    public UnionCodeShopPresent(Context context,UnionCodeShopView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    /**
     * getL011 takes a UserMessageRequest but parses the reply as L010Resp, the same response type
     * as getL010. The view tells the two apart only by which success method is called.
     */
    public void getL011(UserMessageRequest request){
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<L010Resp>() {
            @Override
            public void onSuccess(L010Resp resp) {
                if( resp.getResult().equals("0")){
                    view.getL011Success(resp);
                }else {
                    view.getFild(resp.getMsg());
                }
            }
            @Override
            public void onFail(String e) {
                view.getFild(e);
            }
        });
    }

    public void getL010(L010Request request){
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<L010Resp>() {
            @Override
            public void onSuccess(L010Resp resp) {
                if( resp.getResult().equals("0")){
                    view.getL010Success(resp);
                }else {
                    view.getFild(resp.getMsg());
                }
            }
            @Override
            public void onFail(String e) {
                view.getFild(e);
            }
        });
    }
    /**
     * An AdBannerRequest is answered with an OP01Resp, as in UnionCodeMainPresent.getBanner. Here,
     * though, a non-zero result is routed to getFild instead of reaching the success callback.
     */
    public void getOp01(AdBannerRequest request){
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<OP01Resp>() {
            @Override
            public void onSuccess(OP01Resp resp) {
                if( resp.getResult().equals("0")){
                    view.getOP01Success(resp);
                }else {
                    view.getFild(resp.getMsg());
                }
            }
            @Override
            public void onFail(String e) {
                view.getFild(e);
            }
        });
    }

}
