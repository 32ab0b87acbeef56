/*
 * Gson reply bean whose banner entries are read from a field named list, not data.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Advertising banner reply (OP01): the pictures in display order.
 */
public class OP01Resp extends BaseResponly {

    /**
     * Null when the reply has no list field; otherwise the entries keep the order of the JSON
     * array.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each entry carries just the picture reference and the ad number.
     */
    public static class ListBean {

        private String file_url; //图片地址
        private String ad_id; //广告编号, sent back with OP03

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }
    }
}
