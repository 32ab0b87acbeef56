/*
 * Response holding five string values (key2, discountAmt, amt, discount and trAmt) on top of
 * BaseResponly, each reached through a plain getter and setter. The fields are private and stay
 * null until set. Amounts are kept as text, so callers must parse them before any arithmetic.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class O015Resp extends BaseResponly {
    private String key2;
    private String discountAmt;
    private String amt;
    private String discount;
    private String trAmt;

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTrAmt() {
        return trAmt;
    }

    public void setTrAmt(String trAmt) {
        this.trAmt = trAmt;
    }
}
