/*
 * Robolectric tests that drive the app through Phone, tapping views by id or by visible text, and
 * then check which activity is on top, the last toast, the texts on screen and what the backend's
 * Store holds for a seed user. Each test calls Phone.backend() first. It then either starts fresh
 * and taps btn_agree, or logs in with a seed number whose user id is the number's last four
 * digits, such as 13800001502 and user 1502. Row taps, login and layout steps come from
 * HomeJobsTest's static helpers.
 */
package com.velroria.yuhuansmk.function.home;

import com.google.gson.JsonObject;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.code.ui.BusCodeActivity;
import com.velroria.yuhuansmk.function.home.ui.AllMeunActivity;
import com.velroria.yuhuansmk.function.home.ui.CertLiatActivity;
import com.velroria.yuhuansmk.function.home.ui.ElecCardActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.ServiceManagerActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static com.velroria.yuhuansmk.function.home.HomeJobsTest.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** All menus, editing "my services", certificates and the default certificate. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /** 全部 lists every group; an entry opens its screen through the router; 管理 needs a login. */
    @Test
    public void allMenusOpenTheirScreensAndManagingNeedsALogin() {
        Phone.backend();
        // Without a login, 全部 still opens the menu list, but its right toolbar action (管理) sends
        // the user to LoginActivity instead.
        Phone phone = Phone.start().tap("btn_agree");
        phone.tapText("全部");
        assertEquals(AllMeunActivity.class, phone.current().getClass());
        phone.tap("tool_bar_right_tv");
        assertEquals(LoginActivity.class, phone.current().getClass());
        // After logging in, the test goes through 全部 again. The entry under 民生服务 must reach
        // CertLiatActivity through the router, not through a direct screen class.
        HomeJobsTest.logIn(phone, "13800001501");

        phone.tapText("全部");
        phone.tapText("民生服务");
        phone.tapText("我的证件");
        assertEquals(CertLiatActivity.class, phone.current().getClass());
    }

    /** A chosen entry is removed, another added, and the save (LS03) changes the user's services on the backend and on screen. */
    @Test
    public void editingMyServicesSavesThemAndTheMenusReload() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001502", "abc12345");
        phone.tapText("全部").tap("tool_bar_right_tv");
        assertEquals(ServiceManagerActivity.class, phone.current().getClass());

        tapIn(phone, "recycler_order_list", "绿色出行");
        // The chosen list is already full, so adding 绿色出行 is refused with this toast and nothing
        // changes.
        assertEquals("超过可添加的应用数量", phone.toast()); // 7 may be chosen besides the 3 fixed ones
        phone.waitFor(1000);
        // Removing 充值 from the chosen list frees one slot, so the second tap on 绿色出行 is accepted.
        tapIn(phone, "recycler_home_zs", "充值");
        tapIn(phone, "recycler_order_list", "绿色出行");
        // Drains the calls recorded so far, so the list taken after the save holds only the
        // requests that the save caused.
        phone.backend.takeCalls();
        phone.tap("text_submit");

        Store.User user = phone.backend.store().userById(1502);
        // Compared as an ordered list: the saved ids must match in both content and order, not
        // just as a set.
        assertEquals(Arrays.asList("5", "6", "7", "11", "14", "13", "16"), user.menuIds);
        assertEquals(AllMeunActivity.class, phone.current().getClass());
        List<String> calls = phone.backend.takeCalls();
        // containsAll ignores order and extra calls. LS03 is the save, and LS04 and LS01 are the
        // reloads seen when the screen returns to the menus.
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("LS03", "LS04", "LS01")));
        assertTrue(phone.texts().contains("[tv_function] 绿色出行"));
        assertFalse(phone.texts().contains("[tv_function] 充值"));
    }

    /** Rule: a save the backend refuses shows its message and keeps the screen open. */
    @Test
    public void refusedSaveStaysOnTheScreen() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001502", "abc12345");
        phone.tapText("全部").tap("tool_bar_right_tv");
        Store store = phone.backend.store();
        JsonObject settings = store.object("settings");
        // The settings object is changed under the store's lock, as every other direct write to
        // the store in these tests is.
        synchronized (store) {
            settings.addProperty("mineMax", 2);
        }
        // The finally block puts mineMax back to 7 even if the tap throws, so later runs see the
        // usual limit.
        try {
            phone.tap("text_submit");
        } finally {
            synchronized (store) {
                settings.addProperty("mineMax", 7);
            }
        }
        // With a limit of 2, saving the current chosen list is refused. The toast carries the
        // limit, and ServiceManagerActivity stays on top.
        assertEquals("最多可添加2个服务", phone.toast());
        assertEquals(ServiceManagerActivity.class, phone.current().getClass());
    }

    /** Another certificate becomes the default (LS06); the list and the centre button follow it. */
    @Test
    public void settingTheDefaultCertificateMovesItAndTheCodeButtonFollows() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001503", "abc12345");
        phone.tap("more_cert");
        assertEquals(CertLiatActivity.class, phone.current().getClass());
        // For seed user 1503, 市民码 starts as the default certificate, so it is listed first.
        assertEquals("[cardName] 市民码", firstCard(phone.texts()));

        phone.tapText("设为默认"); // the first one offered: 乘车码
        // The LS06 save is checked in the store: funcCode becomes BUS_CODE for user 1503.
        assertEquals("BUS_CODE", phone.backend.store().userById(1503).funcCode);
        assertEquals("[cardName] 乘车码", firstCard(phone.texts()));

        phone.back();
        assertEquals(MainActivity.class, phone.current().getClass());
        phone.tap("sm_code");
        assertEquals(BusCodeActivity.class, phone.current().getClass());
        // getIntExtra falls back to 0, so a result of 1 shows that the centre button passed type 1
        // explicitly, matching the new default.
        assertEquals(1, phone.current().getIntent().getIntExtra("type", 0));
    }

    /** Rule: a special certificate cannot be made the default; its detail opens through the router. */
    @Test
    public void specialCertificateOnlyOpens() {
        Phone.backend();
        Phone phone = Phone.loggedIn("13800001504", "abc12345");
        phone.tap("more_cert");
        // The list is laid out tall before its texts are read, so the count covers all four
        // certificates rather than only the first rows.
        HomeJobsTest.layoutTall(phone.view("recycler_list"));
        List<String> texts = phone.texts();
        int sets = 0;
        // Texts come as "[viewId] text", so endsWith picks out the 设为默认 buttons whatever their id.
        for (String t : texts) if (t.endsWith("设为默认")) sets++;
        assertEquals(texts.toString(), 2, sets); // 乘车码, 就餐码; not 市民码 (default) nor 电子社保卡 (special)
        HomeJobsTest.layoutTall(phone.view("recycler_list"));
        HomeJobsTest.tapLast(phone, "查看");
        assertEquals(ElecCardActivity.class, phone.current().getClass());
    }

    /**
     * Returns the first "[cardName]" text. If there is none, it returns the whole list as a
     * string, so the calling assertEquals fails and shows what was on screen.
     */
    private static String firstCard(List<String> texts) {
        for (String t : texts) if (t.startsWith("[cardName]")) return t;
        return texts.toString();
    }

    /** 普惠商城 from 全部 goes back to the main screen's shop tab. */
    @Test
    public void theShopFromAllMenusIsTheMainScreensShopTab() {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        phone.tapText("全部").tapText("工会服务").tapText("普惠商城");
        assertEquals(MainActivity.class, phone.current().getClass());
        // button2 is a RadioButton in the main screen's bottom bar, and being checked means the
        // shop tab is the one selected.
        assertTrue(((android.widget.RadioButton) phone.view("button2")).isChecked());
    }
}
