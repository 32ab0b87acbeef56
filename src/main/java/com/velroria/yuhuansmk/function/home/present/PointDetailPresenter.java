/*
 * Looks up the details of one point by its branch id and reports the outcome to a PointDetailView
 * through the shared HttpManager.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.PointDetailReq;
import com.velroria.yuhuansmk.function.home.bean.PointDetailResp;
import com.velroria.yuhuansmk.function.home.view.PointDetailView;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;

public class PointDetailPresenter {
    public Context context;
    public PointDetailView view;
    HttpManager httpManager;
    public PointDetailPresenter(Context context,PointDetailView view){
        this.context=context;
        this.view=view;
        httpManager=HttpManager.getInstance(context);
    }
    /**
     * Builds the request here with the fixed trcode "OP05", which also becomes the URL path; only
     * brchId varies with the call.
     */
    public void QueryPointDetail(int brchId){
        PointDetailReq request = new PointDetailReq();
        request.trcode = "OP05";
        request.brchId = brchId;
        httpManager.postExecute(request, Constant.HOST+"/"+request.trcode, new ResultCallBack<PointDetailResp>() {
            @Override
            public void onSuccess(PointDetailResp model) {
                // A reply with result "0" goes to GetPointDetailSuccess. A non-zero reply's
                // message and a transport failure message both go to GetPointDetailFail, so the
                // view handles one failure path.
                if (model.getResult().equals("0")){
                    view.GetPointDetailSuccess(model);
                }else {
                    view.GetPointDetailFail(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.GetPointDetailFail(msg);

            }
        });

    }
}
