/*
 * Callbacks for the main screen. Unread-message queries and app-upgrade checks each report success
 * with a response or failure with a message, while LS07 reports only success.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.UpAppResponly;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface MainView {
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
     * 升级接口成功
     */
    void UpAppOnScuess(UpAppResponly result);

    /**
     * 升级接口失败
     */
    void UpAppOnFail(String msg);

    void getLS07Success(BaseResponly result);
}
