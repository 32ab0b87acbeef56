/*
 * Exercises app services outside the main screens: a push message's notification and spoken
 * amount, sharing from the invite page, WeChat pay and share callbacks, the Bluetooth card reader
 * library and location for web pages. Most tests start the backend and a logged-in Phone and check
 * toasts and screens. The reader test instead uses BluetoothManager directly with a device
 * preloaded in PlkBleService.DEVICES, and pumps the main looper itself until the connection
 * callback fires.
 */
package com.velroria.yuhuansmk.utils;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.example.bluetoothlibrary.BleData;
import com.example.bluetoothlibrary.BluetoothManager;
import com.example.bluetoothlibrary.PlkBleConnectCallback;
import com.plk.bluetoothlesdk.PlkBleDeviceInfo;
import com.plk.bluetoothlesdk.PlkBleService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.utils.service.MyCustomNotificationClickActivity;
import com.velroria.yuhuansmk.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void aPushMessageShowsTheAmountReadsItAloudAndItsTapOpensTheApp() {
        Phone.backend();
        Phone phone = Phone.loggedIn();

        // The custom field carries the amount, and the notification text comes out as 到账 plus the
        // amount plus 元, while the text field is empty.
        phone.push("{\"display_type\":\"custom\",\"body\":{\"title\":\"到账通知\",\"text\":\"\",\"ticker\":\"到账\",\"custom\":\"12.50\"}}");
        Notification notification = phone.notification();
        assertEquals("到账通知", shadowOf(notification).getContentTitle());
        assertEquals("到账12.50元", shadowOf(notification).getContentText());
        boolean spoken = false;
        // Speech is checked through the VoiceUtils log tag, where any entry that mentions the
        // amount counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VoiceUtils")) {
            spoken |= item.msg.contains("12.50");
        }
        assertTrue(spoken);

        // The tap passes through MyCustomNotificationClickActivity and ends on MainActivity.
        phone.tapNotification();
        assertTrue(phone.opened().contains(MyCustomNotificationClickActivity.class));
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void theInvitePageSharesAPictureThroughTheShareBoard() {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        phone.tap("button3").tap("tg_rl");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());

        // The WebView's long press goes to its page under Robolectric: hand it to the screen's listener.
        View page = phone.view("webview");
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        // Choosing 微信 on the share board ends in a toast, because WeChat is not installed.
        phone.settle().tapText("微信");
        assertEquals("未安装微信客户端，请下载安装", phone.toast());
    }

    @Test
    public void theWeChatCallbackTellsTheTopUpScreenTheResult() {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        phone.tapText("充值");
        assertEquals(CardChargeActivity.class, phone.current().getClass());

        // The callback activity is only created, not resumed, and onResp is called on it directly;
        // the top-up screen still shows the result toast.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        callback.onResp(paid);
        assertEquals("续存成功", phone.settle().toast());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A user cancel gives 续存失败.
        callback.onResp(cancelled);
        assertEquals("续存失败", phone.settle().toast());
    }

    @Test
    public void theCardReaderConnectsByAddressAndReadsTheCard() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Location permission and an enabled adapter are set before the manager is initialised.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("PLK_BLE_01");
        PlkBleService.DEVICES.clear();
        // The device answers commands that begin with 00A4 with 6F109000 and any other command
        // with 6A82, so the two-command read later fails.
        PlkBleService.DEVICES.add(new PlkBleDeviceInfo(reader, command -> command.startsWith("00A4") ? "6F10" + "9000" : "6A82"));
        BluetoothManager manager = new BluetoothManager();
        manager.init(RuntimeEnvironment.getApplication(), "PLK_BLE_");

        // Before any connection, a read fails.
        assertFalse(manager.readCard(new String[]{"00A40000023F00"}).isSuccess());

        CountDownLatch connected = new CountDownLatch(1);
        manager.autoConnectBluetooth(RuntimeEnvironment.getApplication(), "00:11:22:33:44:55", new PlkBleConnectCallback() {
            @Override
            public void onConnectSuccess() {
                connected.countDown();
            }

            @Override
            public void onConnectFailed(int errorcode) {
            }

            @Override
            public void onConnectLost() {
            }
        });
        // Up to 40 rounds, each idling the main looper 50 ms and then waiting up to 50 ms on the
        // latch, so about 4 seconds in all; the callback needs the looper to run.
        for (int i = 0; i < 40 && connected.getCount() > 0; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            connected.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, connected.getCount());

        BleData answer = manager.readCard(new String[]{"00A40000023F00"});
        assertTrue(answer.isSuccess());
        assertFalse(manager.readCard(new String[]{"00A40000023F00", "00B0950000"}).isSuccess());

        manager.disconnectBle();
        // After disconnectBle, reads fail again.
        assertFalse(manager.readCard(new String[]{"00A40000023F00"}).isSuccess());
    }

    @Test
    public void theLocationReachesTheWebPagesLocationMethod() throws Exception {
        Phone.backend();
        System.setProperty("location.lat", "28.1402");
        System.setProperty("location.lng", "121.2405");
        // This class has no @After, so the properties are cleared in finally.
        try {
            Phone phone = Phone.start();
            phone.tap("btn_agree");
            // btn_agree gets past the launch screen, and then the web screen is started directly
            // on about:blank.
            CommonWebviewActivity.start(phone.current(), "about:blank");
            phone.settle();
            // getLocations returns a JSON string whose latitude and longitude are strings equal to
            // the property values.
            JSONObject location = new JSONObject(((CommonWebviewActivity) phone.current()).getLocations());
            assertEquals("28.1402", location.getString("latitude"));
            assertEquals("121.2405", location.getString("longitude"));
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
    }

    @Test
    public void aShareAnswerIsNoPaymentResult() {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        phone.tapText("充值");
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp shared = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A share response is delivered through WXEntryActivity, and it must not produce the
        // top-up success toast.
        Robolectric.buildActivity(com.velroria.yuhuansmk.wxapi.WXEntryActivity.class).get().onResp(shared);
        assertFalse("续存成功".equals(phone.settle().toast()));
    }
}
