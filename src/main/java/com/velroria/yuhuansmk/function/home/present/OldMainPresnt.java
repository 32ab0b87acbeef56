/*
 * Posts a user message query to the server and passes the reply to an OldMainView.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.view.OldMainView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class OldMainPresnt {
    HttpManager httpManager;
    private Context context;
    OldMainView view;
    public OldMainPresnt(Context context,OldMainView view){
        this.context=context;
        this.view=view;
        httpManager=HttpManager.getInstance(context);
    }

    /**
     * Every decoded reply goes to queryMessageScuess without a result-code check, so the view must
     * inspect the reply itself; only transport failures reach queryMessageFaluer. The URL ends
     * with the request's trcode, which the caller must set.
     */
    public void queryMessage(UserMessageRequest request){
       httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<UserMessageResponly>() {
           @Override
           public void onSuccess(UserMessageResponly userMessageResponly) {
                 view.queryMessageScuess(userMessageResponly);
           }

           @Override
           public void onFail(String msg) {
                view.queryMessageFaluer(msg);
           }
       });
    }
}
