/*
 * Maps one page of a record query into rows, summary totals and paging counters. Two queries share
 * this shape and each fills a different group of DataBean fields, so on any row the other group's
 * getters return null. Everything except the two counters stays as the server's text, so callers
 * parse amounts and dates themselves.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * A page of card records. F002 (ride records) fills busLineName, busNo, cardNo, takeTime and busAmt
 * of each row; U024 (usage records) fills the snake_case fields, the totals in data1 and
 * startDate (the first day the query covered). Amounts are in fen.
 */
public class BusBillResponly extends BaseResponly {

    /**
     * No initializer, so it stays null when the reply has no data key; check it before iterating.
     */
    private List<DataBean> data;
    /**
     * A list type even though it carries totals rather than rows; it stays null for replies that
     * do not send it.
     */
    private List<Data1Bean> data1;
    /**
     * Kept as text; nothing here parses or validates the date.
     */
    private String startDate;
    /**
     * Primitive ints default to 0, so a reply without paging keys reads as page 0 of 0 total
     * pages.
     */
    private int currPage;
    private int totalPage;

    public List<DataBean> getData() {
        return data;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Totals of the query: income (srAmt) and spending (zcAmt).
     */
    public static class Data1Bean {
        /**
         * Both totals are text in fen and must be parsed before adding, e.g. "1500" is 15.00 yuan.
         */
        private String srAmt;
        private String zcAmt;

        public String getSrAmt() {
            return srAmt;
        }

        public String getZcAmt() {
            return zcAmt;
        }
    }

    public static class DataBean {
        private String busLineName;
        private String busNo;
        /**
         * cardNo and card_no are separate JSON keys: a ride row fills the first and a usage row
         * the second, so read the one that matches the query.
         */
        private String cardNo;
        private String takeTime;
        private String busAmt;
        private String icon_url;
        private String app_tr_code_name;
        private String app_tr_code_type;
        private String tr_code_name;
        private String card_no;
        private String pay_way;
        private String tr_date;
        private String acc_name;
        private String bal;
        /**
         * bal and amt are text and must be parsed before any arithmetic or comparison.
         */
        private String amt;
        private String sz;
        private String acpt_name;
        private String insert_time;
        private String bus_line;
        private String cr_card_no;
        private String cr_acc_name;

        public String getBusLineName() {
            return busLineName;
        }

        public String getBusNo() {
            return busNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getBusAmt() {
            return busAmt;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getApp_tr_code_name() {
            return app_tr_code_name;
        }

        public String getApp_tr_code_type() {
            return app_tr_code_type;
        }

        public String getTr_code_name() {
            return tr_code_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getPay_way() {
            return pay_way;
        }

        public String getTr_date() {
            return tr_date;
        }

        public String getAcc_name() {
            return acc_name;
        }

        public String getBal() {
            return bal;
        }

        public String getAmt() {
            return amt;
        }

        public String getSz() {
            return sz;
        }

        public String getAcpt_name() {
            return acpt_name;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public String getBus_line() {
            return bus_line;
        }

        public String getCr_card_no() {
            return cr_card_no;
        }

        public String getCr_acc_name() {
            return cr_acc_name;
        }
    }
}
