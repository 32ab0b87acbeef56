/*
 * Sends a request to the U033 endpoint and reports the reply to a ShcView.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.U033Resp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class ShcPresent {
    private Context mcontext;
    private ShcView view;
    HttpManager httpManager;
    public ShcPresent(Context mcontext,ShcView view){
        this.mcontext=mcontext;
        this.view=view;
        httpManager=HttpManager.getInstance(mcontext);

    }
    public void U033(){
        BaseRequest request=new BaseRequest();
        // The URL uses Constant.U033 directly rather than a trcode on the request, because this
        // code sets no fields on the BaseRequest.
        httpManager.postExecute(request,Constant.HOST+"/"+Constant.U033,new ResultCallBack<U033Resp>(){
            @Override
            public void onSuccess(U033Resp u033Resp) {
                // Result "0" goes to getU033Success. A non-zero reply's message and a transport
                // failure both go to Fail.
                if (u033Resp.getResult().equals("0")){
                    view.getU033Success(u033Resp);
                }else {
                    view.Fail(u033Resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.Fail(msg);
            }
        });
    }
}
