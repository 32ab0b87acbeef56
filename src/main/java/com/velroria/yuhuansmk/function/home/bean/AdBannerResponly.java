/*
 * Decoded OP01 reply. Each list entry carries an id, the address of its image file and the address
 * of the page it leads to, on top of the shared BaseResponly fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * OP01 reply: the advertisements of one position, in display order.
 */
public class AdBannerResponly extends BaseResponly {
    /**
     * May be null or empty; FragmentMain checks both cases before it loads the file_url of the
     * first entry.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String ad_id;
        private String file_url;
        private String ad_url;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }
    }
}
