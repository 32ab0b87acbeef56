/*
 * Decoded OP02 reply: a list of notices, each with a time, an image, a title and a link.
 * FragmentMain uses it to fill both the ticker and the notice list.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * OP02 reply: one page of notices.
 */
public class NoticeResponly extends BaseResponly {
    /**
     * Null when the reply has no notices; FragmentMain replaces null with an empty list before
     * using it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notice. Its title fills a ticker row, and a non-empty linkUrl makes its list row open a
     * web page.
     */
    public static class DataBean {
        private String noticeTime;
        private String imgUrl;
        private String noticeTitle;
        private String linkUrl;

        public String getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
