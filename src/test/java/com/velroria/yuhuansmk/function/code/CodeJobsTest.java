/*
 * Drives the app under Robolectric as a signed-in user, from the main screen into the ride code,
 * ride records, time picker, payment records, usage records and scan screens, and checks both what
 * is shown and which backend calls went out. Each screen test starts with login(), and
 * phone.backend.takeCalls() drains the recorded call codes, so a drain right before an action
 * leaves only that action's calls to assert on. The helpers read screen state back: shownCode
 * decodes the drawn QR bitmap, lines and usage turn adapter rows into strings, and text reads a
 * TextView. scanImage writes a QR PNG and names it in the scan.image property that the scan tests
 * depend on, and noScanImage clears it after every test. The ride code test changes the default
 * card in the shared store and restores it at its end, so later tests see the seeded default
 * again.
 */
package com.velroria.yuhuansmk.function.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.bike.activity.OpenLockActivity;
import com.velroria.yuhuansmk.function.bill.adapter.PayBillAdapter;
import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.function.bill.ui.BikeBillFragment;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.bill.ui.ConsumeActivity;
import com.velroria.yuhuansmk.function.bill.ui.MoneyCensusActivity;
import com.velroria.yuhuansmk.function.bill.ui.SelectTimeActivity;
import com.velroria.yuhuansmk.function.code.adapter.BusBillAdapter;
import com.velroria.yuhuansmk.function.code.adapter.BusBillsAdapter;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;
import com.velroria.yuhuansmk.function.code.ui.BusBillActivity;
import com.velroria.yuhuansmk.function.code.ui.BusCodeActivity;
import com.velroria.yuhuansmk.function.code.ui.PayBillActivity;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.electbike.HomeBikeActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The code and bill jobs of user 1801 (吴九, seed: card 3310830000001801 default, 1802 bound; his ledger in
 * "codeTrades"), each from the main screen the way a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeJobsTest {

    /**
     * CARD is the seeded default card: the drawn codes are checked to start with it, and openOrder
     * puts it on every order it adds.
     */
    private static final String PHONE = "13800001801";
    private static final String CARD = "3310830000001801";

    /**
     * Starts the backend before signing in, so the session is made against it; every screen test
     * calls this first.
     */
    private Phone login() {
        Phone.backend();
        return Phone.loggedIn(PHONE, "abc12345");
    }

    /**
     * Runs after every test, failed ones included, so an image set by one test never feeds a
     * ScanActivity in a later one.
     */
    @After
    public void noScanImage() {
        System.clearProperty("scan.image");
    }

    // ---- helpers ----

    /**
     * The text of the QR code the image view shows (its bitmap read back with ZXing). The bitmap is the code alone,
     * so it is read as a pure barcode: the finder search misses a few percent of such codes (margin 1).
     */
    private static String shownCode(Phone phone) throws Exception {
        // Fails with a ClassCastException if the image view holds anything other than a
        // BitmapDrawable, which fails the test.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) phone.view("qrcode_img")).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Fills ARGB ints row by row with stride w, the layout RGBLuminanceSource expects for a w
        // by h image.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // decode throws when no code is found, so a blank or unreadable image fails the test
        // rather than yielding null.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** A PNG file holding a QR code of the text, for the scanner stand-in (setting scan.image). */
    private static void scanImage(String text) throws Exception {
        // QRCodeWriter scales the modules to fit 300 by 300 pixels and keeps a quiet zone around
        // them.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // A set module becomes black and any other pixel white, giving a plain two-tone
                // image for the decoder.
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The temporary file is removed when the JVM exits, so repeated scans leave no files
        // behind.
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The path, not the image, goes into the property; it has to be set before the
        // ScanActivity is built.
        System.setProperty("scan.image", file.getPath());
    }

    /** Taps the upper part of a wheel (DatePickerView): it steps back one entry. */
    private static void wheelUp(Phone phone, String id) {
        View wheel = phone.view(id);
        // The wheel has not been laid out under Robolectric, so it is sized to 300 by 600 first;
        // without a size the touch position would not fall on any entry.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 600);
        // A press and release at the same point, y 5 near the top of the 600-pixel wheel, 10 ms
        // apart, counts as a tap in the upper part rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 150, 5, 0));
        // Lets the work posted by the tap run, so the date text is updated before the caller reads
        // it.
        phone.settle();
    }

    /** The bus lines of the ride records listed. */
    private static List<String> lines(Phone phone) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's list rather than the drawn rows, so rows scrolled out of view still
        // count, in the adapter's order.
        for (BusBillResponly.DataBean row : ((BusBillsAdapter) ((RecyclerView) phone.view("recycle_fun")).getAdapter()).getList()) {
            out.add(row.getBusLineName());
        }
        return out;
    }

    /** The usage records listed (BusBillAdapter), as "type name" of each. */
    private static List<String> usage(Phone phone) {
        List<String> out = new ArrayList<>();
        for (BusBillResponly.DataBean row : ((BusBillAdapter) ((RecyclerView) phone.view("recycle")).getAdapter()).getList()) {
            // Bus rows (type "03") show their line and every other type its acceptor name, so a
            // ride on 1路 reads "03 1路" and a canteen purchase "02 玉环市民食堂".
            out.add(row.getApp_tr_code_type() + " " + ("03".equals(row.getApp_tr_code_type()) ? row.getBus_line() : row.getAcpt_name()));
        }
        return out;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Adds an open order (state "0") for the user's card and returns the live row, so a test can
     * later read the state the backend writes into it, as the cancel check does.
     */
    private static JsonObject openOrder(Store store, long orderId, long amt) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("orderNo", "DD" + orderId);
        o.addProperty("userId", 1801);
        o.addProperty("orderType", "04");
        o.addProperty("bizId", "BIZ1801");
        o.addProperty("bizName", "码头小吃" + orderId);
        o.addProperty("cardNo", CARD);
        // Amounts are in hundredths: 1250 is shown as 12.50 on the payment sheet.
        o.addProperty("amt", amt);
        o.addProperty("orderAmt", amt);
        o.addProperty("state", "0");
        // Stamped with the current time, so the order falls into the current records list.
        o.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Takes the same store lock as the card edit in the ride code test, so the add does not
        // interleave with other access to the shared table.
        synchronized (store) {
            store.table("orders").add(o);
        }
        return o;
    }

    // ---- jobs ----

    /**
     * The ride code from the home menu: F003 key, F004 data, signed on the phone and drawn; cached for
     * offline use (five codes); a switched card (U009 → U014) gets a new code.
     */
    @Test
    public void rideCodeIsSignedDrawnCachedAndFollowsTheChosenCard() throws Exception {
        Phone phone = login();
        // Drains the calls made by logging in, so the next assert sees only those made by opening
        // the ride code screen.
        phone.backend.takeCalls();
        phone.tapText("乘车码");
        assertEquals(BusCodeActivity.class, phone.current().getClass());
        assertEquals("[F003, F004]", phone.backend.takeCalls().toString());
        // qrcode "01" + card + user 1801 (709 hex) + expiry, then the phone's seconds, "15" and the SM2 signature.
        String code = shownCode(phone);
        assertTrue(code, code.startsWith("01" + CARD + "00000709"));
        assertEquals("15", code.substring(42, 44));
        // The cache read back from shared preferences must hold five codes and a 64-character
        // private key.
        BusCodeResponly cached = SharePerfUtils.getBusCodeInfo(phone.app);
        assertEquals(5, cached.getCount());
        assertEquals(64, cached.getPrikey().length());

        // Offline: a tap rebuilds the code from the cache, with no backend call, and uses one of the five.
        ConnectivityManager cm = (ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored; otherwise the rest of the test would
        // run offline.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen rebuilds the code from the cache, taking its count
        // from 5 to 4.
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.tap("qrcode_img");
        assertTrue(phone.backend.takeCalls().isEmpty());
        assertEquals(4, SharePerfUtils.getBusCodeInfo(phone.app).getCount());
        assertTrue(shownCode(phone).startsWith("01" + CARD));
        shadowOf(cm).setActiveNetworkInfo(online);

        // The card popup's list is laid out by hand, since findViewHolderForAdapterPosition
        // returns null for a list that was never laid out; position 1 is the second card.
        phone.tap("select_card");
        PopupWindow popup = shadowOf(phone.app).getLatestPopupWindow();
        RecyclerView cards = popup.getContentView().findViewById(phone.app.getResources()
                .getIdentifier("rv_select_card", "id", phone.app.getPackageName()));
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1080, 4000);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        popup.getContentView().findViewById(phone.app.getResources().getIdentifier("tvSure", "id", phone.app.getPackageName())).performClick();
        phone.settle();
        // Confirming the new card makes three calls, ending with fresh code data (F004), and the
        // drawn code then starts with the second card's number.
        assertEquals("[U009, U014, F004]", phone.backend.takeCalls().toString());
        assertTrue(shownCode(phone).startsWith("01" + "3310830000001802"));
        assertEquals("33108300001802", text(phone, "card_no"));
        assertEquals("公交卡", text(phone, "card_type"));

        // Back to the first card for the other tests.
        synchronized (phone.backend.store()) {
            phone.backend.store().cardByNo(CARD).isFuncCard = "0";
            phone.backend.store().cardByNo("3310830000001802").isFuncCard = "1";
        }
    }

    /** Ride records (F002) from the ride code screen, then only this month's (the picker's year-month mode). */
    @Test
    public void rideRecordsAreListedAndFilteredByThePickedMonth() {
        Phone phone = login();
        phone.tapText("乘车码").tap("bus_recode");
        assertEquals(BusBillActivity.class, phone.current().getClass());
        // The full list, in the order the adapter holds it, before any time filter applies.
        assertEquals("[1路, 3路, 5路, 2路, K1路]", lines(phone).toString());

        // Drains the calls made while opening the list, so only the call made by the filter is
        // asserted.
        phone.backend.takeCalls();
        phone.tap("ly_time");
        assertEquals(SelectTimeActivity.class, phone.current().getClass());
        // rb_ym switches the picker to year-month mode, and confirming returns the current month
        // to the records screen.
        phone.tap("rb_ym").tap("btn_confirm");
        assertEquals(BusBillActivity.class, phone.current().getClass());
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(phone, "tv_time"));
        assertEquals("[F002]", phone.backend.takeCalls().toString());
        List<String> shown = lines(phone);
        assertTrue(shown.toString(), shown.contains("1路"));
        // Rides 40 and 400 days old fall outside the current month and are dropped.
        assertFalse(shown.toString(), shown.contains("2路"));  // 40 days ago
        assertFalse(shown.toString(), shown.contains("K1路")); // 400 days ago
    }

    /**
     * Rules: a day range needs an end after the start; the year wheel moves the start back a year and
     * both dates come back to the caller, which sends them (F002).
     */
    @Test
    public void timePickerChecksTheRangeAndReturnsBothDays() {
        Phone phone = login();
        phone.tapText("乘车码").tap("bus_recode").tap("ly_time");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Tapping the end field sets it to today; the start is then also today, so the range has
        // no end after its start and is refused with a toast while the picker stays open.
        phone.tap("ly_end");
        assertEquals(today, text(phone, "tv_end_time"));
        phone.tap("btn_confirm");
        assertEquals(SelectTimeActivity.class, phone.current().getClass());
        assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast());

        phone.tap("ly_start");
        // One tap in the upper part of the year wheel moves the start from year Y to Y-1, as the
        // next check computes from today.
        wheelUp(phone, "dp_year");
        String start = text(phone, "tv_start_time");
        assertEquals(String.valueOf(Integer.parseInt(today.substring(0, 4)) - 1), start.substring(0, 4));
        phone.backend.takeCalls();
        phone.tap("btn_confirm");
        assertEquals(BusBillActivity.class, phone.current().getClass());
        assertEquals(start + " 至 " + today, text(phone, "tv_time"));
        assertEquals("[F002]", phone.backend.takeCalls().toString());
        // The range now reaches a year back: the ride 40 days old is listed again, while the one
        // 400 days old is still outside.
        assertEquals("[1路, 3路, 5路, 2路]", lines(phone).toString());
    }

    /**
     * Payment records (U011) from the pay code screen: an open order opens the payment sheet, is paid from the
     * card account (its first way) with the pay password and is then listed as a payment; another is cancelled (O013).
     */
    @Test
    public void paymentRecordsPayThroughTheSheetAndCancel() {
        Phone phone = login();
        Store store = phone.backend.store();
        // Two open orders: 1250 to pay and 800 to cancel; toCancel stays live so its state can be
        // checked after the cancel.
        openOrder(store, 918001, 1250);
        JsonObject toCancel = openOrder(store, 918002, 800);
        phone.tapText("市民码").tap("bus_recode");
        assertEquals(PayBillActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("[name] 码头小吃918001"));
        PayBillAdapter adapter = (PayBillAdapter) ((RecyclerView) phone.view("recycle_fun")).getAdapter();
        List<String> rows = new ArrayList<>();
        for (PayBillResponly.DataBean row : adapter.getList()) {
            // Open orders (type "60") show their description and other rows the acceptor name, so
            // each order appears by its shop name.
            rows.add(row.getTrType() + " " + ("60".equals(row.getTrType()) ? row.getTrDesc() : row.getTrAcptName()));
        }
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("60 码头小吃918001", "60 码头小吃918002", "30 玉环市民食堂", "50 玉环百货")));
        // Rows are found by order number; a row left at -1 was not listed and makes the tap fail.
        int cancelRow = -1;
        int payRow = -1;
        for (int i = 0; i < adapter.getList().size(); i++) {
            PayBillResponly.DataBean row = adapter.getList().get(i);
            if ("DD918002".equals(row.getOrderNo())) cancelRow = i;
        }
        phone.backend.takeCalls();
        phone.tapInRow("recycle_fun", cancelRow, "btn_cancel");
        assertEquals("[O013]", phone.backend.takeCalls().toString());
        assertEquals("取消订单成功", phone.toast());
        // Cancelling writes state "2" into the stored order and takes its row off the list.
        assertEquals("2", toCancel.get("state").getAsString());
        for (PayBillResponly.DataBean row : adapter.getList()) assertFalse("DD918002".equals(row.getOrderNo()));

        // The paying row is looked up after the cancel, since removing a row shifts the positions
        // of those after it.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if ("DD918001".equals(adapter.getList().get(i).getOrderNo())) payRow = i;
        }
        phone.tapInRow("recycle_fun", payRow, "btn_pay");
        // Tapping pay fetches the payment ways (P002) before the sheet opens with the order number
        // and the price 1250 shown as 12.50.
        assertEquals("[P002]", phone.backend.takeCalls().toString());
        assertNotNull(phone.dialog());
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[charge_text] DD918001"));
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[price] 12.50"));
        phone.tap("pay_btn");
        // Six keypad taps enter the pay password, and the payment runs once the last digit is in.
        for (char c : "123456".toCharArray()) phone.tap("btn_key_" + c);
        assertEquals("支付成功", phone.toast());
        rows.clear();
        for (PayBillResponly.DataBean row : adapter.getList()) {
            assertFalse("DD918001".equals(row.getOrderNo()));
            rows.add(row.getTrType() + " " + row.getTrAcptName() + " " + row.getTrAmt());
        }
        // Paid, the order is no longer open and is listed as a type "30" payment under the shop
        // name, with its amount still 1250.
        assertTrue(rows.toString(), rows.contains("30 码头小吃918001 1250"));
    }

    /**
     * Usage records (U024, this month) and the bike tab (F015); the statistics of today (U025)
     * and a category's records (U024 with its trade type and direction).
     */
    @Test
    public void usageRecordsStatisticsAndDrillDown() {
        Phone phone = login();
        // Drains the login calls, so the check below sees the calls of opening the usage screen.
        phone.backend.takeCalls();
        phone.tapText("使用记录");
        assertEquals(CardBillListActivity.class, phone.current().getClass());
        assertTrue(phone.backend.takeCalls().contains("U024"));
        List<String> rows = usage(phone);
        assertEquals(rows.toString(), "02 玉环市民食堂", rows.get(0));
        assertEquals(rows.toString(), "03 1路", rows.get(1));

        // The second tab loads the bike records (F015), and the check below requires that tab's
        // fragment to be visible; button1 then returns to the card records for the rest of the
        // test.
        phone.tap("button2");
        assertEquals("[F015]", phone.backend.takeCalls().toString());
        boolean bikeShown = false;
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            bikeShown |= f instanceof BikeBillFragment && f.isVisible();
        }
        assertTrue(bikeShown);
        phone.tap("button1");

        // The trade-type filter (01 top-up, 02 merchant, 03 bus, 04 transfer) goes out as tradeType.
        phone.tap("tv_type");
        RecyclerView types = shadowOf(phone.app).getLatestPopupWindow().getContentView().findViewById(
                phone.app.getResources().getIdentifier("recycler_view", "id", phone.app.getPackageName()));
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, 4000);
        // The type list is laid out so its holders exist; position 3 is the bus entry, as the
        // label "公交记录" and the all-"03" rows confirm.
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        phone.settle();
        assertEquals("[U024]", phone.backend.takeCalls().toString());
        assertEquals("公交记录", text(phone, "tv_type"));
        for (String row : usage(phone)) assertTrue(row, row.startsWith("03 "));
        assertTrue(usage(phone).contains("03 1路"));

        // The statistics screen asks for today's totals (U025).
        phone.tap("tv_money_census");
        assertEquals(MoneyCensusActivity.class, phone.current().getClass());
        assertTrue(phone.backend.takeCalls().contains("U025"));
        // Today: bus 2.00 and canteen 15.00 spent.
        assertEquals("共支出2笔，合计", text(phone, "tv_hj_count"));
        // Two trades today, 2.00 by bus and 15.00 at the canteen, add up to 17.00.
        assertEquals("￥17.00", text(phone, "tv_money_all"));
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("[tv_name] 商户消费"));

        // The first spending category is the merchant one; opening it lists its records (U024),
        // here only the canteen purchase of type "02".
        phone.pick("recycle_zc", 0);
        assertEquals(ConsumeActivity.class, phone.current().getClass());
        assertEquals("[U024]", phone.backend.takeCalls().toString());
        assertEquals("[02 玉环市民食堂]", usage(phone).toString());
    }

    /** Routes: bike lock, e-bike, web page, a web page's own scan ("bleweb") and an unknown code; back closes. */
    @Test
    public void scanResultsAreRoutedByTheirForm() throws Exception {
        Phone.backend();
        // Starts the app without signing in, with its permissions granted; each scan below runs in
        // a fresh ScanActivity.
        Phone.start(); // the app runs, with its permissions granted

        // A pipe-separated text goes to the bike lock screen, with the whole text passed as the
        // bike number.
        Intent started = scan("A01|B02|C03", null);
        assertEquals(OpenLockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("A01|B02|C03", started.getStringExtra("bikeno"));

        // A link with a carId parameter goes to the e-bike screen, with the carId value as the
        // bike number.
        started = scan("https://ebike.citycard.example/s?carId=EB1801", null);
        assertEquals(HomeBikeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("EB1801", started.getStringExtra("bike_no"));

        // Any other web link opens the web view screen.
        started = scan("http://127.0.0.1/notice/1801", null);
        assertEquals(CommonWebviewActivity.class.getName(), started.getComponent().getClassName());

        scanImage("BLE-1801");
        // Started with scanweb "bleweb", the screen starts nothing: it finishes with RESULT_OK and
        // returns the scanned text as dataBeanStr.
        ActivityController<ScanActivity> web = Robolectric.buildActivity(ScanActivity.class,
                new Intent().putExtra("scanweb", "bleweb")).setup();
        // Running the main looper lets the decoding and the result it posts complete before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(web.get()).getResultCode());
        assertEquals("BLE-1801", shadowOf(web.get()).getResultIntent().getStringExtra("dataBeanStr"));
        web.pause().stop().destroy();

        scanImage("hello");
        ActivityController<ScanActivity> unknown = Robolectric.buildActivity(ScanActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Text with no known form gives a toast, and the screen stays open for another try.
        assertEquals("请扫描正确二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.get().isFinishing());
        unknown.get().findViewById(com.velroria.yuhuansmk.R.id.back).performClick();
        // ButterKnife lets clicks through again only once the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(unknown.get().isFinishing());
        unknown.pause().stop().destroy();
    }

    /** Scans the text in a ScanActivity started as the home page starts it; returns the screen it started. */
    private static Intent scan(String text, String mode) throws Exception {
        scanImage(text);
        Intent intent = new Intent();
        // A null mode leaves scanweb unset, which is how the home page starts the scanner.
        if (mode != null) intent.putExtra("scanweb", mode);
        ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Takes the screen the scan started; a null here means the text was not routed, and the
        // scanned text becomes the failure message.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertNotNull(text, next);
        // A routed scan also finishes the scanner, so it does not stay on the back stack.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        return next;
    }
}
