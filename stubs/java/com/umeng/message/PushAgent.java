// Stand-in for Umeng push (the served 6.0.1 has another API and native libraries; nothing may leave the
// machine): only the members this app calls.
// Aliases are kept in memory; addAlias answers success on the main thread. deliver() hands a message to the
// app's push service the way the push channel would (for a test or the start command).
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private final Context context;
    private boolean appStarted;
    private Class<? extends UmengMessageService> serviceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The app's service that receives every message. */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** Stand-in only: delivers a message (Umeng's JSON) to the registered service; false when none is registered. */
    public boolean deliver(String messageJson) {
        if (serviceClass == null) {
            return false;
        }
        context.startService(new Intent(context, serviceClass).putExtra("body", messageJson));
        return true;
    }

    /** Counts an app start for push statistics; kept only. */
    public void onAppStart() {
        appStarted = true;
    }

    /** Binds this device to the alias of the given type (one alias per type). */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        // Here success depends only on both strings being non-empty, and the alias is only stored
        // in memory. Umeng's addAlias binds the alias on its servers and reports their answer,
        // which can fail.
        final boolean ok = alias != null && !alias.isEmpty() && aliasType != null && !aliasType.isEmpty();
        if (ok) {
            synchronized (aliases) {
                aliases.put(aliasType, alias);
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(ok, ok ? "alias added" : "alias or type empty"));
        }
    }
}
