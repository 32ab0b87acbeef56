/*
 * Robolectric tests drive the app through the Phone helper. Each test first calls Phone.backend(),
 * logs a seeded user in and taps views by id or by visible text. It then checks the current
 * activity, the last toast, the shown texts or the rows the backend store kept. Most tests enter
 * through the button3 tab; a few start from the all-services page or the home notice link. The
 * texts read back are entries of the form "[id] text", as the assertions show. The private helpers
 * at the end and several static helpers from HomeJobsTest read the list dialog and the recycler
 * rows through that listing.
 */
package com.velroria.yuhuansmk.function.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.ui.AddressChangeActivity;
import com.velroria.yuhuansmk.function.home.ui.CardMangeListActivity;
import com.velroria.yuhuansmk.function.home.ui.ChangeInfoActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonProblemActitivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.NoticeActivity;
import com.velroria.yuhuansmk.function.home.ui.OpinionActivity;
import com.velroria.yuhuansmk.function.home.ui.PointsDetailActivity;
import com.velroria.yuhuansmk.function.home.ui.SafeActivity;
import com.velroria.yuhuansmk.function.home.ui.ServicePointActivity;
import com.velroria.yuhuansmk.function.home.ui.TuitionPayActivity;
import com.velroria.yuhuansmk.function.home.ui.TuitionQueryActivity;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

