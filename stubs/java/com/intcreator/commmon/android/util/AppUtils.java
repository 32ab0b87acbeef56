// Stand-in for the com.intcreator util library (not public; an AndroidUtilCode-style library): only the
// members this app calls, each doing its plain Android work.
package com.intcreator.commmon.android.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** This app's versionName; "" when it cannot be read. */
    public static String getAppVersionName() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether an app with this package name is installed. */
    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
