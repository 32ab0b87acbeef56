/*
 * Hands out one shared Gson instance through a lazily created singleton, so callers such as the
 * preference helpers serialize with the same settings.
 */
package com.velroria.yuhuansmk.rxjavamanager.utils;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonUtil {

    private Gson mGson;
    private volatile static GsonUtil sInstance;

    public static GsonUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GsonUtil();
        }
        return sInstance;
    }

    public Gson getGson() {
        if (mGson == null) {
            // Only API levels above 23 take this branch. The builder skips transient, static and
            // final fields, whereas plain Gson skips only transient and static ones.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { //6.0
                /**
                 * 6.0以后可能会出现 IllegalArgumentException: class com.kaola.common.response.ResponseModel declares multiple JSON fields named code
                 *
                 * 解决问题的方法, 排除.
                 * TRANSIENT 字段
                 * STATIC 字段
                 * FINAL 字段
                 */
                mGson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC, Modifier.FINAL).create();
            } else {
                mGson = new Gson();
            }
        }
        return mGson;
    }

}
