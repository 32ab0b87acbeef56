/*
 * Drives the electric-bike screens end to end under Robolectric. Each test first puts rider 1001,
 * bikes, rides or the card into a known state in the backend's Store, then moves through the
 * screens with a Phone that taps, types and waits. Afterwards it checks the texts shown, the
 * fields in the Store and the call codes the backend recorded. The helpers at the bottom build
 * that state: resetRider and resetBike before navigation, endedOrder to seed an unpaid ride, and
 * qr to write a code image whose path goes into the scan.image property before a scan tap. Records
 * persist in the Store between calls, so each test resets the ones it relies on rather than assume
 * fresh data.
 */
package com.velroria.yuhuansmk.function.electbike;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.electbike.ui.ApplyBackPointActivity;
import com.velroria.yuhuansmk.function.electbike.ui.BikeAuthActivity;
import com.velroria.yuhuansmk.function.electbike.ui.BikeOrderActivity;
import com.velroria.yuhuansmk.function.electbike.ui.BikeRepairActivity;
import com.velroria.yuhuansmk.function.electbike.ui.CustomerServiceActivity;
import com.velroria.yuhuansmk.function.electbike.ui.InputCodeActivity;
import com.velroria.yuhuansmk.function.electbike.ui.PayResultActivity;
import com.velroria.yuhuansmk.function.electbike.ui.ReturnBikeFailActivity;
import com.velroria.yuhuansmk.function.electbike.ui.RuleActivity;
import com.velroria.yuhuansmk.function.electbike.ui.UserCenterActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.utils.SystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The electric-bike jobs, from the app's start against the backend stand-in (seed user 13800000001, bikes 88000000x). */
@RunWith(RobolectricTestRunner.class)
public class EbikeJobsTest {

