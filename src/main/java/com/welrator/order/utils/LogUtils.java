/*
 * Writes debug and error lines under one tag, only in debug builds; a null message is printed as
 * "null".
 */
package com.welrator.order.utils;

import android.util.Log;

import com.welrator.order.BuildConfig;

/**
 * 日志工具，只在调试包输出
 */
public class LogUtils {

    private static final String TAG = "order";

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, msg == null ? "null" : msg);
        }
    }

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg == null ? "null" : msg);
        }
    }
}
