/*
 * Gson reply bean: a list of coupons plus the coupon the server proposes. Each coupon carries
 * amounts, a usable flag, a validity window and a type code. Every value stays a string, so a
 * caller parses amounts before any arithmetic and compares flags as text.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Coupon list reply (O010 for one merchant and amount, O011 for the user's coupons). Amounts are fen, as strings.
 */
public class CouponListBean extends BaseResponly {

    /**
     * Gson leaves this null when the reply has no data field, so check it before iterating.
     */
    private List<DataBean> data;
    private String defaultcouponListId; //默认选中的优惠券
    private String defaultcouponAmt; //默认优惠金额(分)

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Meant to name one couponListId in data; nothing here checks that it matches an entry.
     */
    public String getDefaultcouponListId() {
        return defaultcouponListId;
    }

    public void setDefaultcouponListId(String defaultcouponListId) {
        this.defaultcouponListId = defaultcouponListId;
    }

    /**
     * Fen as text: "500" means 5.00 yuan, so parse it and divide by 100 for display.
     */
    public String getDefaultcouponAmt() {
        return defaultcouponAmt;
    }

    public void setDefaultcouponAmt(String defaultcouponAmt) {
        this.defaultcouponAmt = defaultcouponAmt;
    }

    public static class DataBean {

        private String couponListId;
        private String couponAmt; //优惠金额(分)
        private String canUse; //0:可用，1:不可用
        /**
         * Threshold in fen. With useAmt "2000" and couponAmt "300", an order that reaches 20.00
         * gets 3.00 off.
         */
        private String useAmt; //满减门槛(分)
        /**
         * Both dates stay exactly as the server sends them; no format is imposed here.
         */
        private String startDate;
        private String endDate;
        private String useType; //0..4, index into the adapter's state texts

        public String getCouponListId() {
            return couponListId;
        }

        public void setCouponListId(String couponListId) {
            this.couponListId = couponListId;
        }

        public String getCouponAmt() {
            return couponAmt;
        }

        public void setCouponAmt(String couponAmt) {
            this.couponAmt = couponAmt;
        }

        public String getCanUse() {
            return canUse;
        }

        public void setCanUse(String canUse) {
            this.canUse = canUse;
        }

        public String getUseAmt() {
            return useAmt;
        }

        public void setUseAmt(String useAmt) {
            this.useAmt = useAmt;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Still a string; parse it to an int before using it as an index.
         */
        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }
    }
}
