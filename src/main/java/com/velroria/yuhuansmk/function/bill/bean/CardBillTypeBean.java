package com.velroria.yuhuansmk.function.bill.bean;

/**
 * A record-type filter entry of the usage-records list (kept as a list element type only).
 */
public class CardBillTypeBean {
}
