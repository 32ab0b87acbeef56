package com.velroria.yuhuansmk.function.web;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.dsbridge.CommonBridgeWebActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.home.fragment.CommonWebViewFragment;
import com.velroria.yuhuansmk.function.home.ui.AddressChangeActivity;
import com.velroria.yuhuansmk.function.home.ui.ApplyCitizenCardActivity;
import com.velroria.yuhuansmk.function.home.ui.ApplyCitizenCardResultActivity;
import com.velroria.yuhuansmk.function.home.ui.CommWebviewMainActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.DSBWebActivity;
import com.velroria.yuhuansmk.function.home.ui.ElecCardActivity;
import com.velroria.yuhuansmk.function.home.ui.FragmentShc;
import com.velroria.yuhuansmk.function.home.ui.PDFActivity;
import com.velroria.yuhuansmk.function.home.ui.TrafficActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import cn.com.norronix.zjessc.ui.FunctionActivity;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web containers and their JavaScript bridges, the resident service card, the e-social-security card and
 * the insurance-certificate PDF, each reached from the app's start. JavaScript does not run on
 * Robolectric's WebView: the tests call the objects the screens register for their pages, as the
 * pages served by the backend stand-in do.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @After
    public void clearSettings() {
        System.clearProperty("scan.image");
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    /** The web container opens its page and the page's calls reach the app: user, top-up, recharge order, scan, address, signature. */
    @Test
    public void webContainerBridgeReachesTheApp() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "便民服务");
        CommonWebviewActivity web = (CommonWebviewActivity) phone.current();
        assertTrue(shadowOf((WebView) phone.view("webview")).getLastLoadedUrl().endsWith("/web/bridge.html"));
        Object app = shadowOf((WebView) phone.view("webview")).getJavascriptInterface("app");
        assertEquals(web, app);

        assertEquals(1001, new JSONObject((String) call(app, "getUserInfo")).getInt("userId"));

        call(app, "startChangeAmt", "{\"cardNo\":\"33108300000000000001\",\"amt\":\"50\"}");
        phone.settle();
        assertEquals(CardChargeActivity.class, phone.current().getClass());
        assertEquals("33108300000000000001", phone.current().getIntent().getStringExtra("card_no"));
        assertEquals("50", phone.current().getIntent().getStringExtra("amt"));
        phone.back();
        assertEquals(web, phone.current());

        phone.backend.takeCalls();
        call(app, "appRecharge", "{\"cardNo\":\"33108300000000000001\",\"rechgAmt\":\"1000\",\"orderType\":\"00\",\"payWay\":\"01\"}");
        phone.waitFor(300);
        List<String> calls = phone.backend.takeCalls();
        assertTrue(calls.toString(), calls.contains("O002") && calls.contains("P001"));
        assertEquals("未安装微信", phone.toast());

        scanImage("PAGE-SCAN-7");
        call(app, "ScanData");
        phone.settle();
        assertEquals(web, phone.current());
        assertEquals("javascript:getscan(\"PAGE-SCAN-7\")", shadowOf((WebView) phone.view("webview")).getLastLoadedUrl());

        call(app, "jumpChangeAdress");
        phone.settle();
        assertEquals(AddressChangeActivity.class, phone.current().getClass());
        phone.back();

        call(app, "confirmSignature", "data:image/png;base64,AAAA");
        assertTrue(web.isFinishing());
        assertEquals(19125, shadowOf(web).getResultCode());
        assertEquals("data:image/png;base64,AAAA", shadowOf(web).getResultIntent().getStringExtra("handSign"));
    }

    /**
     * The page's device calls: an NFC read is refused on a phone without NFC and arms foreground dispatch
     * (a mutable PendingIntent, as Android 12+ requires) where NFC is on; binding Bluetooth searches and
     * lists the devices found, asked from the WebView's own bridge thread.
     */
    @Test
    public void pageDeviceCalls() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "便民服务");
        CommonWebviewActivity screen = (CommonWebviewActivity) phone.current();
        WebView web = (WebView) phone.view("webview");
        Object app = shadowOf(web).getJavascriptInterface("app");

        ShadowNfcAdapter.setNfcHardwareExists(false);
        call(app, "appNFCRead", "onNfc");
        phone.settle();
        assertEquals("javascript:onNfc(\"ERROR:NFC_NOT_SUPPORTED\")", shadowOf(web).getLastEvaluatedJavascript());

        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(phone.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(phone.app);
        shadowOf(nfc).setEnabled(true);
        call(app, "appNFCRead", "onNfc");
        phone.settle();
        assertEquals("请将卡片靠近手机NFC区域", phone.toast());
        assertEquals(screen, shadowOf(nfc).getEnabledActivity());
        assertTrue((shadowOf(shadowOf(nfc).getIntent()).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);

        BluetoothAdapter.getDefaultAdapter().enable();
        onBridgeThread(app, "boundBluetooth");
        phone.settle();
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("选择连接的蓝牙设备"));
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("PLK_BLE_01");
        phone.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, reader));
        phone.settle();
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("PLK_BLE_01 MAC:00:11:22:33:44:55"));
    }

    /** Before logging in, a web page that needs no login asks to change the address: the real-name choice is offered. */
    @Test
    public void addressChangeBeforeLoggingIn() throws Exception {
        Phone.backend();
        Phone phone = Phone.start();
        phone.tap("btn_agree");
        openService(phone, "办事指南");
        call(shadowOf((WebView) phone.view("webview")).getJavascriptInterface("app"), "jumpChangeAdress");
        phone.settle();
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("您尚未实名认证，请选择认证方式"));
    }

    /** The DSBridge screen answers the page's scan (through the scanner) and its file chooser. */
    @Test
    public void dsBridgeScreenCompletesScanAndFileChooser() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "网上办事");
        DSBWebActivity screen = (DSBWebActivity) phone.current();
        WebView web = (WebView) phone.view("web_main");
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/dsb.html"));
        Object bridge = shadowOf(web).getJavascriptInterface("DSBridgeNative");

        String info = (String) call(bridge, "call", "app.getUserInfo", "", "cb0");
        assertEquals(1001, new JSONObject(new JSONObject(info).getString("data")).getInt("userId"));

        scanImage("PAGE-SCAN-42");
        call(bridge, "call", "app.ScanData", "{}", "cb1");
        phone.settle();
        assertEquals(screen, phone.current());
        assertEquals("cb1(\"PAGE-SCAN-42\",true)", shadowOf(web).getLastEvaluatedJavascript());

        final Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, new Chooser());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        answer(phone, screen, Intent.ACTION_GET_CONTENT, new Intent().setData(picked));
        assertNotNull(chosen[0]);
        assertEquals(picked, chosen[0][0]);

        call(bridge, "call", "app.chooseImage", "", "cb2");
        phone.settle();
        shadowOf(phone.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_photo).performClick();
        answer(phone, screen, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture())));
        Activity crop = phone.current();
        assertEquals(UCropActivity.class, crop.getClass());
        Files.copy(picture().toPath(), new File(Config.PATH_IMAGE_TEMP_PATH + "cert_person.jpg").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        crop.setResult(Activity.RESULT_OK, new Intent());
        crop.finish();
        phone.settle();
        assertEquals(screen, phone.current());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().matches("cb2\\(\"[A-Za-z0-9+/=\\\\n]+\",true\\)"));
    }

    /**
     * The DSBridge screen's page calls: the image choice opens when the page asks from the WebView's own
     * bridge thread; each number called is the one dialed; the page's own site gets the location for this
     * time only, another site's frame does not.
     */
    @Test
    public void dsBridgePageCallsActOnTheirOwnInput() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "网上办事");
        WebView web = (WebView) phone.view("web_main");
        Object bridge = shadowOf(web).getJavascriptInterface("DSBridgeNative");

        Object answer = onBridgeThread(bridge, "call", "app.chooseImage", "", "cb0");
        phone.settle();
        assertNotNull(String.valueOf(answer), phone.popup());
        phone.tap("tv_cancel");

        for (String number : new String[]{"0576-80000001", "0576-80000002"}) {
            call(bridge, "call", "app.callPhone", JSONObject.quote(number), "");
            phone.settle();
            phone.view("tv_dialog_submit").performClick();
            assertEquals("tel:" + number, shadowOf(phone.app).getNextStartedActivity().getDataString());
        }

        List<String> located = new ArrayList<>();
        GeolocationPermissions.Callback grant = (origin, allow, retain) -> located.add(origin + " " + allow + " " + retain);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(phone.backend.url() + "/", grant);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://other.example/", grant);
        assertEquals(Arrays.asList(phone.backend.url() + "/ true false", "https://other.example/ false false"), located);
    }

    /** A page's link to another site opens in the browser, out of reach of the app's bridge; links on the page's own site stay. */
    @Test
    public void linksToOtherSitesOpenInTheBrowser() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "网上办事");
        WebView web = (WebView) phone.view("web_main");
        keepsOnlyItsOwnSite(phone, web, "/web/dsb.html?step=2");

        phone.back().tapText("便民服务");
        web = (WebView) phone.view("webview");
        keepsOnlyItsOwnSite(phone, web, "/web/bridge.html?step=2");

        phone.back().tapText("社保服务");
        web = (WebView) phone.view("webview");
        keepsOnlyItsOwnSite(phone, web, "/web/shc.html?step=2");
    }

    /** The location bridge screen loads its page and answers startLocation with the phone's position. */
    @Test
    public void bridgeScreenAnswersLocation() throws Exception {
        Phone.backend();
        System.setProperty("location.lat", "28.135");
        System.setProperty("location.lng", "121.232");
        Phone phone = Phone.loggedIn();
        openService(phone, "附近服务");
        assertEquals(CommonBridgeWebActivity.class, phone.current().getClass());
        WebView web = (WebView) phone.view("dwebview");
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/location.html"));
        Object bridge = shadowOf(web).getJavascriptInterface("DSBridgeNative");
        call(bridge, "call", "test.startLocation", "{}", "onPlace");
        phone.waitFor(300);
        assertEquals("onPlace([28.135,121.232],true)", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The social-security page comes from U033 and its calls reach the fragment; so do the bus page's. */
    @Test
    public void socialSecurityPageCallsReachTheFragment() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "社保服务");
        assertEquals(FunctionActivity.class, phone.current().getClass());
        WebView web = (WebView) phone.view("webview");
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/web/shc.html"));
        Object app = shadowOf(web).getJavascriptInterface("app");
        assertTrue(app instanceof FragmentShc);
        assertEquals(1001, new JSONObject((String) call(app, "getUserInfo")).getInt("userId"));
        call(app, "startChange");
        phone.settle();
        assertEquals(CardChargeActivity.class, phone.current().getClass());
        phone.back().back().back();

        phone.tapText("交通出行");
        assertEquals(TrafficActivity.class, phone.current().getClass());
        WebView bus = null;
        for (androidx.fragment.app.Fragment f : ((TrafficActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonWebViewFragment) {
                bus = f.getView().findViewById(R.id.webview);
                assertEquals(f, shadowOf(bus).getJavascriptInterface("app"));
            }
        }
        assertNotNull(bus);
    }

    /** The agreement pages before the main screen: the launch screen's links open them. */
    @Test
    public void agreementPageBeforeTheMainScreen() {
        Phone.backend();
        Phone phone = Phone.start();
        phone.tap("tv_user_agreement");
        assertEquals(CommWebviewMainActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("[tool_bar_title] 用户协议"));
        assertEquals(phone.backend.url() + "/unionApp/h5/registerAgreement.html",
                shadowOf((WebView) phone.view("webview")).getLastLoadedUrl());
    }

    /** The insurance certificate is fetched, downloaded and offered for saving. */
    @Test
    public void insuranceCertificateDownloadsAndSaves() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "参保证明");
        assertEquals(PDFActivity.class, phone.current().getClass());
        phone.waitFor(1500);
        List<String> calls = phone.backend.takeCalls();
        assertTrue(calls.toString(), calls.contains("GET /web/cbzm") && calls.contains("GET /web/cbzm.pdf"));
        File pdf = new File(android.os.Environment.getExternalStorageDirectory(), "taizhou/download/taizhou_cbzm.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        phone.tap("tool_bar_right_tv");
        assertEquals("保存成功，文件路径为：" + pdf.getParent() + "/taizhou_cbzm.pdf", phone.toast());
    }

    /** A user without a real name applies for the resident service card with two gallery photos. */
    @Test
    public void residentServiceCardApplication() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800000061", "abc12345");
        openService(phone, "居民服务卡");
        ApplyCitizenCardActivity form = (ApplyCitizenCardActivity) phone.current();
        phone.type("etName", "赵六").type("etCertNo", "331083199203034569").type("etPhone", "13800000061")
                .type("etAddress", "浙江省玉环市大麦屿街道港城路6号");
        phone.tap("tvGetCode");
        phone.type("etCode", phone.backend.lastSms("13800000061")).type("pwd_ed", "246810").type("pwd2_ed", "246810");
        galleryPhoto(phone, form, "iv_sfz_emblem", Uri.fromFile(picture()));
        // the second from a gallery app whose row has no file path (as on newer phones)
        Uri picked = phone.pathlessGalleryPick("content://gallery.example/picked/8", picture());
        galleryPhoto(phone, form, "iv_sfz_person", picked);
        phone.backend.takeCalls();
        phone.tap("btnApply");
        assertEquals(ApplyCitizenCardResultActivity.class, phone.current().getClass());
        assertTrue(phone.backend.takeCalls().containsAll(java.util.Arrays.asList("M002", "U018")));
        Store.User u = phone.backend.store().userByPhone("13800000061");
        assertEquals("2", u.verifyFlag);
        assertEquals("331083199203034569", u.certNo);

        phone.tap("tv_apply");
        assertEquals("2", SharePerfUtils.getUserMessageBean(phone.app).getVerifyFlag());
        assertTrue(form.isDestroyed());
    }

    /** The e-social-security card: A004 → A001 → the SDK's issuer page → A002 verifies the account. */
    @Test
    public void electronicSocialSecurityCard() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800000062", "abc12345");
        phone.tap("ly_elec");
        assertEquals(ElecCardActivity.class, phone.current().getClass());
        phone.type("etName", "钱七").type("etCertNo", "331083198807081230");
        phone.backend.takeCalls();
        phone.tap("btnApply").waitFor(500);
        List<String> calls = phone.backend.takeCalls();
        assertTrue(calls.toString(), calls.containsAll(java.util.Arrays.asList("A004", "A001", "GET /essc/main", "A002")));
        Store.User u = phone.backend.store().userByPhone("13800000062");
        assertEquals("1", u.essFlag);
        assertEquals("0", u.verifyFlag);
        assertEquals("1", SharePerfUtils.getUserMessageBean(phone.app).getEssFlag());
    }

    // ---- helpers ----

    /** All services → the "民生服务" group → the entry. */
    private static void openService(Phone phone, String name) {
        phone.tapText("全部").tapText("民生服务").tapText(name);
    }

    /** Calls a public method of a bridge object the way the page does (by name, with string arguments). */
    private static Object call(Object target, String name, String... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                return m.invoke(target, (Object[]) args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Makes a page's call as the WebView does: on its JavaBridge thread, a looper thread of its own. */
    private static Object onBridgeThread(Object target, String name, String... args) throws Exception {
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        FutureTask<Object> answer = new FutureTask<>(() -> call(target, name, args));
        new Handler(thread.getLooper()).post(answer);
        try {
            return answer.get(5, TimeUnit.SECONDS);
        } finally {
            thread.quitSafely();
        }
    }

    /** The user follows a page's link: the screen's WebViewClient decides, as the WebView asks it; returns what it started outside, or null. */
    private static Intent follow(Phone phone, WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        return shadowOf(phone.app).getNextStartedActivity();
    }

    /** A link to the page on its own site stays in the WebView; a link to another site goes to the browser. */
    private static void keepsOnlyItsOwnSite(Phone phone, WebView web, String page) {
        assertNull(follow(phone, web, phone.backend.url() + page));
        assertEquals("https://other.example/page.html", follow(phone, web, "https://other.example/page.html").getDataString());
        assertEquals(phone.backend.url() + page, shadowOf(web).getLastLoadedUrl());
    }

    /** Answers the screen's latest request started for a result with this action (an outside app: gallery, files). */
    private static void answer(Phone phone, Activity screen, String action, Intent data) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("no request for " + action, request);
        } while (!action.equals(request.intent.getAction()));
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        phone.settle();
    }

    /** Taps the photo tile, picks "相册" in the bottom popup and returns a picture from the gallery. */
    private static void galleryPhoto(Phone phone, Activity form, String tile, Uri photo) throws Exception {
        phone.tap(tile);
        PopupWindow popup = shadowOf(phone.app).getLatestPopupWindow();
        View gallery = popup.getContentView().findViewById(R.id.tv_take_photo);
        gallery.performClick();
        phone.settle();
        phone.backend.takeCalls();
        answer(phone, form, Intent.ACTION_PICK, new Intent().setData(photo));
        phone.waitFor(300);
        assertTrue(phone.backend.takeCalls().contains("BT05"));
    }

    /** A small JPEG picture, as the gallery or the camera gives one. */
    private static File picture() throws Exception {
        File picture = File.createTempFile("photo", ".jpg");
        picture.deleteOnExit();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            image.setRGB(x, x * 47 / 63, 0xFF8800);
        }
        ImageIO.write(image, "jpg", picture);
        return picture;
    }

    /** A PNG file holding a QR code of the text, for the scanner stand-in (setting scan.image). */
    private static void scanImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("scan.image", file.getPath());
    }

    /** What a page's file input asks for: any file, one. */
    private static final class Chooser extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"*/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        }
    }

    /** The location bridge screen's file input and test.getPhoto open the image chooser; the picked image goes to the page. */
    @Test
    public void bridgeScreenAnswersTheFileInput() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "附近服务");
        Activity screen = phone.current();
        WebView web = (WebView) phone.view("dwebview");
        final Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, new Chooser());
        Uri picked = Uri.parse("content://media/external/images/media/8");
        answer(phone, screen, Intent.ACTION_GET_CONTENT, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);

        call(shadowOf(web).getJavascriptInterface("DSBridgeNative"), "call", "test.getPhoto", "{}", "cb0");
        phone.settle();
        assertEquals("image/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
    }

    /** Unbinding the page's Bluetooth reader ends its link: a later read asks for a connection first. */
    @Test
    public void unbindingTheReaderEndsItsLink() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        openService(phone, "便民服务");
        Object app = shadowOf((WebView) phone.view("webview")).getJavascriptInterface("app");
        BluetoothAdapter.getDefaultAdapter().enable();
        call(app, "boundBluetooth");
        phone.settle();
        call(app, "unBoundBluetooth");
        call(app, "readBluetooth", "00A40000023F00");
        phone.settle();
        assertEquals("请先连接蓝牙设备", phone.toast());
    }
}
