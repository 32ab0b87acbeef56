/*
 * Builds an explicit settings intent for this package's details page; FLAG_ACTIVITY_NEW_TASK lets
 * it start from any Context, including one that is not an activity.
 */
package com.velroria.permisson.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Helpers of the permission package.
 */
public class Utils {

    /** Opens this app's page in the system settings, where the user can grant refused permissions. */
    public static void jumpSeting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
