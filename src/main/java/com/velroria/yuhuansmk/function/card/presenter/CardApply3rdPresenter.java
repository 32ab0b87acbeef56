/*
 * Loads the lookup data for the third application step: nation, trade and career lists,
 * application areas, banks in an area, bank branch areas, and an applicant's saved application
 * data. Each method builds a request, posts it to HOST + "/" + trcode through the HttpManager
 * taken from getInstance, and reports to the CardApply3rdView. A result of "0" goes to a success
 * method, and other results or HttpManager errors go to a fail method. The bank lookups take ids
 * as parameters, so the view has to pick an area, and then a bank, from earlier replies before
 * calling them.
 */
package com.velroria.yuhuansmk.function.card.presenter;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.card.bean.ApplyAreaResp;
import com.velroria.yuhuansmk.function.card.bean.ApplyBankReq;
import com.velroria.yuhuansmk.function.card.bean.ApplyBankResp;
import com.velroria.yuhuansmk.function.card.bean.ApplyInfoResp;
import com.velroria.yuhuansmk.function.card.bean.BankAreaReq;
import com.velroria.yuhuansmk.function.card.bean.BankAreaResp;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowReq;
import com.velroria.yuhuansmk.function.card.bean.CareerResp;
import com.velroria.yuhuansmk.function.card.bean.NationResp;
import com.velroria.yuhuansmk.function.card.bean.NullReq;
import com.velroria.yuhuansmk.function.card.bean.TradeResp;
import com.velroria.yuhuansmk.function.card.view.CardApply3rdView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class CardApply3rdPresenter {
    public Context context;
    public CardApply3rdView view;
    HttpManager httpManager;


    /**
     * Keeps the view for the callbacks to use; it is never replaced, so it must stay valid while
     * any request is still outstanding.
     */
    public CardApply3rdPresenter(Context context,CardApply3rdView v){
        this.context=context;
        this.view=v;
        httpManager=HttpManager.getInstance(context);
    }
    /**
     * NullReq carries only a trcode, so this lookup has no parameters and every call asks for the
     * same list.
     */
    public void queryNation(){
        NullReq req=new NullReq();
        req.trcode=Constant.F026;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<NationResp>() {
            @Override
            public void onSuccess(NationResp response) {
                // Non-"0" results pass the server message to the view instead of the response
                // body.
                if (!response.getResult().equals("0")){
                    view.queryNationFail(response.getMsg());
                }else {
                    view.queryNationSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryNationFail(fail);
            }
        });
    }

    /**
     * Same parameterless NullReq pattern as queryNation, with a different trcode selecting the
     * trade list.
     */
    public void queryTrade(){
        NullReq req=new NullReq();
        req.trcode=Constant.F031;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<TradeResp>() {
            @Override
            public void onSuccess(TradeResp response) {
                if (!response.getResult().equals("0")){
                    view.queryNationFail(response.getMsg());
                }else {
                    view.queryTradeSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryNationFail(fail);
            }
        });
    }

    /**
     * Also a parameterless NullReq lookup; only the trcode tells it apart from the nation and
     * trade calls.
     */
    public void queryCareer(){
        NullReq req=new NullReq();
        req.trcode=Constant.F032;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<CareerResp>() {
            @Override
            public void onSuccess(CareerResp response) {
                if (!response.getResult().equals("0")){
                    view.queryNationFail(response.getMsg());
                }else {
                    view.queryCareerSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryNationFail(fail);
            }
        });
    }

    /**
     * Fetches the list of areas whose ids the view later passes to queryBank and queryBankArea.
     */
    public void queryArea(){
        NullReq req=new NullReq();
        req.trcode=Constant.F029;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<ApplyAreaResp>() {
            @Override
            public void onSuccess(ApplyAreaResp response) {
                if (!response.getResult().equals("0")){
                    view.queryAreaFail(response.getMsg());
                }else {
                    view.queryAreaSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryAreaFail(fail);
            }
        });
    }

    /**
     * areaId is sent as regionId, so the banks returned are limited to that region; the value is
     * passed through without being checked here.
     */
    public void queryBank(String areaId){
        ApplyBankReq req=new ApplyBankReq();
        req.trcode=Constant.F030;
        req.regionId=areaId;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<ApplyBankResp>() {
            @Override
            public void onSuccess(ApplyBankResp response) {
                if (!response.getResult().equals("0")){
                    view.queryBankFail(response.getMsg());
                }else {
                    view.queryBankSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryBankFail(fail);
            }
        });
    }

    /**
     * Needs both a region and a bank id, so the view must call it after picking an area and a
     * bank. Neither value is checked before sending.
     */
    public void queryBankArea(String areaId,String bankId){
        BankAreaReq req=new BankAreaReq();
        req.trcode=Constant.F025;
        req.regionId=areaId;
        req.bankId=bankId;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BankAreaResp>() {
            @Override
            public void onSuccess(BankAreaResp response) {
                if (!response.getResult().equals("0")){
                    view.queryBankAreaFail(response.getMsg());
                }else {
                    view.queryBankAreaSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryBankAreaFail(fail);
            }
        });
    }

    /**
     * Reuses the CardApplyAllowReq type from the eligibility check, with name and certNo but a
     * different trcode, to fetch stored application details.
     */
    public void queryApplyData(String name,String certNo){
        CardApplyAllowReq req=new CardApplyAllowReq();
        req.trcode=Constant.F028;
        req.name=name;
        req.certNo=certNo;
        httpManager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<ApplyInfoResp>() {
            @Override
            public void onSuccess(ApplyInfoResp response) {
                if (!response.getResult().equals("0")){
                    view.queryApplyDataFail(response.getMsg());
                }else {
                    view.queryApplyDataSuccess(response);
                }
            }

            @Override
            public void onFail(String fail) {
                view.queryApplyDataFail(fail);
            }
        });
    }
}
