/*
 * Handles the photo upload and download for the fourth application step. Photos are sent as base64
 * text under a zpName key, either encoded here from a file path or given already encoded.
 * downloadImage fetches a photo back by the same kind of zpName key. Every reply goes to the
 * CardApply4thView, with result "0" as success.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.card.bean.ImageDownloadReq;
import com.velroria.yuhuansmk.function.card.bean.ImageDownloadResp;
import com.velroria.yuhuansmk.function.card.bean.ImageUploadReq;
import com.velroria.yuhuansmk.function.card.view.CardApply4thView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.utils.BitmapUtil;

public class CardApply4thPresenter {
    public Context context;
    public CardApply4thView view;
    HttpManager httpManager;


    public CardApply4thPresenter(Context context,CardApply4thView v){
        this.context=context;
        this.view=v;
        httpManager=HttpManager.getInstance(context);
    }

    /**
     * zp is a file path. BitmapFactory.decodeFile decodes the whole image at full size, with no
     * sampling options, on the calling thread before the request is sent. decodeFile returns null
     * when the file can't be read or decoded, and that null is what reaches BitmapUtil.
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
     * Skips the decode step: base64 must already be the encoded image text, and it is sent as is
     * with the same trcode and type as uploadImage.
     */
    public void uploadImageWithbase64(String name,String base64){
        ImageUploadReq req=new ImageUploadReq();
        req.trcode=Constant.F021;
        req.zpName=name;
        req.zp= base64;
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
     * Uses a separate trcode and needs only zpName; the response object is handed to the view
     * whole.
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
