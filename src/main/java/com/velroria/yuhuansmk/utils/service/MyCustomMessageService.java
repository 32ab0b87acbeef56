/*
 * Receives push payloads and turns each into a system notification; for custom messages it also
 * reads the custom field aloud through VoiceUtils. onMessage parses the JSON body and routes by
 * display type, and both paths end in handleNotificationMessage, which builds the notification,
 * attaches click and dismiss intents and reports the display back to the push SDK. Speech requests
 * wait by polling: Play retries every three seconds while earlier speech is still playing.
 */
package com.velroria.yuhuansmk.utils.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.android.qzs.voiceannouncementlibrary.VoiceUtils;
import com.velroria.yuhuansmk.R;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyCustomMessageService extends UmengMessageService {
    private static final String TAG = "MyCustomMessageService";

    @Override
    public void onMessage(final Context context, Intent intent) {
        // Any failure, such as a missing or malformed body, is caught here, so the message is
        // dropped without a notification; display types other than notification and custom are
        // ignored.
        try {
            String message = intent.getStringExtra("body");

            UMessage msg = new UMessage(new JSONObject(message));
            if ("notification".equals(msg.display_type)) {
                handleNotificationMessage(msg);
            } else if ("custom".equals(msg.display_type)) {
                handleCustomMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleCustomMessage(UMessage msg) {
        Log.i(TAG, "handleCustomMessage: "+msg.getRaw().toString());
        // The notification is posted before speech starts, so the text appears even while Play is
        // still waiting for earlier speech to finish.
        handleNotificationMessage(msg);
        Play(msg.custom);
    }

    private synchronized void Play(String text) {
        // Each busy check spawns a thread that sleeps 3000 ms and calls Play again, repeating
        // until the player is idle; synchronized on the service makes each check-and-play step run
        // one at a time.
        if (VoiceUtils.with(this).GetIsPlay()) {
            // 正在播报时，3秒后重试
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(3000);
                        Play(text);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            VoiceUtils.with(this).Play(text,true);
        }
    }

    private void handleNotificationMessage(UMessage msg) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder ;
        // Above API 25 a notification channel is required, so the push SDK's default channel is
        // used; older versions use the builder without a channel.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N_MR1){
            NotificationChannel channel = UPushNotificationChannel.getDefaultMode(this);
            builder = new Notification.Builder(this,channel.getId());
        }else{
            builder = new Notification.Builder(this);
        }
        String content;
        // With no text, the custom field is shown as an amount: a custom of 12.50 gives 到账12.50元.
        if(TextUtils.isEmpty(msg.text)){
            content = "到账"+msg.custom+"元";
        }else {
            content = msg.text;
        }
        builder.setContentTitle(msg.title)
                .setContentText(content)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.dengl_pic_2x)
                .setAutoCancel(true);
        Notification notify = builder.getNotification();
        PendingIntent clickPendingIntent = getClickPendingIntent(this, msg);
        PendingIntent dismissPendingIntent = getDismissPendingIntent(this, msg);
        notify.deleteIntent = dismissPendingIntent;
        notify.contentIntent = clickPendingIntent;
        // The id comes from elapsedRealtime truncated to int, so successive messages get different
        // ids and stack instead of replacing each other.
        manager.notify((int)SystemClock.elapsedRealtime(), notify);

        UTrack.getInstance().trackMsgShow(msg, notify);
    }
    /**
     * 通知点击的Intent
     *
     * @param context 上下文
     * @param msg     UMessage
     * @return 点击Intent
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent(context, MyCustomNotificationClickActivity.class);
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("body", msg.getRaw().toString());
        // A time-based request code together with FLAG_CANCEL_CURRENT keeps each notification's
        // click intent carrying its own body extra; FLAG_IMMUTABLE is added from API 23 on.
        int requestCode = (int) System.currentTimeMillis();
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_CANCEL_CURRENT;

        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * 点击划掉的intent
     *
     * @param context 上下文
     * @param msg     UMessage
     * @return 默认划掉的intent
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        // Delegates to the push SDK handler's default dismiss intent instead of building one here.
        UmengMessageHandler handler = new UmengMessageHandler();
        return handler.getDismissPendingIntent(context, msg);
    }

}
