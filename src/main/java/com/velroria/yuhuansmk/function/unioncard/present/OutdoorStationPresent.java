/*
 * Posts an OurdoorStationReq and passes the OutdoorStationResp to an OutdoorStationView. getL009
 * reads the public trcode field for the endpoint path. Its callback then calls getCodeScuess when
 * the result is "0" and Fail with the server message otherwise.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.unioncard.bean.OurdoorStationReq;
import com.velroria.yuhuansmk.function.unioncard.bean.OutdoorStationResp;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class OutdoorStationPresent {
    private Context mcontext;
    private OutdoorStationView view;
    HttpManager httpManager;

    public OutdoorStationPresent(Context context,OutdoorStationView view){
        mcontext=context;
        this.view=view;
        httpManager = HttpManager.getInstance(mcontext);
    }

    public void getL009(OurdoorStationReq req){
        httpManager.postExecute(req, Constant.HOST+"/"+req.trcode, new ResultCallBack<OutdoorStationResp>() {
            @Override
            public void onSuccess(OutdoorStationResp baseResponly) {
                if( baseResponly.getResult().equals("0")){
                    view.getCodeScuess(baseResponly);
                }else {
                    view.Fail(baseResponly.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                // Failures reported by HttpManager land here with their own text and reach the
                // same Fail as a non-zero server result, so the view cannot tell the two apart by
                // method alone.
                view.Fail(e);
            }
        });
    }
	    
}
