/*
 * Applies a chosen font scale. attachBaseContext wraps a context during an activity's setup,
 * getResources swaps the resources when the scale differs, and recreate rebuilds the activity so
 * its context setup runs again.
 */
package com.velroria.yuhuansmk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DisplayUtil {

    /**
     * 同步修改字号大小后的Configuration
     *
     * @param context 上下文对象
     * @param scale   大小
     */
    public static Context attachBaseContext(Context context, float scale) {
        Configuration newConfig = context.getResources().getConfiguration();
        //修改字号大小为指定倍数
        newConfig.fontScale = scale;
        return context.createConfigurationContext(newConfig);
    }

    /**
     * 同步修改字号大小后的Resources
     *
     * @param context 上下文对象
     * @param res     本来的Resources
     * @param scale   大小
     */
    public static Resources getResources(Context context, Resources res, float scale) {
        Configuration config = res.getConfiguration();
        // Uses an exact float comparison. With fontScale 1.0 and scale 1.0 the original res comes
        // back, while scale 1.15 builds a configuration context and returns its resources.
        if (config.fontScale != scale) {
            //修改字号大小为指定倍数
            config.fontScale = scale;
            context = context.createConfigurationContext(config);
            return context.getResources();
        }
        return res;
    }

    public static void recreate(Activity activity) {
        activity.recreate();
    }
}
