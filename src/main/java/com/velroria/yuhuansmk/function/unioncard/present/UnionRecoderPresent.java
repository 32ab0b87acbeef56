/*
 * Posts a RecoderListReq and delivers the RecoderListResp to a UnionRecoderView. query reads the
 * path from getTrcode, as the merchant presenters do, and sends result "0" to queryScuess. Other
 * results carry getMsg to Fail, and transport failures carry their error text there too.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListReq;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListResp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class UnionRecoderPresent {
    private Context mcontext;
    private UnionRecoderView  view;
    HttpManager httpManager;

    public UnionRecoderPresent(Context context,UnionRecoderView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    public void query(RecoderListReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.getTrcode(), new ResultCallBack<RecoderListResp>() {
            @Override
            public void onSuccess(RecoderListResp baseResponly) {
                // Any result other than the exact string "0", for example "1", is treated as a
                // failure with the server's message.
                if( baseResponly.getResult().equals("0")){
                    view.queryScuess(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                view.Fail(e);
            }
        });
    }
}
