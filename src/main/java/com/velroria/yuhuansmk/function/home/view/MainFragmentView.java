/*
 * Callbacks for the home fragment. Unread-message queries, banner ads, menu data, SC001 results
 * and signing data each arrive as a response object, and failures arrive as message strings.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.AdBannerResponly;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.SC001Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;

/**
 * Extending NoticeView adds the notice success and failure callbacks, so an implementer must
 * handle those as well.
 */
public interface MainFragmentView extends NoticeView {
    /**
     * 查询未读消息成功
     * @param result
     */
    void queryMessageScuess(UserMessageResponly result);

    /**
     * 查询未读消息失败
     * @param msg
     */
    void queryMessageFaluer(String msg);

    /**
     * 广告轮播成功
     * @param result
     */
    void getBannerSCuess(AdBannerResponly result);

    /**
     * 广告轮播失败
     * @param msg
     */
    void getBannerFailure(String msg);


    void queryMeunScuess(MeunResp result);


    void querySC001Success(SC001Resp result);

    void returnSign(ElecSignResp result);
    void returnFail(String msg);


}
