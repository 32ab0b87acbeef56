// Stand-in for the com.intcreator util library (not public; an AndroidUtilCode-style library): only the
// members this app calls, each doing its plain Android work.
package com.intcreator.commmon.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = startContext();
        startActivity(context, new Intent(context, clz));
    }

    public static void startActivity(Intent intent) {
        startActivity(startContext(), intent);
    }

    /** Shows the phone's home screen. */
    public static void startHomeActivity() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(home);
    }

    /** Finishes every live activity of this class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity a : Utils.activities()) {
            if (a.getClass().equals(clz)) {
                a.finish();
            }
        }
    }

    public static void finishAllActivities() {
        List<Activity> list = Utils.activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /** Finishes every live activity not of this class. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        List<Activity> list = Utils.activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (!a.getClass().equals(clz)) {
                a.finish();
            }
        }
    }

    /**
     * Finishes the activities above the topmost one of this class (and that one too when isIncludeSelf).
     * Returns false, finishing nothing, when no activity of the class is live.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> list = Utils.activities();
        int target = -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clz)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return false;
        }
        for (int i = list.size() - 1; i > target; i--) {
            list.get(i).finish();
        }
        if (isIncludeSelf) {
            list.get(target).finish();
        }
        return true;
    }

    private static Context startContext() {
        List<Activity> list = Utils.activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        return Utils.getApp();
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
