package com.example.bluetoothlibrary;

/**
 * onConnectFailed receives ErrorCode values and may be called off the main thread.
 */
public interface PlkBleConnectCallback {
    /**
     * 连接成功回调方法
     */
    void onConnectSuccess();

    /**
     * 连接失败回调方法
     * @param errorcode 返回对应错误码
     */
    void onConnectFailed(int errorcode);

    /**
     * 连接丢失回调方法
     */
    void onConnectLost();
}
