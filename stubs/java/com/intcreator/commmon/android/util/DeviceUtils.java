// Stand-in for the com.intcreator util library (not public; an AndroidUtilCode-style library): only the
// members this app calls, each doing its plain Android work.
package com.intcreator.commmon.android.util;

import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The system's ANDROID_ID; "" when there is none. */
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device model, e.g. "Pixel 6". */
    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }

    /** The Android release, e.g. "10". */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
