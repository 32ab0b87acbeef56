/*
 * Presenter for the main screen: queryMessage, queryLS07 and UpApp pass their requests to a
 * HomeModel with this presenter as the callback, and each callback forwards the reply or message
 * to MainView under the same or a near-identical name.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.home.bean.LS07Request;
import com.velroria.yuhuansmk.function.home.bean.UpAppRequest;
import com.velroria.yuhuansmk.function.home.bean.UpAppResponly;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.model.HomeModel;
import com.velroria.yuhuansmk.function.home.view.MainView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class MainPrenest implements MainPreInter {
    HomeModel model;
    private final Context mcontext;
    private final MainView view;

    public MainPrenest(Context context, MainView view) {
        this.mcontext =context;
        this.view=view;
        // A new HomeModel is built for each presenter from the context the caller passed in.
        model= new HomeModel(context);
    }

    public void queryMessage(UserMessageRequest request) {
        model.queryMessage(request,this);
    }
    /**
     * The only LS07 path to the view here is getLS07Success, since MainPreInter declares no LS07
     * failure callback.
     */
    public void queryLS07(LS07Request request) {
        model.getLS07(request,this);
    }

    public void UpApp(UpAppRequest request) {
        model.upApp(request,this);
    }
    @Override
    public void queryMessageScuess(UserMessageResponly data) {
        view.queryMessageScuess(data);
    }

    @Override
    public void queryMessageFaluer(String msg) {
        view.queryMessageFaluer(msg);
    }

    @Override
    public void UpAppOnScuess(UpAppResponly data) {
        view.UpAppOnScuess(data);
    }

    @Override
    public void UpAppOnFail(String msg) {
        view.UpAppOnFail(msg);
    }

    @Override
    public void getLs07Success(BaseResponly data) {
        view.getLS07Success(data);
    }

}