import static com.velroria.yuhuansmk.function.home.HomeJobsTest.find;
import static com.velroria.yuhuansmk.function.home.HomeJobsTest.outsideIntents;
import static com.velroria.yuhuansmk.function.home.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "My" page and the screens it and the menus open. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** Bus clock-in (DK03) and invitation (U056) open their pages, clear cache, log out. */
    @Test
    public void myPageRowsClockInInviteClearCacheAndLogOut() throws Exception {
        Phone.backend();
        // User 1504 is opened on the button3 tab, and the store is later checked under that same
        // id.
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tap("button3");

        phone.tap("bus_clock_in");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        // The clock-in is looked up under today's date formatted yyyy-MM-dd, built here from the
        // test's own clock, so the check compares against the same date string.
        assertTrue(phone.backend.store().userById(1504).clockIns.contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        phone.back();
        phone.tap("tg_rl");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        phone.back();

        // A three-byte file is written under filesDir/download before the clean tap, so its
        // deletion can be observed afterwards with exists().
        File cached = new File(phone.app.getFilesDir(), "download/old.apk");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        phone.tap("clean");
        assertEquals("缓存清理成功", phone.toast());
        assertFalse(cached.exists());

        // The quit row only asks; the tap on the dialog's 确定 confirms, and the stored user bean
        // must be gone, not just the screen changed.
        phone.tap("quit");
        phone.tapText("确定");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertNull(SharePerfUtils.getUserBean(phone.app));
    }

    /** Rule: an unverified user is asked to verify before the card rows open. */
    @Test
    public void cardRowsNeedARealName() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001505", "abc12345").tap("button3");
        // The balance row is expected to show a dialog instead of opening a screen; dialogTexts()
        // is also the failure message, so a mismatch prints what the dialog held.
        phone.tap("balance");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[text1] 身份证实名认证"));
    }

    /** A picture from the gallery, cropped, becomes the avatar (U034). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void galleryPictureBecomesTheAvatar() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001503", "abc12345").tap("button3").tap("rl_jf");
        assertEquals(ChangeInfoActivity.class, phone.current().getClass());
        // The result of this call is thrown away; only the call made after the tap is searched for
        // the pick intent.
        outsideIntents(phone);
        phone.tap("rl_head");
        // The head row opens a popup rather than an activity, so its item is clicked directly on
        // the popup's content view, and settle() lets the resulting intent be started.
        PopupWindow popup = shadowOf(phone.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_take_photo).performClick();
        phone.settle();

        Intent pick = find(outsideIntents(phone), Intent.ACTION_PICK);
        assertNotNull(pick);
        // A file in cacheDir is handed back as the gallery result by its file Uri, delivered to
        // the same screen that later receives the crop result.
        File picked = new File(phone.app.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        Activity screen = phone.current();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen (uCrop) writes the cropped picture where the app asked and answers OK.
        Intent crop = shadowOf(phone.app).getNextStartedActivity();
        // getParcelableExtra gives null when the extra is absent, which would make the next line
        // fail at out.getPath().
        Uri out = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Files.write(new File(out.getPath()).toPath(), "cropped".getBytes(StandardCharsets.UTF_8));
        // An empty OK result is enough here, since the cropped picture has already been written to
        // the Uri taken from the crop intent.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        phone.settle();

        assertEquals("修改成功", phone.toast());
        String path = phone.backend.store().userById(1503).imgPath;
        // Only the prefix is fixed; whatever follows "1503-" is not checked, and the path itself
        // is the failure message.
        assertTrue(path, path.startsWith("/upload/avatar/1503-"));
    }

    /** A new street from the region dialog and a new address text are saved (U017). */
    @Test
    public void addressChangeSavesRegionAndText() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001503", "abc12345").tap("button3").tap("rl_jf").tap("change_address");
        assertEquals(AddressChangeActivity.class, phone.current().getClass());
        // pickInDialog settles after each click, so each following name is searched in the dialog
        // as it stands after the previous pick.
        phone.tap("tv_addr");
        pickInDialog(phone, "浙江省");
        pickInDialog(phone, "台州市");
        pickInDialog(phone, "玉环市");
        pickInDialog(phone, "坎门街道");
        phone.type("et_addr", "海港路88号").tap("btn_save");

        assertEquals("保存成功", phone.toast());
        Store.User u = phone.backend.store().userById(1503);
        assertEquals("坎门街道", u.town);
        assertEquals("海港路88号", u.letterAddr);
    }

    /** A region dialog left before its street changes nothing of the saved region. */
    @Test
    public void aRegionDialogLeftBeforeTheStreetKeepsTheRegion() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001503", "abc12345").tap("button3").tap("rl_jf").tap("change_address");
        phone.tap("tv_addr");
        pickInDialog(phone, "浙江省");
        pickInDialog(phone, "杭州市");
        // The dialog is left after the city step, so the saved city must stay at its stored value
        // and not take the city picked last.
        phone.back();
        phone.type("et_addr", "双港路3号").tap("btn_save");
        assertEquals("保存成功", phone.toast());
        assertEquals("台州市", phone.backend.store().userById(1503).city);
    }

    /** Rules: changing only the text keeps the stored street; an empty address is refused. */
    @Test
    public void addressTextOnlyKeepsTheStreetAndEmptyTextIsRefused() {
        Phone.backend();
        // User 1501 already has a stored street, which must survive a save that changes only the
        // address text.
        Phone phone = Phone.loggedIn("13800001501", "abc12345").tap("button3").tap("rl_jf").tap("change_address");
        // Typing an empty string clears the field, so the refusal toast is checked before a valid
        // text is saved.
        phone.type("et_addr", "").tap("btn_save");
        assertEquals("请输入居住地址", phone.toast());
        phone.type("et_addr", "广陵路99号").tap("btn_save");
        Store.User u = phone.backend.store().userById(1501);
        assertEquals("广陵路99号", u.letterAddr);
        assertEquals("玉城街道", u.town);
    }

    /** The account-security rows open the code screen with their flags. */
    @Test
    public void securityRowsOpenTheirScreens() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tap("button3").tap("safe");
        assertEquals(SafeActivity.class, phone.current().getClass());
        // Both rows open the same GetCodeActivity and differ only in the string extra "flag", "2"
        // and "4"; getStringExtra gives null when the extra is missing or not a String.
        phone.tap("change_login_pwd");
        assertEquals(GetCodeActivity.class, phone.current().getClass());
        assertEquals("2", phone.current().getIntent().getStringExtra("flag"));
        phone.back();
        phone.tap("change_service_pwd");
        assertEquals("4", phone.current().getIntent().getStringExtra("flag"));
    }

    /** Feedback is kept by the backend (U016); an empty one is refused by the screen. */
    @Test
    public void feedbackIsSent() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001503", "abc12345").tap("button3").tap("opinion");
        assertEquals(OpinionActivity.class, phone.current().getClass());
        // Nothing has been typed yet, so the screen's own check answers with a toast before any
        // request.
        phone.tap("sumbit");
        assertEquals("请输入反馈意见", phone.toast());
        phone.type("opinion", "希望增加夜间服务网点").tap("sumbit");
        assertEquals("提交成功，感谢您的反馈", phone.toast());
        phone.waitFor(1500); // the screen closes a second after the answer
        // Once the feedback screen finishes, MainActivity is current again, because the screen was
        // opened from its button3 tab.
        assertEquals(com.velroria.yuhuansmk.function.home.ui.MainActivity.class, phone.current().getClass());
        // The feedback table is scanned with |=, so any one row matching both user id and exact
        // message is enough; the order and number of rows do not matter.
        boolean kept = false;
        for (JsonElement e : phone.backend.store().table("feedback")) {
            JsonObject f = e.getAsJsonObject();
            kept |= f.get("userId").getAsInt() == 1503 && f.get("message").getAsString().equals("希望增加夜间服务网点");
        }
        assertTrue(kept);
    }

    /** About us lists the questions (OP15); a question opens its page. */
    @Test
    public void aboutUsListsQuestionsThatOpenTheirPages() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tap("button3").tap("about_us");
        assertEquals(CommonProblemActitivity.class, phone.current().getClass());
        phone.tapText("如何进行实名认证");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        // endsWith leaves the host part of the page address out of the check.
        assertTrue(phone.current().getIntent().getStringExtra("url").endsWith("/h5/faq/2.html"));
    }

    /** The notice list (OP02, from the home "更多") opens a notice's page. */
    @Test
    public void noticeListOpensANotice() {
        Phone.backend();
        // more_notice is tapped on the home screen right after login, without a tab change.
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tap("more_notice");
        assertEquals(NoticeActivity.class, phone.current().getClass());
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("[msg_content] 元旦假期服务网点营业时间调整"));
        assertFalse(texts.toString(), texts.contains("[msg_content] 工会会员普惠活动通知")); // another notice type
        phone.tapText("元旦假期服务网点营业时间调整");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        assertTrue(phone.current().getIntent().getStringExtra("url").endsWith("/h5/notice/2.html"));
    }

    /** Outlets nearest first from the location, the detail (OP05) dials, and the list is not doubled on return. */
    @Test
    public void outletsNearestFirstDetailDialsAndListStaysSingle() {
        Phone.backend();
        // The location goes in through system properties, and the finally block clears them so
        // later tests do not inherit this position.
        System.setProperty("location.lat", "28.0900");
        System.setProperty("location.lng", "121.2800");
        try {
            Phone phone = Phone.loggedIn("13800001504", "abc12345").tap("button3").tap("relative_service_pot");
            assertEquals(ServicePointActivity.class, phone.current().getClass());
            assertEquals(3, rows(phone, "[tv_title]"));
            assertEquals("[tv_title] 坎门服务网点", firstRow(phone, "[tv_title]"));

            // Row 0 is the nearest outlet, the one checked first above.
            phone.pick("recycler_view", 0);
            assertEquals(PointsDetailActivity.class, phone.current().getClass());
            assertTrue(phone.texts().toString(), phone.texts().contains("[tv_phone] 0576-87000002"));
            outsideIntents(phone);
            phone.tap("tv_phone");
            Intent dial = find(outsideIntents(phone), Intent.ACTION_DIAL);
            assertEquals("tel:0576-87000002", dial.getDataString());

            // Back on the list, the count must still be three; a reload on return that appended
            // rows would give six.
            phone.back();
            assertEquals(3, rows(phone, "[tv_title]"));
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
    }

    /** Rules: the name search narrows the list; a name nobody has gives "暂无数据"; typed fast, only the last text's outlets show. */
    @Test
    public void outletSearch() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tap("button3").tap("relative_service_pot");
        ((SearchView) phone.view("searchview")).setQuery("楚门", false);
        phone.settle();
        // Only one outlet name contains this query.
        assertEquals(1, rows(phone, "[tv_title]"));
        assertEquals("[tv_title] 楚门服务网点", firstRow(phone, "[tv_title]"));
        ((SearchView) phone.view("searchview")).setQuery("不存在", false);
        phone.settle();
        assertEquals(0, rows(phone, "[tv_title]"));
        // An empty result both clears the rows and raises the toast.
        assertEquals("暂无数据", phone.toast());
        // Typed fast: the reply for "门" comes after "楚门" was typed and is not added to its list.
        ((SearchView) phone.view("searchview")).setQuery("门", false);
        ((SearchView) phone.view("searchview")).setQuery("楚门", false);
        // Both queries are set before settle(), so two replies are pending at once; a count of one
        // shows the earlier reply added no rows.
        phone.settle();
        assertEquals(1, rows(phone, "[tv_title]"));
    }

    /** 卡片管理 lists the user's cards (U009). */
    @Test
    public void cardListShowsTheUsersCards() {
        Phone.backend();
        // 全部 opens the all-services page, from which the card and tuition screens are reached by
        // their visible names.
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tapText("全部");
        phone.tapText("卡片管理");
        assertEquals(CardMangeListActivity.class, phone.current().getClass());
        String all = phone.texts().toString();
        // The card number is searched in the joined text listing, so it may appear in any view.
        assertTrue(all, all.contains("3310830000001504"));
    }

    /** A tuition bill is found (F018) and paid (F019) from the user's card balance. */
    @Test
    public void tuitionQueryAndPayment() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tapText("全部");
        phone.tapText("民生服务");
        phone.tapText("学费缴纳");
        assertEquals(TuitionQueryActivity.class, phone.current().getClass());
        // The ID here has 18 characters, the last one an x, and it passes the screen's check; the
        // bill shown is 1200.00.
        phone.type("et_name", "王小明").type("et_cert", "33108320100101123x").tap("btn_next");
        assertEquals(TuitionPayActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_pay_amount] 1200.00(元)"));

        phone.tap("btn_next").tapText("确定");
        assertEquals("支付成功", phone.toast());
        // After payment btn_next is GONE, so the same screen offers no second payment.
        assertEquals(View.GONE, phone.view("btn_next").getVisibility());
    }

    /** Rules: a wrong ID length is refused on the screen; a wrong name is refused by the backend. */
    @Test
    public void tuitionQueryChecks() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345").tapText("全部");
        phone.tapText("民生服务");
        phone.tapText("学费缴纳");
        // This ID has 17 characters, so the screen refuses it before any request.
        phone.type("et_name", "李小红").type("et_cert", "33108320100505122").tap("btn_next");
        assertEquals("身份证号码格式输入有误", phone.toast());
        // This ID has 18 characters and passes the format check, so the refusal for the name comes
        // from the backend.
        phone.type("et_name", "张三").type("et_cert", "331083201005051221").tap("btn_next");
        assertEquals("姓名与身份证号码不符", phone.toast());
        assertEquals(TuitionQueryActivity.class, phone.current().getClass());
    }

    // ---- helpers ----

    /** Taps a row of the showing list dialog (the region dialog). */
    private static void pickInDialog(Phone phone, String name) {
        // The row's parent is taken to be the dialog's ListView, and performItemClick gets the
        // row's own adapter position and item id, as a tap on that row would pass them.
        View row = HomeJobsTest.findText(phone.dialog().getWindow().getDecorView(), name);
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        phone.settle();
    }

    private static int rows(Phone phone, String prefix) {
        // The list is passed through HomeJobsTest.layoutTall before counting; the count is the
        // number of text entries starting with the prefix, for example "[tv_title]".
        HomeJobsTest.layoutTall(phone.view("recycler_view"));
        int n = 0;
        for (String t : phone.texts()) if (t.startsWith(prefix)) n++;
        return n;
    }

    private static String firstRow(Phone phone, String prefix) {
        // Returns the first matching entry in listing order, or null when none matches, which then
        // fails an assertEquals against a name.
        for (String t : phone.texts()) if (t.startsWith(prefix)) return t;
        return null;
    }
}
