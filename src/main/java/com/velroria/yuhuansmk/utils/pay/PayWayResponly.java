/*
 * Response bean whose data list holds one DataBean per payment way. DataBean mixes fields read
 * from the reply with select, which only the payment sheet sets, so the selection state lives in
 * the same objects the list shows.
 */
package com.velroria.yuhuansmk.utils.pay;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Reply of P002: the payment ways the user can pay this order with.
 */
public class PayWayResponly extends BaseResponly {

    /**
     * Not initialised here, so it is null until it is set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an item can be built without a PayWayResponly instance.
     */
    public static class DataBean {
        /** Way code, see PayWayType ("00" 市民卡, "01" 微信, "02" 支付宝, "06" 市民卡联机账户 ...). */
        private String payWay;
        /**
         * Display name as the reply gives it; StringUtils.getPayWay maps codes to names
         * separately.
         */
        private String payWayName;
        /** The card paid from, for card ways. */
        private String cardNo;
        /** Balance of that card/account in fen. */
        private String balance;
        /** 1 when the way can pay, 0 when not (e.g. the balance is too low). */
        private int canPay;
        private String photoUrl;
        /** Chosen in the payment sheet; local only. */
        private boolean select;

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public void setPayWayName(String payWayName) {
            this.payWayName = payWayName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * A fen string like this can be shown with StringUtils.formatMoney(String), e.g. "1234" as
         * "12.34".
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * An int field, so when it is never set it reads as 0, the cannot-pay value.
         */
        public int getCanPay() {
            return canPay;
        }

        public void setCanPay(int canPay) {
            this.canPay = canPay;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * False by default, so a freshly built list has nothing selected until the sheet sets one.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
