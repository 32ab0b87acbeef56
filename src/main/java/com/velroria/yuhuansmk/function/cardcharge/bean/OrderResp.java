/*
 * Created-order response with id, number, card, type and time. orderAmt is an int, while the rate
 * and dz amounts are strings.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class OrderResp extends BaseResponly {

    public Long orderId;
    public String orderNo;
    public String cardno;
    public int orderAmt;
    public String orderType;
    public String rateAmt;
    public String dzAmt;
    public String orderTime;
}
