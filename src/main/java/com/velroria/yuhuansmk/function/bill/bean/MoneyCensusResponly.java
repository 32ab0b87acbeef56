/*
 * Parsed reply to the totals query that MoneyCensusPresent posts. The presenter hands it on only
 * when getResult is "0". It carries three lists: data groups amounts by transaction code, data2
 * groups them by acc_kind, and data1 holds the srAmt, srCount, zcAmt and zcCount totals. Every
 * amount and count is a string, so callers parse before doing arithmetic. Each list stays null
 * until its setter runs.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class MoneyCensusResponly extends BaseResponly {


    /**
     * app_tr_code_name : 收入
     * app_tr_code_type : 1
     * count : 1
     * amt : 400
     * sz : 1
     */

    private List<DataBean> data;
    /**
     * Summary rows. This is null until setData1 runs, so check it before reading element 0.
     */
    private List<Data1Bean> data1;

    public List<Data1Bean> getData1() {
        return data1;
    }

    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }



    /**
     * Rows grouped by acc_kind. It is declared below the data1 accessors, and declaration order
     * does not affect the getter and setter further down.
     */
    private List<Data2Bean> data2;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<Data2Bean> getData2() {
        return data2;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    /**
     * One row per transaction code. amt and count are strings, so a sample amt of "400" must be
     * parsed before rows are summed.
     */
    public static class DataBean {

        private String app_tr_code_name;
        private String app_tr_code_type;
        private String count;
        private String amt;
        /**
         * sz arrives as text, "1" in the sample. Compare it as a string, or parse it first.
         */
        private String sz;
        /**
         * Per-row image address. It is null when the reply never set it, so guard before loading.
         */
        private String icon_url;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getApp_tr_code_name() {
            return app_tr_code_name;
        }

        public void setApp_tr_code_name(String app_tr_code_name) {
            this.app_tr_code_name = app_tr_code_name;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getApp_tr_code_type() {
            return app_tr_code_type;
        }

        public void setApp_tr_code_type(String app_tr_code_type) {
            this.app_tr_code_type = app_tr_code_type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSz() {
            return sz;
        }

        public void setSz(String sz) {
            this.sz = sz;
        }
    }
    /**
     * Same shape as DataBean, but keyed by acc_kind and acc_kind_name instead of a transaction
     * code.
     */
    public static class Data2Bean {

        private String acc_kind_name;
        private String acc_kind;
        private String count;
        private String amt;
        private String sz;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        /**
         * Declared after its accessors above; field placement has no effect on them.
         */
        private String icon_url;

        public String getAcc_kind_name() {
            return acc_kind_name;
        }

        public void setAcc_kind_name(String acc_kind_name) {
            this.acc_kind_name = acc_kind_name;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getAcc_kind() {
            return acc_kind;
        }

        public void setAcc_kind(String acc_kind) {
            this.acc_kind = acc_kind;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSz() {
            return sz;
        }

        public void setSz(String sz) {
            this.sz = sz;
        }
    }
    /**
     * Totals kept as text. The sample srAmt "400.00" and zcAmt "10" differ in decimal places, so
     * parse them instead of comparing the strings.
     */
    public static class Data1Bean {
        /**
         * srAmt : 400.00
         * srCount : 1
         * zcCount : 1
         * zcAmt : 10
         */

        private String srAmt;
        private String srCount;
        private String zcCount;
        private String zcAmt;

        public String getSrAmt() {
            return srAmt;
        }

        public void setSrAmt(String srAmt) {
            this.srAmt = srAmt;
        }

        public String getSrCount() {
            return srCount;
        }

        public void setSrCount(String srCount) {
            this.srCount = srCount;
        }

        public String getZcCount() {
            return zcCount;
        }

        public void setZcCount(String zcCount) {
            this.zcCount = zcCount;
        }

        public String getZcAmt() {
            return zcAmt;
        }

        public void setZcAmt(String zcAmt) {
            this.zcAmt = zcAmt;
        }
    }

}
