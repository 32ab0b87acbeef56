/*
 * Sends an OCR request and reports the outcome to an AuthOcrView. getOcr posts the request to
 * Constant.HOST + "/" + its trcode through the shared HttpManager. A response whose result is "0"
 * goes whole to AuthOcrSuccess. Any other result sends its message to AuthOcrFail, and a transport
 * failure passes its error string to the same method.
 */
package com.velroria.yuhuansmk.function.auth.model;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.auth.view.AuthOcrView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class AuthOcrPresenter {
    public Context context;
    public AuthOcrView ocrView;
    HttpManager httpManager;

    public AuthOcrPresenter(Context context, AuthOcrView ocrView){
        this.context = context;
        this.ocrView = ocrView;
        httpManager = HttpManager.getInstance(context);
    }

    /**
     * The caller must set trcode before calling, because it forms the URL path; a null trcode
     * would produce a path ending in "null".
     */
    public void getOcr(Ocr01Req req){
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<Ocr01Resp>() {
            @Override
            public void onSuccess(Ocr01Resp ocr01Resp) {
                // equals is called on getResult(), so the response must carry a non-null result.
                if (ocr01Resp.getResult().equals("0")) {
                    ocrView.AuthOcrSuccess(ocr01Resp);
                } else {
                    ocrView.AuthOcrFail(ocr01Resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                ocrView.AuthOcrFail(error);
            }
        });
    }

}
