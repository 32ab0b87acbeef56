// Stand-in for Umeng push (the served 6.0.1 lacks this class): only the members this app calls.
package com.umeng.message.common;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class UPushNotificationChannel {

    static final String DEFAULT_ID = "upush_default";

    /** The default push channel, created with the system on first use (API 26+). */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getDefaultMode(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(DEFAULT_ID);
        if (channel == null) {
            channel = new NotificationChannel(DEFAULT_ID, "推送通知", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        return channel;
    }
}
