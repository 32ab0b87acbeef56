/*
 * Sends an edited mailing address for the stored user to the server and reports the outcome to an
 * AddressChangeView. The context is kept because changeAddr reads the user bean from it on every
 * call, and the HttpManager is taken once in the constructor.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.UserMsgEditReq;
import com.velroria.yuhuansmk.function.home.view.AddressChangeView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class AddressChangePresenter {

    HttpManager httpManager;
    public Context context;
    public AddressChangeView view;
    public AddressChangePresenter(Context mcontext, AddressChangeView view){
        this.context=mcontext;
        this.view=view;
        httpManager= HttpManager.getInstance(context);
    }
    /**
     * Builds a U017 request from the address parts plus the stored user's id and session, then
     * posts it to HOST, a slash and the trcode.
     */
    public void changeAddr(String province,String city,String county,String town,String letterAddr){
        UserMsgEditReq req= new UserMsgEditReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.trcode= Constant.U017;
        req.userId=userBean.getUserId()+"";
        req.province=province;
        req.city=city;
        req.town=town;
        // The county argument travels in the region field, while town keeps its own field.
        req.region=county;
        req.letterAddr=letterAddr;
        req.ses_id= userBean.getSes_id();
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly data) {
                // Only result "0" counts as success; a non-zero result and a transport failure
                // both end in changeAddrFail with a message.
                if(data.getResult().equals("0")){
                    view.changeAddrSuccess(data);
                }else{
                    view.changeAddrFail(data.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.changeAddrFail(msg);
            }
        });
    }
}
