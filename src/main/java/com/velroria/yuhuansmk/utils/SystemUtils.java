/*
 * Stateless device queries through PackageManager, ContextCompat and InputMethodManager, plus two
 * tap guards that keep class-level timestamps. The guards are synchronized on the class and each
 * keeps its own last accepted time, so the one-second and ten-second guards never affect each
 * other.
 */
package com.velroria.yuhuansmk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/**
 * Device and app helpers: version name, APK check, installed apps, permissions, keyboard, and guards
 * against repeated taps.
 */
public class SystemUtils {

    /**
     * Time of the last tap that isFastDoubleClick let through; because it starts at 0, the first
     * tap is always accepted.
     */
    private static long lastClickTime;
    /**
     * Same as lastClickTime, but for isFastDoubleClick2, kept separate so the longer window does
     * not block the short guard.
     */
    private static long lastClickTime2;

    /** The app's version name, e.g. "1.2.0"; "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package may report no version name, so null becomes an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the file at path is a complete APK that Android can read. */
    public static boolean getApkInfo(Context context, String path) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            // The package manager gives null for a file it cannot parse, such as a partly
            // downloaded APK.
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether an app with this package name is installed. */
    public static boolean isAppAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether every one of the permissions is granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // An empty array returns true; otherwise the loop stops at the first permission that is
        // not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True for a second tap within one second of the last one. */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        // Only accepted taps move the timestamp, so fast taps are measured from the last accepted
        // one: taps 600 ms and 1100 ms after an accepted tap give true, then false.
        lastClickTime = time;
        return false;
    }

    /** True for a second tap within ten seconds of the last one. */
    public static synchronized boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime2 < 10000) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideInputWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies the window, so
            // the keyboard can be hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
