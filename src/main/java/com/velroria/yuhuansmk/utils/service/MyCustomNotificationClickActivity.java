/*
 * Parses the clicked message only to log its title. It then always starts LaunchActivity and
 * finishes, whether or not the body was present or readable.
 */
package com.velroria.yuhuansmk.utils.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;
import com.velroria.yuhuansmk.function.login.ui.LaunchActivity;

import org.json.JSONObject;

/**
 * Opened by a tap on a push notification built by MyCustomMessageService; the message JSON comes in
 * the "body" extra. It brings the app up through its first screen and closes itself.
 */
public class MyCustomNotificationClickActivity extends Activity {

    private static final String TAG = "NotificationClick";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String body = getIntent().getStringExtra("body");
        try {
            if (body != null) {
                // Bad JSON, or a message UMessage cannot read, is caught below and only printed,
                // so the launch still happens.
                UMessage msg = new UMessage(new JSONObject(body));
                Log.i(TAG, "clicked: " + msg.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, LaunchActivity.class);
        // NEW_TASK is needed to start from this relay activity's context into the app's task;
        // CLEAR_TOP clears the screens above LaunchActivity if it is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing at once keeps this relay activity out of the back stack.
        finish();
    }
}
