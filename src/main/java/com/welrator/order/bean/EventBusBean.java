/*
 * Immutable message: the constructor fixes code and data, which can only be read afterwards; data
 * may be null.
 */
package com.welrator.order.bean;

/**
 * EventBus 消息：code 区分事件，data 为携带的数据
 */
public class EventBusBean<T> {
    private int code;
    private T data;

    public EventBusBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
