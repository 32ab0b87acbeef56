package com.welrator.order.lisener;

/**
 * 权限请求回调监听
 */
public interface PermissonListener {

    /**
     * 成功回调方法
     */
    void onSuccess();
}
