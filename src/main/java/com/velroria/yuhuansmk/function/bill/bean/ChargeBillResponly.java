/*
 * Holds the parsed reply to a charge-bill query: paging figures plus a list of DataBean order
 * rows. BillModel receives it in its ResultCallBack and passes it through CardBillPresent to the
 * view without testing the result code. The result code and message come from BaseResponly, which
 * other presenters read with getResult and getMsg. Values stay null, or zero for the doubles,
 * until their setters run. The one exception is totalCount.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class ChargeBillResponly extends BaseResponly {
    /**
     * Starts at 1, so getTotalCount returns 1 rather than 0 until setTotalCount is called. A
     * caller testing for an empty result must not rely on this field alone.
     */
    private double totalCount=1;
    /**
     * Page figures are doubles. Cast them before using them as page numbers or indexes, for
     * example 3.0 becomes page 3.
     */
    private double totalPage;
    private double currPage;
    private String test;
    /**
     * Order rows of the current page. This is null until setData runs, so check it before
     * iterating.
     */
    private List<DataBean> data;
    private List<BikeBillBean> bikeBillBeans;

    public double getCurrPage() {
        return currPage;
    }

    public void setCurrPage(double currPage) {
        this.currPage = currPage;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(double totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Ride record with every value kept as text, including minutes and trAmt. Parse them before
     * adding or comparing amounts.
     */
    public static class BikeBillBean {
        private String startTime;
        private String minutes;
        private String payWay;
        private String trAmt;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getTrAmt() {
            return trAmt;
        }

        public void setTrAmt(String trAmt) {
            this.trAmt = trAmt;
        }
    }

    /**
     * One order row. Of the three card numbers and two card-type fields, each is read on its own
     * getter, and any the reply leaves unset stays null.
     */
    public static class DataBean {



        /**
         * cardTypeName : 建行社保卡
         * payWay : 09
         * creatTime : 2019-04-10 14:36:28
         * orderAmt : 0.01
         */

        private String dbCardNo;
        private String crCardNo;
        private String cardNo;
        private String cardTypeName;
        private String payWay;
        private String creatTime;

        private String orderType;

        /**
         * Held as a double, so an amount like 0.01 is only approximated in binary. Format it to
         * two decimals for display and avoid comparing it with ==.
         */
        private double orderAmt;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
        public String getDbCardNo() {
            return dbCardNo;
        }

        public void setDbCardNo(String dbCardNo) {
            this.dbCardNo = dbCardNo;
        }

        public String getCrCardNo() {
            return crCardNo;
        }

        public void setCrCardNo(String crCardNo) {
            this.crCardNo = crCardNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }



        private String cardType;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }


        public double getOrderAmt() {
            return orderAmt;
        }

        public void setOrderAmt(double orderAmt) {
            this.orderAmt = orderAmt;
        }
    }
}
