/*
 * Converts the raw response text from MyService into a fastjson JSONObject for the Rx chains in
 * Networks.
 */
package com.welrator.order.model.rxjava;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.functions.Function;

/**
 * 转化器
 */

public class ResultFunction {

    /**
     * 判断字符串是否是Json格式
     */
    public static boolean isJson(String value) {
        try {
            JSON.parseObject(value);
        } catch (Exception ignore) {
            return false;
        }
        return true;
    }

    /**
     * String 转化 JSONObject
     */
    public static class ObjectFunction<T> implements Function<String, T> {

        @Override
        public T apply(String response) throws Exception {
            boolean isEmpty = TextUtils.isEmpty(response);
            // Empty text and text that fails to parse both give null. RxJava 2 does not accept
            // null from map, so the observer gets an error instead of a value.
            if (isEmpty) {
                return null;
            } else {
                JSONObject jsonObject = null;
                if (isJson(response)) {
                    jsonObject = JSON.parseObject(response);
                }
                // An unchecked cast: Networks always uses T = JSONObject.
                return (T) jsonObject;
            }
        }
    }

}
