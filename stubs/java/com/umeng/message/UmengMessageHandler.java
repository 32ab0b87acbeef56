// Stand-in for Umeng push (the served 6.0.1 has another API and native libraries): only the members this
// app calls.
package com.umeng.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    static final String ACTION_DISMISS = "com.umeng.message.action.DISMISS";

    public UmengMessageHandler() {
    }

    /** A broadcast, within this app, saying the notification of this message was swiped away. */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent(ACTION_DISMISS);
        intent.setPackage(context.getPackageName());
        if (msg != null && msg.getRaw() != null) {
            intent.putExtra("body", msg.getRaw().toString());
        }
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, flags);
    }
}
