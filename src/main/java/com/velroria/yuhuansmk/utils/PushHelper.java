package com.velroria.yuhuansmk.utils;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Starts Umeng push once the user has logged in (LoginActivity.loginScuess); MainActivity then binds
 * the user id as the push alias.
 */
public class PushHelper {

    public static void init(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context.getApplicationContext());
        pushAgent.onAppStart();
    }
}
