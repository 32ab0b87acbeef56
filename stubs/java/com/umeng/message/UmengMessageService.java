// Stand-in for Umeng push (the served 6.0.1 has another API and native libraries): only the members this
// app calls. A service that hands each start intent (message JSON in the "body" extra) to onMessage.
// Nothing pushes here; a test starts the app's subclass with such an intent.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
