/*
 * Fetches the consumption list for the signed-in user and reports to a CosumePreInter. getData
 * fills userId and ses_id from the user stored by SharePerfUtils and posts to the U024 path. A
 * reply counts as success only when getResult equals "0".
 */
package com.velroria.yuhuansmk.function.bill.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.bill.bean.ConSumeRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

public class ConsumePresent {
    CosumePreInter cosumePreInter;
    HttpManager httpManager;
    private final Context context;

    public ConsumePresent(CosumePreInter cosumePreInter, Context context) {
        this.cosumePreInter = cosumePreInter;
        this.context=context;
        httpManager=HttpManager.getInstance(context);
    }

    public void getData(ConSumeRequest consumeRequest) {
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        // The user id is joined with "" to make a string, so 42 becomes "42". Any values the
        // caller put in these two fields are replaced.
        consumeRequest.userId=userBean.getUserId()+"";
        consumeRequest.ses_id=userBean.ses_id;
        httpManager.postExecute(consumeRequest, Constant.HOST + "/" + Constant.U024,
                new ResultCallBack<BusBillResponly>() {
                    @Override
                    public void onSuccess(BusBillResponly results) {
                        // Putting "0" first in equals means a null result code falls to the
                        // failure branch instead of throwing.
                        if("0".equals(results.getResult())){
                            cosumePreInter.moneyOnSuc(results);
                        }else{
                            // A rejected reply and a transport failure both reach moneyOnFailure,
                            // with only the message to tell them apart.
                            cosumePreInter.moneyOnFailure(results.getMsg());
                        }

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        cosumePreInter.moneyOnFailure(errorMsg);
                    }
                });
    }
}
