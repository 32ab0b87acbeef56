/*
 * Drives the app's public-bike, parking-meter and green-travel screens through Robolectric. The
 * Phone helper logs in a seeded rider, taps views by id name or text, and reads back visible
 * texts, toasts and the backend calls that resulted. Each test calls Phone.backend() first and
 * logs in its own rider, so rents made in one test don't change another test's starting rows.
 * Scans are driven through system properties: scan writes a QR image and puts its path in
 * scan.image, and the @Before and @After methods set and clear the rider's location around every
 * test. Tests that change Store rows do so under the store's lock and undo the change in a finally
 * block.
 */
package com.velroria.yuhuansmk.function.bike;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.bike.activity.BikeBillActivity;
import com.velroria.yuhuansmk.function.bike.activity.OpenLockResultActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.greentravel.activity.GreenTravelRankActivity;
import com.velroria.yuhuansmk.function.home.fragment.BikeMapFragment;
import com.velroria.yuhuansmk.function.home.fragment.MeterFragment;
import com.velroria.yuhuansmk.function.home.ui.TrafficActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.BikeRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Public bikes, parking meters and the green-travel ranking, from the home page's menus against the backend
 * stand-in. Each rider is a seeded user of its own (stubs/server/resources/seed.json, users 1901-1908).
 */
@RunWith(RobolectricTestRunner.class)
public class BikeJobsTest {

    /** The riders stand near 玉城街道广陵路站 (site S01), whatever an earlier test set. */
    @Before
    public void position() {
        // Both coordinates are set on every run, so a test never starts from one coordinate left
        // by an earlier test and one set here.
        System.setProperty("location.lat", "28.135");
        System.setProperty("location.lng", "121.231");
    }

    /**
     * Clears every property this class sets, so a QR image from one test can't be picked up by a
     * later test's scan tap.
     */
    @After
    public void noScan() {
        System.clearProperty("scan.image");
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    // ---- bike map, nearest site, riding state ----

    @Test
    public void bikeMapShowsSitesNearestSiteAndTheRide() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001903", "abc12345");   // seeded: riding YH000199 for 12 minutes
        phone.tapText("交通出行");
        assertEquals(TrafficActivity.class, phone.current().getClass());
        // takeCalls hands back the call names recorded so far and starts a new list, which is why
        // other tests call it once just to drop earlier calls.
        assertTrue(phone.backend.takeCalls().contains("F012"));

        BikeMapFragment map = fragment(phone, BikeMapFragment.class);
        assertEquals("玉城街道广陵路站", text(map, R.id.tv_piont_name));
        // The seed has the ride at 12 minutes, so the elapsed text starts with 1. Only the prefix
        // is compared because the minute count can move on while the test runs.
        assertTrue(text(map, R.id.tv_riding), text(map, R.id.tv_riding).startsWith("骑行中，您已骑行1"));
        // The scan-to-rent bar stays hidden while this rider has a bike out.
        assertEquals(View.GONE, map.getView().findViewById(R.id.ly_toscan).getVisibility());

        List<Marker> markers = ((MapView) map.getView().findViewById(R.id.mmap)).getMap().getMarkers();
        // Distinct titles are counted, not markers, so the check stays at 15 however many
        // refreshes have already added markers.
        java.util.Set<String> sites = new java.util.HashSet<>();
        for (Marker m : markers) sites.add(m.getTitle());
        assertEquals(15, sites.size());                             // a page; the ride's refreshes add them again
        // Taking index 0 as the nearest relies on the markers being added nearest first from the
        // position set in position().
        Marker nearest = markers.get(0);
        assertEquals("玉城街道广陵路站", nearest.getTitle());
        ((MapView) map.getView().findViewById(R.id.mmap)).getMap().performMarkerClick(nearest);
        phone.settle();
        // texts() lists each shown text as "[id name] text", so this checks that the clicked
        // site's tv_num shows 2.
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_num] 2"));

