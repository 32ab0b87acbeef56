/*
 * Contract the home presenters call to fetch user info, notices, banners, sign data, menus and app
 * updates. queryMessage is overloaded by listener type, so a MainPreInter caller and a
 * MainFragmentPreInter caller reach different callbacks for the same request. Every method returns
 * void; results come back only through the listener passed in.
 */
package com.velroria.yuhuansmk.function.home.model;

import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.UpAppRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.present.MainFragmentPreInter;
import com.velroria.yuhuansmk.function.home.present.MainPreInter;
import com.velroria.yuhuansmk.function.home.present.MainPrenest;
import com.velroria.yuhuansmk.function.home.present.NoticePreInter;

public interface HomeModelInter {
    void queryMessage(UserMessageRequest request, MainPreInter lisenter);
    void queryNotice(NoticeRequest request, NoticePreInter lisenter);
    void getBanner(AdBannerRequest request, MainFragmentPreInter lisenter);
    void queryMessage(UserMessageRequest request, MainFragmentPreInter lisenter);
    void A001(int flag, MainFragmentPreInter lisenter);
    void A002(DzsbBean data, MainFragmentPreInter lisenter);
    void LS01(UserMessageRequest data,MainFragmentPreInter lisenter);
    void SC001(UserMessageRequest data,MainFragmentPreInter lstener);
    void upApp(UpAppRequest request, MainPrenest view);
}
