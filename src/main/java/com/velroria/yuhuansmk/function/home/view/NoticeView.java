package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;

/**
 * Notice callbacks, reused by MainFragmentView through inheritance.
 */
public interface NoticeView {
    /**
     * 获取公告成功
     * @param result 结果
     */
    void getNoticeScuess(NoticeResponly result);

    /**
     * 获取公告失败
     * @param msg 失败信息
     */
    void getNoticeFailure(String msg);
}