        // Logged in on another device: the ride's next refresh is refused (999996) and its message shows.
        synchronized (phone.backend.store()) {
            phone.backend.store().userById(1903).sesId = "another-device";
        }
        // The wait leaves room for at least one more automatic ride refresh, which now runs
        // against a sesId the store no longer holds for this user.
        phone.waitFor(1500);
        assertEquals("您的账号已在其他设备登录或登录已失效，请重新登录", phone.toast());
    }

    // ---- rent a bike by scanning its lock ----

    @Test
    public void scanningALockRentsTheBike() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001901", "abc12345");
        // Taken before the try so the finally block can still dock the bike when an assertion
        // fails.
        Store store = phone.backend.store();
        try {
            phone.tapText("交通出行");
            // The bike number is the last path part of the scanned URL.
            scan("https://bike.1yw1.cn/c/YH000110");
            // ly_toscan is the map's scan-to-rent bar. The 1500 ms wait lets the unlock and its
            // follow-up call finish before the result screen is read.
            phone.tap("ly_toscan").waitFor(1500);

            assertEquals(OpenLockResultActivity.class, phone.current().getClass());
            assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 开锁成功！"));
            List<String> calls = phone.backend.takeCalls();
            // Both calls must have run for the rent to count as started.
            assertTrue(calls.toString(), calls.contains("F013") && calls.contains("F014"));
            synchronized (store) {
                JsonObject rent = openRent(store, 1901);
                assertEquals("YH000110", rent.get("bikeNo").getAsString());
                // rentState 1 is one of the open states openRent looks for. The empty siteNo on
                // the bike row shows it has left its dock.
                assertEquals("1", rent.get("rentState").getAsString());
                assertEquals("", store.find("bikes", "bikeNo", "YH000110").get("siteNo").getAsString());
            }
        } finally {
            synchronized (store) {
                // Docks YH000110 at S05 only while a rent is still open. A failed unlock therefore
                // leaves nothing to undo, and later tests find the bike free.
                if (openRent(store, 1901) != null) BikeRoutes.dockBike(store, "YH000110", "S05");
            }
        }
    }

    @Test
    public void refusedRentsShowTheirReasons() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001904", "abc12345");   // 1.00 yuan on the card
        phone.tapText("交通出行");

        // Text that is neither a bike URL nor a YHBIKE| code is refused with a toast on the map
        // screen.
        scan("hello");
        phone.tap("ly_toscan");
        assertEquals("请扫描正确的二维码", phone.toast());
        phone.back();

        // The pipe form carries a lock number and then a bike number. No bike with this number
        // exists, so the rent is refused on the result screen.
        scan("YHBIKE|L999999|YH999999");
        phone.tap("ly_toscan");
        assertEquals(OpenLockResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 租车失败:车辆不存在"));
        phone.back();

        // YH000199 is the bike seeded as out with rider 1903, so this rider gets the
        // already-rented refusal.
        scan("https://bike.1yw1.cn/c/YH000199");
        phone.tap("ly_toscan");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 租车失败:该车已租用"));
        phone.back();

        // With 1.00 yuan on the card the rent is refused for balance. The result screen then
        // offers btn_to_recharge, which must lead to the top-up screen.
        scan("https://bike.1yw1.cn/c/YH000101");
        phone.tap("ly_toscan");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 账户余额不足！"));
        phone.tap("btn_to_recharge");
        assertEquals(CardChargeActivity.class, phone.current().getClass());

        // A transport failure: OpenLockActivity passes code "" on (OpenLockPresenter.open onFail).
        Intent failed = new Intent(phone.app, OpenLockResultActivity.class)
                .putExtra("code", "").putExtra("flag", 2).putExtra("msg", "与服务器断开连接,请稍后再试");
        // The result screen is built directly from an intent instead of being reached through the
        // UI. It must show the failed-unlock text for an empty code with flag 2, not the msg extra
        // it was given.
        Activity result = Robolectric.buildActivity(OpenLockResultActivity.class, failed).setup().get();
        assertEquals("开锁失败，请更换租用车辆!", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void riderWithABikeOutIsRefusedAtTheAppScanner() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001903", "abc12345");   // seeded: riding YH000199
        // The scan starts from img_scan on the home screen rather than the map's bar, and a rider
        // with a bike out is refused there too.
        scan("YHBIKE|L000103|YH000103");
        phone.tap("img_scan");
        assertEquals(OpenLockResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 您有车辆未归还，请先归还再租用！"));
    }

    @Test
    public void aLockThatDoesNotOpenShowsAFailedUnlock() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001905", "abc12345");
        phone.tapText("交通出行");
        scan("https://bike.1yw1.cn/c/YH000105");                   // seeded with a faulty lock
        phone.tap("ly_toscan").waitFor(1500);
        assertEquals(OpenLockResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tool_bar_title] 开锁失败"));
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 开锁失败，请更换租用车辆!"));
        // A failed unlock must leave this rider with no open rent in the store.
        synchronized (phone.backend.store()) {
            assertEquals(null, openRent(phone.backend.store(), 1905));
        }
    }

    // ---- continue after a temporary lock; the return result ----

    @Test
    public void continuingATemporaryLockAndReturningTheBikeChargesTheCard() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001902", "abc12345");   // seeded: YH000102 locked for a while, 95 min ago
        Store store = phone.backend.store();
        phone.tapText("交通出行");
        BikeMapFragment map = fragment(phone, BikeMapFragment.class);
        assertEquals("临时锁车中，点击下方“继续骑行”即可开锁上路", text(map, R.id.tv_riding));

        // ly_continue reopens the temporarily locked ride. The wait covers the unlock call before
        // the result text is read.
        phone.tap("ly_continue").waitFor(1500);
        assertTrue(phone.backend.takeCalls().contains("F016"));
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 开锁成功！"));
        phone.back();
        // The seeded lock began 95 minutes ago, so the riding text now reads 95 minutes and starts
        // with 9.
        assertTrue(text(map, R.id.tv_riding), text(map, R.id.tv_riding).startsWith("骑行中，您已骑行9"));

        // Docking from the test side ends the ride in the store. The app finds this on a later
        // refresh, which the wait allows for, and opens the return result.
        BikeRoutes.dockBike(store, "YH000102", "S02");
        phone.waitFor(1500);
        assertEquals(OpenLockResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_result] 还车成功！"));
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_content] 本次消费1.00元"));
    }

    // ---- ride records ----

    @Test
    public void rideRecordsListTheReturnedRides() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001906", "abc12345");   // seeded: one ride today, 18 minutes
        phone.tapText("交通出行").tap("tool_bar_right_tv");
        assertEquals(BikeBillActivity.class, phone.current().getClass());
        assertTrue(phone.backend.takeCalls().contains("F015"));
        // phone.view finds a view of the current screen by its id name.
        RecyclerView list = (RecyclerView) phone.view("recycle");
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create its first row, without which
        // getChildAt(0) has no row to read.
        layout(list);
        List<String> row = new ArrayList<>();
        for (int id : new int[]{R.id.tv_bike_no, R.id.tv_time, R.id.tv_tramt, R.id.pay_way}) {
            row.add(((TextView) list.getChildAt(0).findViewById(id)).getText().toString());
        }
        // The row fields, in order, are the bike number, the ride time, the amount and the pay
        // way.
        assertEquals("[YH000103, 18分钟, 0.00, 市民卡]", row.toString());
    }

    @Test
    public void refreshingTheRideRecordsLoadsLaterPagesAgain() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001906", "abc12345");   // seeded: one ride today; ten more here
        // The ten extra rides are added under the store lock and removed in finally, so rider 1906
        // is back to one seeded ride for the other tests that log in as that user.
        com.google.gson.JsonArray rents = phone.backend.store().table("bikeRents");
        List<JsonObject> added = new ArrayList<>();
        try {
            synchronized (phone.backend.store()) {
                for (int i = 1; i <= 10; i++) {
                    JsonObject ride = new JsonObject();
                    ride.addProperty("rentNo", "R1906R" + i);
                    ride.addProperty("userId", 1906);
                    ride.addProperty("bikeNo", "YH000103");
                    // State 2 is outside openRent's open states 0, 1 and 5, so these rides count
                    // as returned.
                    ride.addProperty("rentState", "2");
                    ride.addProperty("minutesAgo", i);
                    ride.addProperty("rideMinutes", 1);
                    ride.addProperty("trAmt", 0);
                    ride.addProperty("notified", "true");
                    rents.add(ride);
                    added.add(ride);
                }
            }
            phone.tapText("交通出行").tap("tool_bar_right_tv");
            // Eleven rides at ten a page: the first page shows 10, and the pull loads page two
            // with the 11th.
            pullUp(phone, "refreshLayout");
            assertEquals(11, ((RecyclerView) phone.view("recycle")).getAdapter().getItemCount());

            ((SmartRefreshLayout) phone.view("refreshLayout")).autoRefresh();
            phone.settle();
            assertEquals(10, ((RecyclerView) phone.view("recycle")).getAdapter().getItemCount());
            pullUp(phone, "refreshLayout");
            assertEquals(11, ((RecyclerView) phone.view("recycle")).getAdapter().getItemCount());
        } finally {
            synchronized (phone.backend.store()) {
                // Removes the very objects that were added, leaving the seeded ride and any other
                // rows in place.
                for (JsonObject ride : added) rents.remove(ride);
            }
        }
    }

    // ---- search bike sites ----

    @Test
    public void searchingSitesFiltersAndPagesTheList() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001906", "abc12345");
        phone.tapText("交通出行").tap("img_sl");
        RecyclerView list = (RecyclerView) phone.view("rv_bike");
        // An empty search shows a first page of 15 sites.
        assertEquals(15, list.getAdapter().getItemCount());

        ((EditText) phone.type("et_search", "广场").view("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        list = (RecyclerView) phone.view("rv_bike");
        assertEquals(1, list.getAdapter().getItemCount());
        // Picking the one matching row opens that site's detail, with the title in tv_title.
        phone.pick("rv_bike", 0);
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_title] 玉环市民广场站"));

        // img_clean clears the query and brings back the unfiltered first page of 15.
        phone.tap("img_clean");
        list = (RecyclerView) phone.view("rv_bike");
        assertEquals(15, list.getAdapter().getItemCount());
        // Loading more adds the remaining 2 sites: 15 + 2 = 17.
        pullUp(phone, "srf");
        assertEquals(17, list.getAdapter().getItemCount());
    }

    @Test
    public void aFirstPageMarkerStillOpensAfterLoadingMore() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001906", "abc12345");
        phone.tapText("交通出行").tap("img_sl");
        pullUp(phone, "srf");
        assertEquals(17, ((RecyclerView) phone.view("rv_bike")).getAdapter().getItemCount());
        MapView mapView = fragment(phone, BikeMapFragment.class).getView().findViewById(R.id.mmap);
        // Index 5 lies within page one's 15 markers. Clicking it after page two has loaded must
        // still open the site its title names.
        Marker marker = mapView.getMap().getMarkers().get(5);         // the sixth site of page 1
        mapView.getMap().performMarkerClick(marker);
        phone.settle();
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_title] " + marker.getTitle()));
    }

    // ---- parking-meter places ----

    @Test
    public void meterTabListsPlacesNearestFirst() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001906", "abc12345");
        phone.tapText("交通出行").tapText("咪表车位查询");
        assertTrue(phone.backend.takeCalls().contains("F017"));
        MeterFragment meter = fragment(phone, MeterFragment.class);
        RecyclerView list = meter.getView().findViewById(R.id.rv_bike_frag);
        // Four places in the list, and the map must show one marker for each.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, ((MapView) meter.getView().findViewById(R.id.mmap)).getMap().getMarkers().size());
        // Row 0 is the nearest place. Its detail must show its name and 6 in tv_num.
        phone.pick("rv_bike_frag", 0);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("[tv_title] 广陵路咪表停车位") && texts.contains("[tv_num] 6"));
    }

    // ---- green-travel ranking ----

    @Test
    public void greenRankingShowsPagesOwnRowAndRules() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001903", "abc12345");   // 300 points: the last of 13
        phone.pick("bottom_meun", 1);                                // home foot menu GREEN_TRAVEL, through FcunManager
        assertEquals(GreenTravelRankActivity.class, phone.current().getClass());
        assertEquals("骑行丙", ((TextView) phone.view("tv_name")).getText().toString());
        assertEquals("第13名", ((TextView) phone.view("tv_rank")).getText().toString());
        assertEquals("300分", ((TextView) phone.view("tv_score")).getText().toString());
        RecyclerView list = (RecyclerView) phone.view("recycle");
        // The first page shows 10 of the 13 riders, and one pull adds the last 3.
        assertEquals(10, list.getAdapter().getItemCount());
        // Drops the calls made while opening, so the later check sees only what the pulls sent.
        phone.backend.takeCalls();
        pullUp(phone, "srf");
        assertEquals(13, list.getAdapter().getItemCount());
        pullUp(phone, "srf");                                        // the last page: no more requests
        // Only one B001 came from two pulls. The second pull, made with all 13 rows shown, sends
        // no request.
        assertEquals("[B001]", phone.backend.takeCalls().toString());

        // img_gz opens the rules popup, and its btn_confirm must close it again.
        phone.tap("img_gz");
        PopupWindow rules = shadowOf(phone.app).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        rules.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(!rules.isShowing());
    }

    @Test
    public void unverifiedUserSeesPhoneAndIsOfferedVerification() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13900001908", "abc12345");   // not verified
        phone.tapText("绿色出行");                                   // the home page's own green-travel entry
        // With no real name on file, the header shows the phone number with its middle four digits
        // starred.
        assertEquals("139****1908", ((TextView) phone.view("tv_phone")).getText().toString());
        assertEquals(View.VISIBLE, phone.view("tv_relname").getVisibility());
        // rl_self opens the verification popup, whose btn_auth leads to the OCR verification
        // screen.
        phone.tap("rl_self");
        PopupWindow auth = shadowOf(phone.app).getLatestPopupWindow();
        assertTrue(auth.isShowing());
        auth.getContentView().findViewById(R.id.btn_auth).performClick();
        phone.settle();
        assertEquals(AuthOcrActivity.class, phone.current().getClass());
    }

    // ---- helpers ----

    /** Points the scanner stand-in at a new QR image holding the text. */
    private static void scan(String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix. The matrix is copied pixel by pixel into an
        // RGB image, black where a module is set and white elsewhere, because ImageIO writes
        // BufferedImage and not BitMatrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Each call writes a fresh temp file, so every scan points at a new path. deleteOnExit
        // removes the files when the JVM ends.
        File f = File.createTempFile("lock", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        // The path is handed over through scan.image, which noScan clears after every test.
        System.setProperty("scan.image", f.getAbsolutePath());
    }

    /**
     * Returns the user's first rent whose rentState is 0, 1 or 5, or null when there is none.
     * Callers hold the store lock while it walks the table.
     */
    private static JsonObject openRent(Store store, int userId) {
        for (com.google.gson.JsonElement e : store.table("bikeRents")) {
            JsonObject o = e.getAsJsonObject();
            String s = o.get("rentState").getAsString();
            if (o.get("userId").getAsInt() == userId && ("0".equals(s) || "1".equals(s) || "5".equals(s))) return o;
        }
        return null;
    }

    /**
     * Returns the first support fragment of the given type on the current screen, failing the test
     * when there is none. The cast throws if the current screen isn't a FragmentActivity.
     */
    private static <T extends Fragment> T fragment(Phone phone, Class<T> type) {
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Throws if the fragment has no view yet or the id isn't a TextView.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Measures the list at exactly 1080 wide and at most 4000 high, then lays it out in that box,
     * so RecyclerView creates and binds its rows as child views.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** A user's upward pull at the end of a list (load more): scrolls to the last row, then pulls. */
    private static void pullUp(Phone phone, String refreshLayout) {
        View srf = phone.view(refreshLayout);
        // Assumes the list is the refresh layout's first child.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) srf).getChildAt(0);
        // Scrolling to the last row first puts the list at its end, so the upward drag that
        // follows counts as a load-more pull.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        long t = SystemClock.uptimeMillis();
        // One gesture: down at y 1500, moves to 900 and then 300, and up at 300. The finger
        // travels 1200 pixels upward in 150 ms.
        srf.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        srf.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        srf.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 300, 0));
        srf.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 300, 0));
        // Settles again so the page request and the adapter update finish before the caller counts
        // rows.
        phone.settle();
    }
}
