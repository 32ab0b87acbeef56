/*
 * Holds a response carrying a QR code string together with card details and an expiry stamp, on
 * top of BaseResponly. Six fields are public and also have getters and setters; prikey, count and
 * healthStatus are private and reachable only through theirs, so code reading fields directly sees
 * only the six.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class BusCodeResponly extends BaseResponly {

    public String qrcode;
    public String cardNo;
    public String cardType;
    public String cardTypeName;
    public String ExpStamp;
    public String voucherType;
    private String prikey;
    /**
     * A primitive int, so it reads 0 when never set rather than null like the string fields.
     */
    private int count;
    private String healthStatus;

    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrikey() {
        return prikey;
    }

    public void setPrikey(String prikey) {
        this.prikey = prikey;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpStamp() {
        return ExpStamp;
    }

    /**
     * The field keeps its capital E while the parameter does not, which is why the assignment
     * needs no this qualifier.
     */
    public void setExpStamp(String expStamp) {
        ExpStamp = expStamp;
    }
}
