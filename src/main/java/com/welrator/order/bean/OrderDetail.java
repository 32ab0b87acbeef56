/*
 * Mutable, Serializable record of a settled order: its id, amount, item lines, delivery address
 * and time, meal type and recipient. Serializing it also serializes orderItems, so every element
 * of that list must itself be serializable, or writing fails with NotSerializableException.
 */
package com.welrator.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 结算后的订单；realAmt 以分计，dineType A早餐 B午餐 C晚餐 D加餐
 */
public class OrderDetail implements Serializable {
    private String id;
    private long realAmt;
    private List<OrderItem> orderItems;
    private String address;
    private String deliveryTime;
    /**
     * Stored as the letter code; this class does not map it to a meal name.
     */
    private String dineType;
    private String receiver;
    private String receivePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getRealAmt() {
        return realAmt;
    }

    public void setRealAmt(long realAmt) {
        this.realAmt = realAmt;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getOrderItems.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDineType() {
        return dineType;
    }

    public void setDineType(String dineType) {
        this.dineType = dineType;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

}
