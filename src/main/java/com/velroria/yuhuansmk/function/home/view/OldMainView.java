/*
 * Callbacks for an unread-message query only: success delivers the response object and failure
 * delivers a message string.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;

public interface OldMainView {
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

}
