// Stand-in for Umeng push (the served 6.0.1 has another API and native libraries; nothing may leave the
// machine): only the members this app calls. Tracking reports go nowhere.
package com.umeng.message;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static final UTrack INSTANCE = new UTrack();

    private UTrack() {
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    /** Would tell Umeng's servers that the message was shown; here nothing is sent. */
    public void trackMsgShow(UMessage msg, Notification notification) {
    }
}