    @Test
    public void homeFromTheMenuLoadsTheNearbyBikesAndAsksToAuthorise() {
        Phone.backend();
        // resetRider(false) deletes rider 1001 entirely, so the home screen sees a first visit and
        // raises the not-authorised dialog checked below.
        resetRider(false);
        Phone phone = openHome();

        // takeCalls hands back the call codes recorded since the previous take; containsAll checks
        // only presence, not order or how often each was called.
        List<String> calls = phone.backend.takeCalls();
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("F111", "F115", "F124", "F121", "F119")));
        HomeBikeActivity home = (HomeBikeActivity) phone.current();
        // Five or more info windows are required, not an exact count, so further seeded entries do
        // not break the check.
        assertTrue(home.mBaiduMap.getInfoWindows().size() >= 5);
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[tv_dialog_content] 当前用户未实名"));
        // F115 bound the terminal and the position to the rider (its body must carry trcode F115).
        JsonObject rider = rider();
        // The pin held by the screen must match the one stored for the rider, and
        // resetRider(false) removed that record before this screen opened.
        assertEquals(home.electricPin, rider.get("electricPin").getAsString());
        assertEquals("28.135", rider.get("lat").getAsString());
    }

    @Test
    public void theMapShowsOnceThePhoneKnowsWhereItIs() {
        Phone.backend();
        resetRider(false);
        Phone phone = openHome();
        assertEquals(View.VISIBLE, phone.view("map").getVisibility());
    }

    @Test
    public void authorisingAfterDecliningOnce() {
        Phone.backend();
        resetRider(false);
        Phone phone = openHome();
        // Accepting the dialog opens the authorisation screen.
        phone.tap("tv_dialog_submit");
        assertEquals(BikeAuthActivity.class, phone.current().getClass());

        // Declining goes back without asking again.
        phone.backend.takeCalls();
        phone.tap("but2");
        assertEquals(HomeBikeActivity.class, phone.current().getClass());
        assertNull(phone.dialog());
        assertFalse(phone.backend.takeCalls().contains("F119"));
        assertFalse(rider().get("izAuth").getAsBoolean());

        // Relocating asks again; agreeing opens the service.
        phone.tap("location");
        // The dialog comes back after relocating; but1 pressed without the agreement ticked is
        // refused with a toast and the screen stays.
        phone.tap("tv_dialog_submit");
        phone.tap("but1");
        assertEquals("请选阅读用户协议", phone.toast());
        // Tapping select ticks the agreement, after which but1 authorises and returns to the bike
        // home.
        phone.tap("select").tap("but1");
        assertEquals(HomeBikeActivity.class, phone.current().getClass());
        assertTrue(rider().get("izAuth").getAsBoolean());
        assertNull(phone.dialog());
        // CAN_RIDE_BIKE is read straight from the activity; it must be true once the rider is
        // authorised.
        assertTrue(((HomeBikeActivity) phone.current()).CAN_RIDE_BIKE);
    }

    @Test
    public void serviceAreasWithTheirReturnPointsAndAWalkingRoute() {
        Phone.backend();
        resetRider(true);
        Phone phone = openHome();
        HomeBikeActivity home = (HomeBikeActivity) phone.current();

        // switch2 shows return points as markers; the loop keeps the last marker whose extra name
        // matches, and null means none did.
        phone.tap("switch2");
        Marker square = null;
        for (Marker m : home.mBaiduMap.getMarkers()) if ("人民广场还车点".equals(m.getExtraInfo().getString("name"))) square = m;
        assertNotNull(square);

        phone.backend.takeCalls();
        // The marker is clicked through the map rather than by view id, and settle must run before
        // the point panel is read.
        home.mBaiduMap.performMarkerClick(square);
        phone.settle();
        assertTrue(phone.texts().contains("[point_name] 人民广场还车点"));
        String distance = ((TextView) phone.view("distance")).getText().toString();
        // Only the unit suffix is checked, since the number depends on the computed distance.
        assertTrue(distance, distance.endsWith("米"));
        assertTrue(phone.backend.takeCalls().contains("F121"));

        // switch1 clears the markers and brings the info windows back.
        phone.tap("switch1");
        assertTrue(home.mBaiduMap.getMarkers().isEmpty());
        assertTrue(home.mBaiduMap.getInfoWindows().size() >= 5);
    }

    @Test
    public void scannedBikeIsUnlockedAndTheRidingPanelWorks() throws Exception {
        Phone.backend();
        resetRider(true);
        resetBike("880000002");
        // Starts from the logged-in main screen rather than openHome; scanning from img_scan there
        // leads straight to the bike home.
        Phone phone = Phone.loggedIn();
        // The carId in the scanned text becomes the bike number shown as NO.880000002.
        System.setProperty("scan.image", qr("https://ebike.citycard.example/bike?carId=880000002"));
        phone.tap("img_scan");
        assertEquals(HomeBikeActivity.class, phone.current().getClass());
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("[bike_no] NO.880000002"));
        assertTrue(texts.toString(), texts.contains("[text2] 30分钟内起步价/2分钟内免费"));

        phone.tap("open_lock");
        assertTrue(phone.texts().contains("[state] 开锁成功"));
        assertEquals("riding", bike("880000002").get("state").getAsString());
        // Waiting 1.5 s lets the panel switch to the riding buttons checked next.
        phone.waitFor(1500);
        assertTrue(phone.texts().contains("[but_limit_lock] 临时锁车"));

        phone.tap("look_for_bike");
        assertEquals("车辆已响铃，请留意铃声", phone.toast());
        phone.tap("use_helmet");
        assertNotNull(phone.dialog());
        phone.tap("but");
        // The bike record still has its helmet unlocked after use_helmet, so the temporary lock is
        // refused.
        guardedTap(phone, "but_limit_lock");
        assertEquals("请锁好头盔再进行临时锁车", phone.toast());

        // Editing the bike record in the Store changes what the next request sees, with no app
        // step in between.
        bike("880000002").addProperty("helmetLocked", true);
        guardedTap(phone, "but_limit_lock");
        // ridingState goes to 3 while temporarily locked and back to 2 once unlocked.
        assertEquals("3", ride().get("ridingState").getAsString());
        assertTrue(phone.dialog() instanceof BikeNoticeDialog);
        phone.tap("but");
        // A 5 s wait covers one status poll, which turns the button text into 解锁.
        phone.waitFor(5000);
        assertTrue(phone.texts().contains("[but_limit_lock] 解锁"));
        guardedTap(phone, "but_limit_lock");
        assertEquals("2", ride().get("ridingState").getAsString());

        // The ride ends elsewhere: the next status poll finds none and the screen offers a bike again.
        ride().addProperty("ridingState", "end");
        phone.waitFor(5000);
        assertTrue(phone.texts().toString(), phone.texts().contains("扫码用车"));
    }

    @Test
    public void typedBikeNumbersAndABikeOutOfService() throws Exception {
        Phone.backend();
        resetRider(true);
        resetBike("880000001");
        Phone phone = openHome();
        // This address is not accepted as a bike code, so the dialog asks for the number to be
        // typed.
        System.setProperty("scan.image", qr("https://example.org/other"));
        phone.tap("scan");
        assertTrue(phone.dialogTexts().contains("[tv_dialog_content] 请通过手动输入车辆编号用车"));
        // Cancelling the dialog opens the input screen rather than closing it.
        phone.tap("tv_dialog_cancel");
        assertEquals(InputCodeActivity.class, phone.current().getClass());
        // The backend answers 880000009 as out of service, shown in error_text on the same screen.
        phone.type("input_code", "880000009").tap("but");
        assertTrue(phone.texts().contains("[error_text] 车辆故障，暂停使用"));

        // Scanning again and cancelling reopens the input screen, where a serviceable bike opens
        // its panel.
        phone.tap("scan").tap("tv_dialog_cancel");
        phone.type("input_code", "880000001").tap("but");
        assertTrue(phone.texts().contains("[bike_no] NO.880000001"));
    }

    @Test
    public void aRiderTheServiceNoLongerKnowsIsSentBackToTheMainScreen() throws Exception {
        Phone.backend();
        resetRider(true);
        Phone phone = openHome();
        resetRider(false);                                   // the service forgets the rider's pin
        System.setProperty("scan.image", qr("https://example.org/other"));
        phone.tap("scan").tap("tv_dialog_cancel");
        phone.type("input_code", "880000001").tap("but");
        // With no rider record the request fails and the dialog asks the user to re-enter.
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[tv_dialog_content] 功能异常，请重新进入"));
        // Confirming leaves the bike screens for the main screen.
        phone.tapText("确定");
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void returningABikePaysTheRideFromTheCardBalance() throws Exception {
        Phone phone = unlockFromHome("880000003");
        // The ride began 40 minutes ago: 2.00 for the first 30 minutes, 1.00 for the next 15.
        JsonObject ride = ride();
        // startMillis moves 40 × 60 × 1000 = 2,400,000 ms earlier, and the wait lets a poll pick
        // up the longer ride before returning.
        ride.addProperty("startMillis", ride.get("startMillis").getAsLong() - 40 * 60 * 1000L);
        phone.waitFor(1500);

        // guardedTap is needed because the return button ignores repeats within its guard window.
        guardedTap(phone, "but_return_bike");
        assertEquals(PayResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[pay_mony] 已支付金额3.00元"));
        // A paid return puts the bike back to free.
        assertEquals("free", bike("880000003").get("state").getAsString());

        // The next ride on the same screen: its clock ticks between the 5 s status polls.
        phone.back();
        assertEquals(HomeBikeActivity.class, phone.current().getClass());
        // scan.image still holds 880000003's code, so the same bike is scanned and unlocked again.
        phone.tap("scan").tap("open_lock").waitFor(1200);
        // The ride time is read 1.2 s after unlocking and again 2.5 s later, both inside one 5 s
        // poll window, so a change means the clock ticks on the screen.
        String shown = ((TextView) phone.view("bike_ride_time")).getText().toString();
        phone.waitFor(2500);
        assertFalse(shown, shown.equals(((TextView) phone.view("bike_ride_time")).getText().toString()));
    }

    @Test
    public void aReturnRefusedForTheHelmetWaitsForItThenEnds() throws Exception {
        Phone phone = unlockFromHome("880000004").waitFor(1500);
        // use_helmet and its dialog leave the return refused for the helmet until helmetLocked is
        // set back to true.
        phone.tap("use_helmet").tap("but");

        guardedTap(phone, "but_return_bike");
        assertEquals(ReturnBikeFailActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("[notice] 当前车辆头盔未锁好"));
        phone.waitFor(1500);
        // F108 is among the calls made from the fail screen within 1.5 s.
        assertTrue(phone.backend.takeCalls().contains("F108"));

        bike("880000004").addProperty("helmetLocked", true);
        // The first 5 s wait lets a poll see the locked helmet; calls are then discarded and the
        // next 5.5 s must hold no F108.
        phone.waitFor(5000);
        phone.backend.takeCalls();
        phone.waitFor(5500);
        assertFalse("the part check stops once it matches", phone.backend.takeCalls().contains("F108"));

        // but1 retries the return, which now ends the ride with 0.00 paid.
        guardedTap(phone, "but1");
        assertEquals(PayResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[pay_mony] 已支付金额0.00元"));
        assertEquals("end", ride().get("ridingState").getAsString());
    }

    @Test
    public void anOpenOrderIsPaidFromMyTripsOnceTheBalanceSuffices() {
        Phone.backend();
        resetRider(true);
        // The seeded order costs 300 while the balance is cut to 100, so any payment of it is
        // short.
        endedOrder("880000005", 300);
        Store.Card card = card();
        long balance = card.balance;
        card.balance = 100;
        try {
            Phone phone = openHome();
            // The automatic payment on entry finds the balance short.
            for (int i = 0; i < 30 && phone.dialog() == null; i++) phone.waitFor(100);
            assertTrue(phone.dialogTexts().contains("[tv_dialog_content] 账户余额不足，请充值后再试"));
            phone.tap("tv_dialog_submit");
            assertFalse(((HomeBikeActivity) phone.current()).CAN_RIDE_BIKE);

            phone.tap("user_center");
            assertEquals(UserCenterActivity.class, phone.current().getClass());
            phone.tap("mine_recoder");
            assertEquals(BikeOrderActivity.class, phone.current().getClass());
            // Row 0 is the seeded order, which opens with its bike number and unpaid state.
            phone.pick("list", 0);
            assertTrue(phone.texts().toString(), phone.texts().contains("[bike_no] 车辆编号：880000005"));
            assertTrue(phone.texts().contains("[state] 待支付"));

            phone.tap("pay_but");
            assertTrue(phone.dialogTexts().contains("[tv_dialog_content] 账户余额不足，请充值后再试"));
            // Cancel in the short-balance dialog opens the card top-up screen.
            phone.tap("tv_dialog_cancel");
            assertEquals(CardChargeActivity.class, phone.current().getClass());
            phone.back();

            // With the balance restored, the same pay button succeeds.
            card.balance = balance;
            phone.tap("pay_but");
            assertTrue(phone.dialogTexts().contains("[tv_dialog_content] 支付成功"));
            phone.tap("tv_dialog_cancel");
            assertEquals(HomeBikeActivity.class, phone.current().getClass());
        } finally {
            // The balance ends at least 300 below the saved value: with 1000 saved it becomes
            // max(current, 700), whether or not the payment went through.
            card.balance = Math.max(card.balance, balance - 300);
        }
    }

    @Test
    public void customerServicePagesAndTheFeeRules() {
        Phone.backend();
        resetRider(true);
        Phone phone = openHome();
        phone.tap("bike_rule");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        // The fee page is loaded with the rider's electricPin as a query parameter.
        assertTrue(phone.current().getIntent().getStringExtra("url").contains("billingRules/home?electricPin="));
        phone.back();

        // Relocating after the fee page loads bikes again, not the fee page.
        HomeBikeActivity home = (HomeBikeActivity) phone.current();
        phone.backend.takeCalls();
        phone.tap("location");
        assertEquals(HomeBikeActivity.class, phone.current().getClass());
        assertTrue(phone.backend.takeCalls().contains("F121"));

        // Each customer-service entry opens its own screen; back returns to the service list
        // between them.
        phone.tap("home_servce");
        assertEquals(CustomerServiceActivity.class, phone.current().getClass());
        phone.tap("amt_rule");
        // amt_rule opens a web screen whose url ends in the fee protocol page.
        assertTrue(phone.current().getIntent().getStringExtra("url").endsWith("/protocols/ebikeFee.html"));
        phone.back();
        phone.tap("bike_rule");
        assertEquals(RuleActivity.class, phone.current().getClass());
        // The rule screen shows the start price 2.00元.
        assertTrue(phone.texts().toString(), phone.texts().contains("[start_price] 2.00元"));
        phone.back();
        phone.tap("apply_point");
        assertEquals(ApplyBackPointActivity.class, phone.current().getClass());
        phone.back();
        phone.tap("bike_problem");
        assertEquals(BikeRepairActivity.class, phone.current().getClass());
    }

    @Test
    public void aFaultReportWithItsPhotoIsRecorded() throws Exception {
        Phone.backend();
        resetRider(true);
        Phone phone = openHome();
        phone.tap("bike_repair");
        assertEquals(BikeRepairActivity.class, phone.current().getClass());
        // The repair scanner also takes this address form, filling bike_no from its carId.
        System.setProperty("scan.image", qr("http://scan.vendor.example/bike?carId=880000006"));
        phone.tap("scan");
        assertEquals("880000006", ((TextView) phone.view("bike_no")).getText().toString());
        // Row 0 of listLeft is the part later stored as B01.
        phone.pick("listLeft", 0);
        phone.tap("sumbit");
        // Submitting without a photo is refused first.
        assertEquals("请上传问题照片", phone.toast());

        // The camera returns a photo.
        LocalMedia photo = new LocalMedia();
        photo.setCompressPath(png(0xFF3366CC));
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo)));
        // onActivityResult is protected, so it is called by reflection with request code 100,
        // RESULT_OK and the PictureSelector result intent.
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(phone.current(), 100, Activity.RESULT_OK, result);
        // The count is taken before submitting, so the new report sits at index before.
        int before = store().table("ebikeRepairs").size();
        phone.type("instroce", "刹车失灵");
        phone.tap("sumbit");

        assertEquals("报修成功，感谢您的反馈", phone.toast());
        assertEquals(before + 1, store().table("ebikeRepairs").size());
        JsonObject report = store().table("ebikeRepairs").get(before).getAsJsonObject();
        assertEquals("880000006", report.get("bikeNo").getAsString());
        assertEquals("B01", report.getAsJsonArray("parts").get(0).getAsString());
        assertEquals(1, report.getAsJsonArray("photos").size());
        assertEquals("刹车失灵", report.get("reportDesc").getAsString());
    }

    // ---- helpers ----

    /** Logs in, opens all services and taps the e-bike menu (the phone's location provider answers). */
    static Phone openHome() {
        Phone phone = Phone.loggedIn();
        phone.tapText("全部").tapText("电动自行车");
        assertEquals(HomeBikeActivity.class, phone.current().getClass());
        // A 500 ms wait gives the location answer and the first loads time to finish before tests
        // read the screen.
        phone.waitFor(500);
        return phone;
    }

    /** A reset rider with a card opens the e-bike home and unlocks the scanned bike carId. */
    static Phone unlockFromHome(String carId) throws Exception {
        Phone.backend();
        resetRider(true);
        resetBike(carId);
        Phone phone = openHome();
        System.setProperty("scan.image", qr("https://ebike.citycard.example/bike?carId=" + carId));
        // The scan opens the bike panel for carId, and open_lock unlocks it; tap returns the Phone
        // so calls chain.
        return phone.tap("scan").tap("open_lock");
    }

    /** A tap on a button guarded against repeats within 10 s (SystemUtils.isFastDoubleClick2): the last tap is long past. */
    static void guardedTap(Phone phone, String id) throws Exception {
        // lastClickTime2 is static, so setLong takes null as the instance; setting it to 0 makes
        // the next tap look long after the last one.
        Field last = SystemUtils.class.getDeclaredField("lastClickTime2");
        last.setAccessible(true);
        last.setLong(null, 0L);
        phone.tap(id);
    }

    /**
     * Every helper reads the Store through Phone.backend(), so they all act on the same backend as
     * the app.
     */
    static Store store() {
        return Phone.backend().store();
    }

    /** User 1001's e-bike rider without rides: none yet (a first visit), or authorised. */
    static void resetRider(boolean authorised) {
        Store s = store();
        // All edits run under the Store's lock, so they don't interleave with other code that
        // synchronizes on it.
        synchronized (s) {
            // Rides of user 1001 are removed in every branch, so no earlier ride or order survives
            // a reset.
            s.remove("ebikeRides", "userId", "1001");
            if (!authorised) {
                s.remove("ebikeRiders", "userId", "1001");
            } else if (s.find("ebikeRiders", "userId", "1001") == null) {
                JsonObject r = new JsonObject();
                r.addProperty("userId", "1001");
                r.addProperty("electricPin", "EP1001test");
                r.addProperty("izAuth", true);
                s.table("ebikeRiders").add(r);
            } else {
                s.find("ebikeRiders", "userId", "1001").addProperty("izAuth", true);
            }
        }
    }

    /** The bike free at its return point, helmet locked. */
    static void resetBike(String carId) {
        // The bike must already exist in the ebikes table, otherwise bike returns null and
        // addProperty throws NullPointerException.
        JsonObject b = bike(carId);
        synchronized (store()) {
            b.addProperty("state", "free");
            b.addProperty("helmetLocked", true);
            b.addProperty("aligned", true);
        }
    }

    static JsonObject rider() {
        return store().find("ebikeRiders", "userId", "1001");
    }

    static JsonObject bike(String carId) {
        return store().find("ebikes", "carId", carId);
    }

    static JsonObject ride() {
        return store().find("ebikeRides", "userId", "1001");
    }

    /** An ended, unpaid ride of user 1001. */
    static JsonObject endedOrder(String carId, long cost) {
        JsonObject o = new JsonObject();
        // The id is built from carId, so seeding the same carId twice gives two orders with one
        // id.
        o.addProperty("id", "EBTEST" + carId);
        o.addProperty("userId", "1001");
        o.addProperty("carId", carId);
        o.addProperty("serviceId", "S01");
        // startMillis is an hour before now, while ridingTime 2400000 ms is 40 minutes and mile is
        // 1800.
        o.addProperty("startMillis", System.currentTimeMillis() - 3600000L);
        o.addProperty("startTime", "2026-12-14 08:00:00");
        o.addProperty("endTime", "2026-12-14 08:40:00");
        o.addProperty("addressStart", "人民广场还车点");
        o.addProperty("addressEnd", "市民中心还车点");
        o.addProperty("ridingState", "end");
        o.addProperty("ridingTime", "2400000");
        o.addProperty("mile", "1800");
        o.addProperty("payCost", String.valueOf(cost));
        // izPaid 3 marks the order unpaid; the trips screen shows it as 待支付.
        o.addProperty("izPaid", "3");
        synchronized (store()) {
            store().table("ebikeRides").add(o);
        }
        return o;
    }

    /** User 1001's citizen card, which pays the rides. */
    static Store.Card card() {
        // Only a card of type 01 pays the rides; with none the helper fails the test with an
        // AssertionError.
        for (Store.Card c : store().cardsOf(1001)) if ("01".equals(c.cardType)) return c;
        throw new AssertionError("no citizen card");
    }

    /** A QR code image file holding the text, for the scanner stand-in. */
    static String qr(String text) throws Exception {
        // The 240 × 240 matrix is copied pixel by pixel, black where set and white elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // The temporary file is deleted when the JVM exits, and its path is what tests put into
        // scan.image.
        File f = File.createTempFile("ebike-qr", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getAbsolutePath();
    }

    /** A small one-colour photo file. */
    static String png(int argb) throws Exception {
        // TYPE_INT_RGB keeps only the colour bits, so the alpha of argb is dropped.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, argb);
        File f = File.createTempFile("ebike-photo", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getAbsolutePath();
    }

    @Test
    public void aShortRideOffersTheFaultReportForItsBike() throws Exception {
        // The bike is returned after only 1.5 s of riding.
        Phone phone = unlockFromHome("880000007").waitFor(1500);
        guardedTap(phone, "but_return_bike");
        // Choosing 有故障 opens the repair screen with this bike's number already filled in.
        phone.tapText("有故障");
        assertEquals(BikeRepairActivity.class, phone.current().getClass());
        assertEquals("880000007", ((TextView) phone.view("bike_no")).getText().toString());
    }

    @Test
    public void anOrderWithoutItsRideTimeStillShowsTheRideFinishedScreen() throws Exception {
        Phone phone = unlockFromHome("880000007").waitFor(1500);
        endedOrder("880000005", 300).remove("ridingTime");         // an earlier unpaid ride, its time not recorded
        // The 3.00 paid matches the 300 cost of the seeded order, since this short ride costs
        // nothing.
        guardedTap(phone, "but_return_bike");                      // this short ride is free; the return settles that order
        assertEquals(PayResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[pay_mony] 已支付金额3.00元"));
    }

    @Test
    public void aRefusedReturnTriedAgainKeepsOnePartCheck() throws Exception {
        Phone phone = unlockFromHome("880000008").waitFor(1500);
        phone.tap("use_helmet").tap("but");
        guardedTap(phone, "but_return_bike");
        // but1 retries the return; it is refused again and the fail screen stays.
        guardedTap(phone, "but1");
        assertEquals(ReturnBikeFailActivity.class, phone.current().getClass());
        phone.waitFor(1500);
        phone.backend.takeCalls();
        phone.waitFor(10000);
        // one poll every 5 s gives at most 3 in this window; a second running poll would give at least 4
        assertTrue(java.util.Collections.frequency(phone.backend.takeCalls(), "F108") <= 3);
        // Leaving the fail screen ends the test there.
        phone.back();
    }
}
