/*
 * Stores typed values and JSON-serialized objects in a single private SharedPreferences file. The
 * typed model accessors wrap putModel and getModel. putModel turns an object into a JSON string
 * through the shared Gson from GsonUtil and stores it under a key with putString. getModel reads
 * the string back and parses it to the requested type. Every write goes through apply, so readers
 * see the new value at once while the disk write happens in the background.
 */
package com.velroria.yuhuansmk.rxjavamanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharePerfUtils {
    /*
     * 用户信息
     * */
    public static RegisterResponly getUserBean(Context context) {
        // Passing the class works because Class implements Type. With nothing stored under the
        // key, the result is null.
        return getModel(context, Constant.KEY.USER_BEAN, RegisterResponly.class);
    }

    public static void setUserBean(Context context, RegisterResponly regesster) {
        putModel(context, Constant.KEY.USER_BEAN, regesster);
    }

    /*
     * 用户高级信息
     * */
    public static UserMessageResponly getUserMessageBean(Context context) {
        return getModel(context, Constant.KEY.USER_MESSAGE_BEAN, UserMessageResponly.class);
    }

    public static void setUserMessageBean(Context context, UserMessageResponly userbean) {
        putModel(context, Constant.KEY.USER_MESSAGE_BEAN, userbean);
    }


    public static MeunResp getMeun(Context context) {
        return getModel(context, Constant.KEY.HOME_MEUN, MeunResp.class);
    }

    public static void setMeun(Context context, MeunResp listData) {
        putModel(context, Constant.KEY.HOME_MEUN, listData);
    }

    /**
     * This setter and getBusCodeInfo below share the literal key, so the two must change together.
     */
    public static void setBusCodeInfoList(Context context, BusCodeResponly busCodeResponlies) {
        putModel(context, "ercodebeanlist", busCodeResponlies);
    }

    public static BusCodeResponly getBusCodeInfo(Context context) {
        // The anonymous TypeToken yields the same Type as BusCodeResponly.class here, since the
        // class is not generic.
        return getModel(context, "ercodebeanlist", new TypeToken<BusCodeResponly>() {
        }.getType());
    }

    private static SharedPreferences getSharePrefInstance(Context context) {
        // Every helper in this class reads and writes this one file name, and clearPref wipes
        // every key in it.
        return context.getSharedPreferences("manager_pref_name", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSharePrefInstance(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Absent keys read as null here, and as false, 0, 0f and 0L in the other getters. So a
        // stored zero or false cannot be told apart from a missing entry.
        return getSharePrefInstance(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharePrefInstance(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getSharePrefInstance(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        getSharePrefInstance(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSharePrefInstance(context).getInt(key, 0);
    }

    public static void putFloat(Context context, String key, float value) {
        getSharePrefInstance(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return getSharePrefInstance(context).getFloat(key, 0f);
    }

    public static void putLong(Context context, String key, long value) {
        getSharePrefInstance(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getSharePrefInstance(context).getLong(key, 0);
    }

    public static <T> void putModel(Context context, String key, T model) {
        putString(context, key, GsonUtil.getInstance().getGson().toJson(model));
    }

    public static <T> T getModel(Context context, String key, Type type) {
        // A missing key gives a null json, for which Gson's fromJson returns null rather than
        // throwing.
        String json = getString(context, key);
        return GsonUtil.getInstance().getGson().fromJson(json, type);
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        putString(context, key, GsonUtil.getInstance().getGson().toJson(list));
    }

    public static <T> T getList(Context context, String key, Type type) {
        String json = getString(context, key);
        return GsonUtil.getInstance().getGson().fromJson(json, type);
    }

    public static <T> void putSet(Context context, String key, Set<T> set) {
        putString(context, key, GsonUtil.getInstance().getGson().toJson(set));
    }

    public static <T> Set<T> getSet(Context context, String key, Type type) {
        String json = getString(context, key);
        // Unlike getModel and getList, a missing entry becomes an empty HashSet, so callers need
        // no null check.
        Set<T> set = GsonUtil.getInstance().getGson().fromJson(json, type);
        return set == null ? new HashSet<>() : set;
    }

    public static void remove(Context context, String key) {
        // Only remove tolerates a null context. The other helpers call into the context directly.
        if (context == null) return;
        getSharePrefInstance(context).edit().remove(key).apply();
    }

    public static void clearPref(Context context) {
        getSharePrefInstance(context).edit().clear().apply();
    }

}
