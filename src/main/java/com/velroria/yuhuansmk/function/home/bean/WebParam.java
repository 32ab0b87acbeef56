/*
 * A plain holder for the recharge fields decoded from a web page's JSON: card number, amount,
 * order type, name, pay way and a redirect address. All are strings, set without any checks.
 */
package com.velroria.yuhuansmk.function.home.bean;


/**
 * Recharge parameters that a web page passes to appRecharge(json).
 */
public class WebParam {
    private String cardNo;
    /**
     * The amount is text as the page sends it, so any arithmetic needs a parse first, and a
     * malformed value fails at that parse, not here.
     */
    private String rechgAmt;
    private String orderType;
    private String name;
    private String payWay;
    private String redirectUrl;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRechgAmt() {
        return rechgAmt;
    }

    public void setRechgAmt(String rechgAmt) {
        this.rechgAmt = rechgAmt;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
