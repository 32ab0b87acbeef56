/*
 * Plain data holder for one order as shown in the order list, with no checks or conversion in any
 * getter or setter, so null or out-of-range values are stored exactly as given. It implements
 * Serializable, so a whole order, items included, can be passed as a Serializable Intent or Bundle
 * extra. Status, payment type and times stay as raw strings, so callers compare or parse them
 * themselves.
 */
package com.welrator.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表中的订单；orderStatus UN_PAID/UN_SEND/SEND/SUCCESS/SUB_REFUND/ALL_REFUND，payType ALIPAY/WEICHAT/CITIZEN，commentStatus "0" 为待评价，createTime 形如 yyyy-MM-dd HH:mm:ss
 */
public class OrderInfo implements Serializable {
    private String id;
    /**
     * Java serialization of an order walks this list, so every OrderItem and everything it holds
     * must be serializable too, or writing the order throws NotSerializableException.
     */
    private List<OrderItem> orderItems;
    private String receiver;
    private String receivePhone;
    /**
     * Kept as a whole number with no unit conversion or formatting here, so the caller decides how
     * it is displayed.
     */
    private long realAmt;
    private String address;
    private String deliveryTime;
    private String dineType;
    /**
     * Nothing here parses it. Because the format is fixed-width and zero-padded, two values in
     * that format sort by time even when compared as plain strings.
     */
    private String createTime;
    private String payType;
    private String serialNo;
    private String remark;
    /**
     * Stored as received; a null or unknown code is not rejected, so code that switches on it
     * needs a default branch.
     */
    private String orderStatus;
    private String commentStatus;
    /**
     * Raw text with no parsing or unit handling in this class.
     */
    private String payDelayTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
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

    public long getRealAmt() {
        return realAmt;
    }

    public void setRealAmt(long realAmt) {
        this.realAmt = realAmt;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getPayDelayTime() {
        return payDelayTime;
    }

    public void setPayDelayTime(String payDelayTime) {
        this.payDelayTime = payDelayTime;
    }

}
