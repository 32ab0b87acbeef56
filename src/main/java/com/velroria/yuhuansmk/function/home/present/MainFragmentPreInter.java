/*
 * Callbacks that MainFragmentPresent implements and passes to HomeModel. Besides the reply and
 * failure methods for banner, user message, sign, menu and SC001, and the notice callbacks
 * inherited from NoticePreInter, it declares getSign and A002, which the presenter uses to start
 * further model requests instead.
 */
package com.velroria.yuhuansmk.function.home.present;

import com.velroria.yuhuansmk.function.home.bean.AdBannerResponly;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.SC001Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;

public interface MainFragmentPreInter extends NoticePreInter{
    void getBannerSCuess(AdBannerResponly data);
    void getBannerFailure(String message);
    void queryMessageScuess(UserMessageResponly data);
    void queryMessageFaluer(String message);
    void getSign(int signNo);
    void returnSignData(ElecSignResp data);
    void returnFail(String failMsg);
    void A002(DzsbBean data);

    void LS01(MeunResp responly);
    void SC001Success(SC001Resp responly);
}
