/*
 * Starts the Umeng push agent and names MyCustomMessageService as the service that gets push
 * messages.
 */
package com.velroria.yuhuansmk.utils;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.velroria.yuhuansmk.utils.service.MyCustomMessageService;

/**
 * Starts Umeng push once the user has logged in (LoginActivity.loginScuess), with MyCustomMessageService
 * receiving the messages; MainActivity then binds the user id as the push alias.
 */
public class PushHelper {

    public static void init(Context context) {
        // The application context is passed, so the agent is not handed a short-lived activity.
        PushAgent pushAgent = PushAgent.getInstance(context.getApplicationContext());
        pushAgent.onAppStart();
        pushAgent.setPushIntentServiceClass(MyCustomMessageService.class);
    }
}
