package com.welrator.order.model;

/**
 * 数据返回回调
 * */

public interface RequestCallback {
    /**
     * 请求成功回调方法
     * @param method 请求标示
     * @param data 返回的数据
     */
    void onRequestSuccess(String method, String data);

    /**
     * 请求失败回调方法
     * @param ex 错误信息
     */
    void onRequestFail(Throwable ex);
}
