/*
 * Drives the main shell and home screens under Robolectric with the Phone helper and the
 * in-process backend. The tests cover login-gated buttons and menus, the update offer at start,
 * notices and pull-to-refresh, and the big-font home. Checks read the current activity, visible
 * fragments, texts, dialogs, toasts, preferences and backend call codes. The helpers log in, find
 * visible fragments, drain the activities started outside the app through Robolectric's
 * ShadowActivity, and search the view tree for a text. Tests that change seeded Store rows or
 * update offers set them back afterwards.
 */
package com.velroria.yuhuansmk.function.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.cardcharge.activity.BalanceInquiryActivity;
import com.velroria.yuhuansmk.function.code.ui.BusCodeActivity;
import com.velroria.yuhuansmk.function.home.ui.AllMeunActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.OldEdittionMainActivity;
import com.velroria.yuhuansmk.function.home.ui.ServicePointActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeShopFragment;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.HomeRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home part: the main shell, the update check, the home page and the big-font home. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** The centre button needs a login, then shows the user's default code; the union tab shows the shop. */
    @Test
    public void centreButtonAsksForLoginThenShowsTheUsersCodeAndTheUnionTabShowsTheShop() {
        Phone.backend();
        // A fresh start has to be past btn_agree before the main shell answers taps.
        Phone phone = Phone.start().tap("btn_agree");
        // Logged out, the centre button goes to the login screen first.
        phone.tap("sm_code");
        assertEquals(LoginActivity.class, phone.current().getClass());

        logIn(phone, "13800001504");
        phone.tap("button2");
        // button2 is the union tab, whose visible fragment must be the shop.
        assertTrue(shown(phone, UnionCodeShopFragment.class));
        phone.tap("sm_code");
        assertEquals(BusCodeActivity.class, phone.current().getClass());
        assertEquals(2, phone.current().getIntent().getIntExtra("type", 0)); // CITI_CODE: the citizen code
    }

    /** A newer version offered at start is downloaded from the backend and handed to the installer. */
    @Test
    public void newerVersionAtStartIsDownloadedAndInstalled() throws Exception {
        Phone.backend();
        byte[] apk = "stand-in apk".getBytes(StandardCharsets.UTF_8);
        // The try-with-resources closes the offer at the end, even on failure, so later starts see
        // no newer version.
        try (AutoCloseable offer = HomeRoutes.offerUpdate(Phone.backend().store(), "1.0.1", "修复已知问题", "1", apk)) {
            Phone phone = Phone.start().tap("btn_agree");
            assertEquals(MainActivity.class, phone.current().getClass());
            assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[version_code] 1.0.1"));
            // The first call drains intents started before the download, so the later call holds
            // only the install intent.
            outsideIntents(phone);
            // The short wait lets the download from the backend finish before the file is read.
            phone.tap("query").waitFor(500);

            // The saved file name is built from the offered version, here 1.0.1.
            File saved = new File(phone.app.getFilesDir(), "download/yuhuansmk1.0.1.apk");
            assertTrue(saved.exists());
            assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
            // The install screen belongs to the system, so it shows up only among the intents
            // started outside the app.
            Intent install = find(outsideIntents(phone), Intent.ACTION_VIEW);
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is handed over through the app's FileProvider, so the data URI carries
            // its authority.
            assertEquals("com.velroria.yuhuansmk.fileProvider", install.getData().getAuthority());
        }
    }

    /** Rules: no dialog at start without a newer version; "My" → 检查更新 says the app is up to date. */
    @Test
    public void noNewerVersionMeansNoDialogAndTheMyPageSaysUpToDate() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345");
        assertEquals(null, phone.dialog());
        phone.tap("button3").tap("rl_update");
        assertEquals("已是最新版本！", phone.toast());
    }

    /** Rules: versions are compared part by part, so a two-part 1.1 is newer than the app's 1.0.0. */
    @Test
    public void aTwoPartNewerVersionIsOfferedAtStart() throws Exception {
        Phone.backend();
        // The package bytes are empty because this test checks only the offer dialog, not a
        // download.
        try (AutoCloseable offer = HomeRoutes.offerUpdate(Phone.backend().store(), "1.1", "修复已知问题", "1", new byte[0])) {
            Phone phone = Phone.start().tap("btn_agree");
            // Comparing part by part, the first parts tie at 1 and 1, and the second part 1 beats
            // 0, so 1.1 counts as newer.
            assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[version_code] 1.1"));
        }
    }

    /** A menu tap goes through the router, a notice opens its page, pull to refresh reloads the page. */
    @Test
    public void homeMenuNoticeAndRefresh() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001501", "abc12345");

        phone.tapText("服务网点");
        assertEquals(ServicePointActivity.class, phone.current().getClass());
        phone.back();

        phone.tapText("市民卡线上充值服务开通公告");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        assertTrue(phone.current().getIntent().getStringExtra("url").endsWith("/h5/notice/1.html"));
        phone.back();

        Store store = phone.backend.store();
        // The user's town is changed in the Store so the refreshed page must show the new value.
        synchronized (store) {
            store.userById(1501).town = "坎门街道";
        }
        // Drained so the check below sees only the refresh's calls.
        phone.backend.takeCalls();
        ((SmartRefreshLayout) phone.view("refreshLayout")).autoRefresh();
        phone.settle();
        assertTrue(phone.backend.takeCalls().containsAll(Arrays.asList("U005", "SC001", "LS01", "OP01", "OP02")));
        assertTrue(phone.texts().contains("[stree] 坎门街道"));
        synchronized (store) {
            // The seeded town is put back for later tests.
            store.userById(1501).town = "玉城街道";
        }
    }

    /** Rules: logged out, a menu that needs a login opens the login screen; a real-name menu asks an unverified user to verify. */
    @Test
    public void menuConditionsAskForLoginAndRealName() {
        Phone.backend();
        Phone phone = Phone.start().tap("btn_agree");
        // 乘车码 needs a login, so while logged out it opens the login screen.
        phone.tapText("乘车码");
        assertEquals(LoginActivity.class, phone.current().getClass());

        logIn(phone, "13800001505");
        assertEquals(MainActivity.class, phone.current().getClass());
        phone.tapText("乘车码");
        // User 13800001505 is logged in but not verified, so the menu stays on the main screen and
        // shows the verification dialog.
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[text1] 身份证实名认证"));
    }

    /** Rule (EVentBean 3): "合作商户" on the union code screen opened from the home menus shows the shop tab. */
    @Test
    public void unionMerchantButtonShowsTheShopTab() {
        Phone.backend();
        Phone phone = Phone.loggedIn(); // seeded union member
        phone.tapText("全部");
        phone.tapText("工会服务");
        phone.tapText("工会码");
        // The class is checked by its simple name because it is not imported here.
        assertEquals("UnionCodeTwoActivity", phone.current().getClass().getSimpleName());
        phone.tap("merchant");
        assertEquals(AllMeunActivity.class, phone.current().getClass());
        // Going back from the merchant list lands on the main shell with the union shop tab
        // already shown.
        phone.back();
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(shown(phone, UnionCodeShopFragment.class));
    }

    /** The big-font home (from 全部 → 长辈版) shows masked data with reveal toggles and its fixed menus. */
    @Test
    public void bigFontHomeRevealsDataAndOpensFixedMenus() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345");
        phone.tapText("全部");
        assertEquals(AllMeunActivity.class, phone.current().getClass());
        phone.tapText("民生服务");
        phone.tapText("长辈版");
        assertEquals(OldEdittionMainActivity.class, phone.current().getClass());
        // Entering the big-font home stores the "big_font" preference, which 标准版 clears again
        // below.
        assertTrue(SharePerfUtils.getBoolean(phone.app, "big_font"));

        String masked = text(phone, "bank_card");
        // Before the reveal toggle, the card number is shown masked, without its full digits.
        assertFalse(masked, masked.contains("6228480000000001504"));
        phone.tap("bank_img");
        assertEquals("6228480000000001504", text(phone, "bank_card"));

        phone.tapText("结余查询");
        assertEquals(BalanceInquiryActivity.class, phone.current().getClass());
        phone.back();
        phone.tapText("标准版");
        assertEquals(MainActivity.class, phone.current().getClass());
        assertFalse(SharePerfUtils.getBoolean(phone.app, "big_font"));
    }

    // ---- helpers ----

    /** Logs in on the login screen shown now (password login, seeded password). */
    static void logIn(Phone phone, String mobile) {
        // The agreement box must be ticked before login_but, or the password login does not go
        // ahead.
        phone.type("phone_ed", mobile).type("pwd2_ed", "abc12345").tap("agree_select").tap("login_but");
    }

    static boolean shown(Phone phone, Class<? extends Fragment> type) {
        // Only a fragment that is an instance of the type and also visible counts; the cast throws
        // if the current screen is not a FragmentActivity.
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Intents started since the last call, outside apps included (the phone follows only the app's own screens). */
    static List<Intent> outsideIntents(Phone phone) {
        List<Intent> out = new ArrayList<>();
        // The shadow records every activity the current screen started, including other apps. Each
        // getNextStartedActivityForResult call removes and returns the oldest one, with null once
        // none are left.
        ShadowActivity shadow = shadowOf(phone.current());
        ShadowActivity.IntentForResult next;
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            out.add(next.intent);
        }
        return out;
    }

    static Intent find(List<Intent> intents, String action) {
        // Returns the first intent with that action, or null.
        for (Intent i : intents) if (action.equals(i.getAction())) return i;
        return null;
    }

    /** Taps the view showing exactly this text inside the view with this id (or its clickable parent). */
    static void tapIn(Phone phone, String parentId, String text) {
        // The list is laid out tall first so rows below the small screen exist to be searched; if
        // the text is missing, an exception names it.
        View found = findText(layoutTall(phone.view(parentId)), text);
        if (found == null) throw new IllegalArgumentException("no '" + text + "' in " + parentId);
        // Climbs from the matched text to its nearest clickable ancestor; if none is clickable,
        // found ends null and performClick throws.
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        found.performClick();
        phone.settle();
    }

    /** Lays a list out as tall as its content, so rows below the small test screen exist too. */
    static View layoutTall(View list) {
        // Width is fixed at 1080 and height is capped at 20000, so the list measures to its
        // content height up to that cap and is laid out at it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Taps the last view showing exactly this text (the last row of a list). */
    static void tapLast(Phone phone, String text) {
        List<View> all = new ArrayList<>();
        // Searches from the window's decor view in depth-first order, so the last match is the
        // last such view in tree order.
        collectText(phone.current().getWindow().getDecorView(), text, all);
        if (all.isEmpty()) throw new IllegalArgumentException("no '" + text + "'");
        all.get(all.size() - 1).performClick();
        phone.settle();
    }

    private static void collectText(View view, String text, List<View> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), text, out);
        }
    }

    static View findText(View view, String text) {
        // Same search rules as collectText, but returns the first depth-first match, or null.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static Activity top(Phone phone) {
        return phone.current();
    }
}
