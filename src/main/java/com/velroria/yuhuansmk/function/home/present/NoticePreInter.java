/*
 * Callback pair NoticePrenest implements to receive a notice reply or failure message.
 */
package com.velroria.yuhuansmk.function.home.present;

import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;

public interface NoticePreInter {
        void getNoticeScuess(NoticeResponly noticeResponly);
        void getNoticeFailure(String msg);
}
