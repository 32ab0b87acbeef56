/*
 * Builds and posts the totals query for the signed-in user, then reports to a MoneyCensusPreInter.
 * getData takes the date range and query type and adds userId and ses_id from SharePerfUtils. It
 * sends the request to the U025 path. Replies with result "0" go to moneyOnSuc, and everything
 * else, including transport errors, goes to moneyOnFailure.
 */
package com.velroria.yuhuansmk.function.bill.present;

import android.content.Context;
import android.text.TextUtils;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusRequest;
import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class MoneyCensusPresent {
    MoneyCensusPreInter preInter;
    HttpManager httpManager;
    private final Context context;

    public MoneyCensusPresent(Context context,MoneyCensusPreInter preInter) {
        this.preInter = preInter;
        this.context=context;
        httpManager=HttpManager.getInstance(context);
    }

    public void getData(String start, String end,String type) {
        MoneyCensusRequest moneyCensusRequest = new MoneyCensusRequest();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        // Same conversion as ConsumePresent: the user id is joined with "" to make text.
        moneyCensusRequest.userId=userBean.getUserId()+"";
        moneyCensusRequest.ses_id=userBean.ses_id;
        // TextUtils.isEmpty treats null and "" alike. When start is empty, end is dropped even if
        // it was given, and the request carries no dates.
        if(!TextUtils.isEmpty(start)){
            moneyCensusRequest.startDate=start;
            moneyCensusRequest.endDate=end;
        }
        // type is sent whether or not dates are set, and a null type leaves the field null.
        moneyCensusRequest.queryType=type;
        httpManager.postExecute(moneyCensusRequest, Constant.HOST + "/" + Constant.U025,
               new ResultCallBack<MoneyCensusResponly>() {
                    @Override
                    public void onSuccess(MoneyCensusResponly results) {
                        // With "0" as the receiver of equals, a null result code is treated as
                        // failure rather than throwing.
                        if("0".equals(results.getResult())){
                            preInter.moneyOnSuc(results);
                        }else{
                            preInter.moneyOnFailure(results.getMsg());
                        }

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        preInter.moneyOnFailure(errorMsg);
                    }
                });
    }
}
