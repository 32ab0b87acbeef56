/*
 * Only getters are exposed, so a record cannot be changed through this class once it is filled.
 * Every DataBean field is a String, amounts and trType included, so arithmetic needs parsing and
 * type checks compare strings such as "60".
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * A page of payment records (U011). trType 30 consumption, 40 reversal,
 * 50 refund, 60 an open order that can still be paid or cancelled.
 */
public class PayBillResponly extends BaseResponly {

    private List<DataBean> data;
    private int currPage;
    private int totalPage;

    public List<DataBean> getData() {
        return data;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean {
        private String cardNo;
        /**
         * The amount fields are text and may be null when the reply leaves them out, so parse and
         * check them before any arithmetic.
         */
        private String trAmt;
        private String trDate;
        private String reAmt;
        private String trAcptName;
        /**
         * Compared as text: an open order is the string "60", and values outside the four in the
         * class note match none of those cases.
         */
        private String trType;
        private String discountAmt;
        private String realAmt;
        private String orderAmt;
        private String trDesc;
        private String orderId;
        private String orderNo;
        private String orderType;

        public String getCardNo() {
            return cardNo;
        }

        public String getTrAmt() {
            return trAmt;
        }

        public String getTrDate() {
            return trDate;
        }

        public String getReAmt() {
            return reAmt;
        }

        public String getTrAcptName() {
            return trAcptName;
        }

        public String getTrType() {
            return trType;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public String getRealAmt() {
            return realAmt;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getTrDesc() {
            return trDesc;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderType() {
            return orderType;
        }
    }
}
