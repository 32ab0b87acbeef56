/*
 * Robolectric tests walk the union card screens the way a user does. Each logs a seeded member in,
 * goes through the all-services page or the main screen's button2 tab, then checks the current
 * activity, the shown texts, the adapter row counts, map markers, or what the backend store or
 * call log holds. The helpers open the union home, join the shown texts into one string for
 * contains checks, drive load-more with a synthetic pull-up gesture, find a tappable view and
 * count adapter items. The test that edits a store row restores it in a finally block, and the
 * @After method clears the location system properties that one test sets.
 */
package com.velroria.yuhuansmk.function.union;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.FragmentMain;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.NoticeActivity;
import com.velroria.yuhuansmk.function.unioncard.UnionCardAuthActivity;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListResp;
import com.velroria.yuhuansmk.function.unioncard.ui.BarCodeDetailActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.MechantDetailActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.MerchantListActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.OldUnionCodeHomeActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.OutdoorStationActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.OutdoorStationMapActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionBalanceActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeDetailActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeMessageActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeTwoActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionRecoderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Union card jobs. Members: 1101 (郑一) and the seed user 1001 (张三, 27 union trades over three
 * months); 1102 (冯二) is in the union's register but has not applied yet. Union screens are
 * reached through the all-services page (工会卡, 工会码) and the union menus (LS02) the way a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionJobsTest {

    private static Phone login(String phone) {
        // Every test gets its backend through Phone.backend() before logging in, and every login
        // here uses the same password.
        Phone.backend();
        return Phone.loggedIn(phone, "abc12345");
    }

    /** The union home (UnionCodeActivity) of member 1101, from the all-services page. */
    private static Phone unionHome() {
        // Member 1101 lands on UnionCodeActivity, while member 1102, who has not applied, lands on
        // UnionCardAuthActivity instead.
        Phone phone = login("13800001101");
        phone.tapText("全部").tapText("工会服务").tapText("工会卡");
        assertEquals(UnionCodeActivity.class, phone.current().getClass());
        return phone;
    }

    private static String texts(Phone phone) {
        // List.toString joins the entries, so contains matches any substring across entries, and
        // the same string serves as the failure message.
        return phone.texts().toString();
    }

    /** Pulls the refresh layout up by 600 px (load more), as a finger does. */
    private static void pullUp(Phone phone, String id) {
        // v is cast to ViewGroup, so the id must name a container, such as a refresh layout
        // holding the list.
        View v = phone.view(id);
        // The list is scrolled to its end first, as the finger does before pulling up.
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) v).getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() != null) {
                ((RecyclerView) child).scrollToPosition(((RecyclerView) child).getAdapter().getItemCount() - 1);
            }
        }
        // Settling after the scroll lets the list finish moving before the drag starts.
        phone.settle();
        long t = SystemClock.uptimeMillis();
        // The gesture runs down at y=800, moves to 500 and then 200, and lifts at 200 over 150 ms,
        // a 600 px upward drag; all four events share the down time t.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0);
        MotionEvent move2 = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 200, 0);
        // The events go to the refresh layout itself, not to its list, so the layout's own drag
        // handling receives them.
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(move);
        v.dispatchTouchEvent(move2);
        v.dispatchTouchEvent(up);
        // This settle lets the load request and its reply run before the counts are read.
        phone.settle();
    }

    /** The first view inside v that reacts to a tap. */
    private static View clickable(View v) {
        // The search is depth-first in child order: the view itself comes before its children, and
        // null comes back when nothing under v has a click listener.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int rows(Phone phone, String id) {
        // It counts adapter items, not laid-out rows, so no layout pass is needed; the view must
        // be a RecyclerView with an adapter set.
        return ((RecyclerView) phone.view(id)).getAdapter().getItemCount();
    }

    @Test
    public void applyForTheUnionCardWithTheRegisterAndAnSmsCode() throws Exception {
        Phone phone = login("13800001102");
        phone.tapText("全部").tapText("工会服务").tapText("工会卡");
        assertEquals(UnionCardAuthActivity.class, phone.current().getClass());
        // User 1102 sees the form with the register's name already filled in.
        assertTrue(texts(phone), texts(phone).contains("[name] 冯二"));

        // A phone number other than the register's makes the code request fail with the mismatch
        // toast.
        phone.type("phone", "13800009999").tap("get_code");
        assertEquals("未查询到工会会员信息，请核对姓名、身份证号和预留手机号", phone.toast());
        phone.type("phone", "13800001102").tap("get_code");
        String sms = phone.backend.lastSms("13800001102");
        // The wrong code is whichever of 000000 and 111111 differs from the SMS sent, so it
        // differs from the real code even when lastSms gives null.
        phone.type("code", "000000".equals(sms) ? "111111" : "000000").tap("but");
        assertEquals("验证码错误或已失效", phone.toast());
        assertEquals(UnionCardAuthActivity.class, phone.current().getClass());

        phone.type("code", sms).tap("but");
        assertEquals(UnionCodeActivity.class, phone.current().getClass());
        // labFlag "1" in the store is the result checked for the join, after which the home shows
        // the name with its leading character masked.
        assertEquals("1", phone.backend.store().userByPhone("13800001102").labFlag);
        assertTrue(texts(phone), texts(phone).contains("[name] 姓        名：*二"));
    }

    @Test
    public void unionHomeShowsTheMemberNoticesAndMenu() {
        Phone phone = unionHome();
        String home = texts(phone);
        // The expected union name is built with StringUtils.desensit, so the check follows that
        // util's masking instead of fixing its output.
        assertTrue(home, home.contains("[union_name] 所属工会：" + com.velroria.yuhuansmk.utils.StringUtils.desensit("玉环市玉城街道总工会")));
        assertTrue(home, home.contains("工会会员普惠活动通知"));
        assertTrue(home, home.contains("其他模块"));
        // A tap on the banner picture: OP03 counts it and its page opens.
        int taps = phone.backend.store().count("OP03:3");
        // The home fragment's banner (the activity's own header, with the same ids, stays hidden).
        View banner = phone.view("container").findViewById(
                phone.app.getResources().getIdentifier("banner", "id", phone.app.getPackageName()));
        // The banner is measured and laid out at 1080x400 by hand so that it has a size before
        // clickable() picks the view to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        clickable(banner).performClick();
        phone.settle();
        // The OP03:3 counter must rise by exactly one from its value read before the tap.
        assertEquals(taps + 1, phone.backend.store().count("OP03:3"));
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        phone.back();
        // After img_yj the union name shows in full, against the masked form checked above.
        phone.tap("img_yj");
        assertTrue(texts(phone), texts(phone).contains("[union_name] 所属工会：玉环市玉城街道总工会"));

        phone.tap("more_notice");
        assertEquals(NoticeActivity.class, phone.current().getClass());
        phone.back();
        phone.tapText("其他模块");
        assertEquals(UnionCodeMessageActivity.class, phone.current().getClass());
        assertTrue(texts(phone), texts(phone).contains("普惠商城"));
        phone.tapText("普惠商城");
        // The union shop tab of the union home (the menu router's PHSC).
        assertEquals(UnionCodeActivity.class, phone.current().getClass());
    }

    @Test
    public void shopByCategoryIsTheSecondTabOfTheMainScreen() {
        Phone phone = login("13800001101");
        // Before any category is tapped, the shop list shows the supermarket and not the
        // restaurant.
        phone.tap("button2");
        String shop = texts(phone);
        assertTrue(shop, shop.contains("餐饮"));
        assertTrue(shop, shop.contains("玉环工会职工超市"));
        assertFalse(shop, shop.contains("坎门渔港海鲜餐厅"));

        phone.tapText("餐饮");
        assertTrue(texts(phone), texts(phone).contains("坎门渔港海鲜餐厅"));
        assertFalse(texts(phone), texts(phone).contains("玉环工会职工超市"));
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        // The list is laid out 1080 wide and up to 4000 tall so row 0 has a view holder;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(
                phone.app.getResources().getIdentifier("tv_desc", "id", phone.app.getPackageName())).performClick();
        phone.settle();
        assertEquals(UnionCodeDetailActivity.class, phone.current().getClass());
        assertTrue(texts(phone), texts(phone).toString().contains("坎门街道渔港路3号"));
        phone.back();

        // The shop's back button in the main screen goes back to the home tab.
        phone.tap("back");
        assertEquals(MainActivity.class, phone.current().getClass());
        FragmentMain main = null;
        // The activity class is MainActivity on both tabs, so the home tab is proved by finding
        // the FragmentMain among the fragments and asking isVisible.
        for (androidx.fragment.app.Fragment f : ((MainActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMain) main = (FragmentMain) f;
        }
        assertTrue(main != null && main.isVisible());
    }

    /** A category that has no shop (any more) shows an empty list, not the shops of the tab before. */
    @Test
    public void aCategoryWithNoShopShowsNoShop() {
        Phone phone = login("13800001101");
        phone.tap("button2");
        assertTrue(texts(phone), texts(phone).contains("玉环工会职工超市"));
        com.google.gson.JsonObject restaurant = phone.backend.store().find("unionMerchants", "bizId", "M0002");
        // The row is edited while holding the store object's lock, and it is put back in the
        // finally block whether or not the assertion passes.
        synchronized (phone.backend.store()) {
            restaurant.addProperty("typeName", "休闲娱乐");
        }
        try {
            phone.tapText("餐饮");
            // Zero adapter items show that the previous tab's shops were not kept.
            assertEquals(0, rows(phone, "recyclerView"));
        } finally {
            synchronized (phone.backend.store()) {
                restaurant.addProperty("typeName", "餐饮");
            }
        }
    }

    /** A shop's phone dials that shop's number, whichever shop's phone was tapped before. */
    @Test
    public void eachShopsPhoneDialsItsOwnNumber() {
        Phone phone = login("13800001101");
        // Shop 0's detail and phone are used first; then shop 1's phone is tapped and confirmed,
        // and the number dialled must be shop 1's.
        phone.tap("button2").tapInRow("recyclerView", 0, "tv_desc");
        assertEquals(UnionCodeDetailActivity.class, phone.current().getClass());
        phone.tapInRow("recyclerView", 0, "tv_phone").back();
        phone.tapInRow("recyclerView", 1, "tv_phone").tap("tv_dialog_submit");
        ShadowActivity.IntentForResult dial = null, next;
        // Every queued intent started for a result is taken and the last ACTION_DIAL is kept; if
        // none is found, dial stays null and the assertion fails with an exception.
        while ((next = shadowOf(phone.current()).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_DIAL.equals(next.intent.getAction())) dial = next;
        }
        assertEquals("tel:0576-80010002", dial.intent.getDataString());
    }

    @Test
    public void theShopTabOfALoggedOutUserLoadsNothingMore() {
        Phone.backend();
        // Phone.start() opens the app without a login; after the agreement button the shop tab is
        // pulled up, and the call log must hold no L010 call.
        Phone phone = Phone.start();
        phone.tap("btn_agree").tap("button2");
        pullUp(phone, "refresh");
        assertEquals(MainActivity.class, phone.current().getClass());
        assertFalse(phone.backend.takeCalls().contains("L010"));
    }

    @Test
    public void unionCodeWithItsFullInformationBalanceAndMonthlyRecords() throws Exception {
        // This is the seed user 1001 with 27 union trades.
        Phone phone = login("13800000001");
        phone.tapText("全部").tapText("工会服务").tapText("工会码");
        assertEquals(UnionCodeTwoActivity.class, phone.current().getClass());
        // The bar number is shown masked with a hint, and the full number appears only on the
        // detail screen.
        assertTrue(texts(phone), texts(phone).contains("[bar_number] 6217**** **** ****点击查看完整信息"));

        phone.tap("bar_number");
        assertEquals(BarCodeDetailActivity.class, phone.current().getClass());
        assertTrue(texts(phone), texts(phone).toString().contains("6217330000001001"));
        phone.back();

        phone.tap("blance");
        assertEquals(UnionBalanceActivity.class, phone.current().getClass());
        assertTrue(texts(phone), texts(phone).contains("[tv_money] 320.00"));
        phone.back();

        phone.tap("trade_recoder");
        assertEquals(UnionRecoderActivity.class, phone.current().getClass());
        // The first page holds 20 records; one pull-up adds the last 7 to reach 27, and a second
        // pull-up adds nothing.
        assertEquals(20, trades(phone));
        pullUp(phone, "refreshLayout");
        // The last page (7 records of 27) is merged too.
        assertEquals(27, trades(phone));
        pullUp(phone, "refreshLayout");
        assertEquals(27, trades(phone));
    }

    @SuppressWarnings("unchecked")
    private static int trades(Phone phone) throws Exception {
        // Reads the activity's private field "list" by reflection and sums each month group's
        // records, so the count covers all months rather than list rows; a rename of that field
        // breaks this helper.
        Field f = UnionRecoderActivity.class.getDeclaredField("list");
        f.setAccessible(true);
        int n = 0;
        for (RecoderListResp.DataDTO month : (List<RecoderListResp.DataDTO>) f.get(phone.current())) n += month.getData().size();
        return n;
    }

    @Test
    public void oldStyleUnionHomeWithTheFullMenu() {
        Phone phone = unionHome();
        // tv_old switches both ways, from the new home to the old home and back again.
        phone.tap("tv_old");
        assertEquals(OldUnionCodeHomeActivity.class, phone.current().getClass());
        String old = texts(phone);
        assertTrue(old, old.contains("驿站地图"));
        assertFalse(old, old.contains("其他模块"));
        phone.tap("tv_old");
        assertEquals(UnionCodeActivity.class, phone.current().getClass());
    }

    @Test
    public void partnerMerchantsAndTheirDetails() {
        Phone phone = unionHome();
        phone.tapText("合作商户");
        assertEquals(MerchantListActivity.class, phone.current().getClass());
        // Four partner merchants are listed, and row 1 is the restaurant whose name and address
        // the detail shows.
        assertEquals(4, rows(phone, "recycle"));
        phone.pick("recycle", 1);
        assertEquals(MechantDetailActivity.class, phone.current().getClass());
        assertTrue(texts(phone), texts(phone).toString().contains("坎门渔港海鲜餐厅"));
        assertTrue(texts(phone), texts(phone).toString().contains("玉环市坎门街道渔港路3号"));
    }

    @After
    public void phoneStaysPut() {
        // Runs after every test and clears the location properties that the love-station test
        // sets, so that position does not carry over.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    @Test
    public void loveStationsInAListAndOnTheMap() {
        Phone phone = unionHome();
        phone.tapText("爱心驿站");
        assertEquals(OutdoorStationActivity.class, phone.current().getClass());
        // The list first loads 10 stations, and a pull-up on "smart" adds the last 2 for 12.
        assertEquals(10, rows(phone, "recycle"));
        pullUp(phone, "smart");
        assertEquals(12, rows(phone, "recycle"));
        phone.back();

        // The location is set before the map screen opens.
        System.setProperty("location.lat", "28.1375");
        System.setProperty("location.lng", "121.2436");
        phone.tapText("驿站地图");
        assertEquals(OutdoorStationMapActivity.class, phone.current().getClass());
        assertEquals(12, rows(phone, "rv_outdoor"));
        EditText search = (EditText) phone.view("et_search");
        search.setText("坎门");
        // onEditorAction with IME_ACTION_SEARCH starts the search as the keyboard's search key
        // would, and 2 of the 12 stations match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertEquals(2, rows(phone, "rv_outdoor"));
    }

    /** A station search leaves only the stations found on the map. */
    @Test
    public void aStationSearchLeavesOnlyItsStationsOnTheMap() {
        Phone phone = unionHome();
        phone.tapText("驿站地图");
        MapView map = (MapView) phone.view("mmap");
        // Twelve markers are shown before the search; only 2 remain after it, so the earlier
        // markers are removed rather than kept beside the new ones.
        assertEquals(12, map.getMap().getMarkers().size());
        EditText search = (EditText) phone.view("et_search");
        search.setText("坎门");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertEquals(2, map.getMap().getMarkers().size());
    }
}
