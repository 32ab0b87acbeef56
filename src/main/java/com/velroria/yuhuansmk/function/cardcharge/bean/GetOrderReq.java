/*
 * Order request for card charging. It holds the transaction code, session, card numbers, amounts,
 * pay way, coupon, note, business ids and transfer parties. Most fields are assigned directly, and
 * only a few have setters.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class GetOrderReq extends BaseRequest {

    public String trcode;
    public String ses_id;
    public String cardNo;
    public String rechgAmt;
    public String orderType;
    public String payWay;
    /**
     * Unlike the string rechgAmt, consumeAmt and zzAmt are ints and stay 0 when never assigned.
     */
    public int consumeAmt;
    public int zzAmt;
    public String useCoupon;
    public String couponListId;
    public String note;
    public String biztermId;
    public String bizId;
    public String zrCardNo;
    public String zcCardNo;
    public String name;
    public String certNo;
    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public String getTrcode() {
        return trcode;
    }
}
