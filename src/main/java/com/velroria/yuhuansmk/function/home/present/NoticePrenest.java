/*
 * Fetches notices through HomeModel and relays the outcome to a NoticeView. getNotice hands the
 * request to the model with this presenter as the NoticePreInter callback, and the two callback
 * methods forward their argument unchanged to the view.
 */
package com.velroria.yuhuansmk.function.home.present;

import android.content.Context;

import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.model.HomeModel;
import com.velroria.yuhuansmk.function.home.view.NoticeView;

public class NoticePrenest implements NoticePreInter {
    private final Context mcontext;
    private final NoticeView view;
    HomeModel model;
    public NoticePrenest(Context mcontext, NoticeView view){
        this.mcontext=mcontext;
        this.view=view;
        model=new HomeModel(mcontext);

    }
    /**
     * Sends nothing itself; the model is given this object so it can report back.
     */
    public void getNotice(NoticeRequest request){
        model.queryNotice(request,this);
    }

    @Override
    public void getNoticeScuess(NoticeResponly noticeResponly) {
        view.getNoticeScuess(noticeResponly);
    }

    @Override
    public void getNoticeFailure(String msg) {
        view.getNoticeFailure(msg);
    }

}
