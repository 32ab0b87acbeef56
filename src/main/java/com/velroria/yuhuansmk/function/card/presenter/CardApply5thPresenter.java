/*
 * Uploads and downloads photos for the fifth application step, using the same request types and
 * trcodes as the fourth step's presenter. uploadImage encodes a local file to base64 and posts it
 * under a zpName key. downloadImage asks for a photo by zpName. Replies go to the
 * CardApply5thView, where result "0" means success and anything else is failure.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.card.bean.ImageDownloadReq;
import com.velroria.yuhuansmk.function.card.bean.ImageDownloadResp;
import com.velroria.yuhuansmk.function.card.bean.ImageUploadReq;
import com.velroria.yuhuansmk.function.card.view.CardApply5thView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.utils.BitmapUtil;

public class CardApply5thPresenter {
    public Context context;
    public CardApply5thView view;
    HttpManager httpManager;


    public CardApply5thPresenter(Context context,CardApply5thView v){
        this.context=context;
        this.view=v;
        httpManager=HttpManager.getInstance(context);
    }

    /**
     * Decodes the file at path zp to a Bitmap, then to base64, before posting. An unreadable path
     * makes decodeFile return null, and that null is passed on to BitmapUtil.
     */
    public void uploadImage(String name,String zp){
        ImageUploadReq req=new ImageUploadReq();
        req.trcode=Constant.F021;
        req.zpName=name;
        req.zp= BitmapUtil.getBitmapStrBase64(BitmapFactory.decodeFile(zp));
        req.type="1";
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly response) {
                if (!response.getResult().equals("0")){
                    view.ImageUploadFail(response.getMsg());
                }else {
                    view.ImageUploadSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.ImageUploadFail(fail);
            }
        });
    }

    /**
     * Only zpName is sent; a non-"0" result shows the server message through ImageDownloadFail.
     */
    public void downloadImage(String zpName){
        ImageDownloadReq req=new ImageDownloadReq();
        req.trcode=Constant.F024;
        req.zpName=zpName;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<ImageDownloadResp>() {
            @Override
            public void onSuccess(ImageDownloadResp response) {
                if (!response.getResult().equals("0")){
                    view.ImageDownloadFail(response.getMsg());
                }else {
                    view.ImageDownloadSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.ImageDownloadFail(fail);
            }
        });
    }
}
