/*
 * Robolectric tests for the account flows. Most tests first make their own user directly in the
 * Store under its lock, with newUser, then drive the app through Phone. They check the top
 * activity, toasts and dialog texts, the user bean kept by SharePerfUtils, and the fields of the
 * same Store.User object. Because each test holds that object, changes made by the backend (pwd,
 * phone, devices, payPwd) are read straight from it. SMS codes are read back with backend.lastSms.
 * A wrong code is made with otherCode, and stored login passwords are compared as SHA-1 hex from
 * sha.
 */
package com.velroria.yuhuansmk.function.login;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.home.ui.ChangeInfoActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.ui.CancelAccountVerifyActivity;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.function.login.ui.ReSetServicePwdActivity;
import com.velroria.yuhuansmk.function.login.ui.SetLoginPwdActivity;
import com.velroria.yuhuansmk.function.login.ui.SetPayPwdActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account jobs from the app's start against the backend stand-in: password and SMS-code login (with the
 * device checks), register, forgotten password, bound phone, service and payment passwords, devices,
 * cancel, nickname, logout and the "logged in elsewhere" dialog. Each test uses an account of its own
 * (fresh 1394xxxxxxx numbers) so the seed users others log in with stay as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The login password given to every account made by newUser. It is stored only as sha(PWD).
     */
    private static final String PWD = "abc12345";
    /**
     * Unseeded, so each run draws different numbers. freshPhone still checks every number against
     * the store.
     */
    private static final Random RANDOM = new Random();

    @Test
    public void passwordLogin() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        Phone phone = Phone.start().tap("btn_agree").tap("sm_code");
        assertTrue(phone.current() instanceof LoginActivity);

        // The agreement box is not ticked yet, so this first login tap is stopped by the agreement
        // dialog before the wrong password is ever checked.
        phone.type("phone_ed", user.phone).type("pwd2_ed", "wrong999").tap("login_but");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("请勾选并同意"));
        phone.tap("tv_dialog_cancel"); // "确认" ticks the agreement
        phone.tap("login_but");
        // Once the agreement is ticked, the wrong password is refused with a toast, and no user
        // bean is saved.
        assertTrue(phone.toast(), phone.toast().startsWith("账号或密码错误"));
        assertNull(SharePerfUtils.getUserBean(phone.app));

        phone.type("pwd2_ed", PWD).tap("login_but");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("登录成功", phone.toast());
        assertEquals(user.userId, SharePerfUtils.getUserBean(phone.app).getUserId());
        // The saved bean must carry both the user id and the session id that the store holds for
        // this account.
        assertEquals(user.sesId, SharePerfUtils.getUserBean(phone.app).ses_id);
    }

    @Test
    public void unauthorisedDeviceLogsInWithSmsCode() {
        Phone.backend();
        // A user with one other authorised device, so a password login from this phone counts as
        // unauthorised.
        Store.User user = newUser("1", 1);
        Phone phone = Phone.start().tap("btn_agree").tap("sm_code")
                .type("phone_ed", user.phone).type("pwd2_ed", PWD).tap("agree_select").tap("login_but");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("您当前的设备未授权，请使用验证码登录"));
        phone.tap("tv_dialog_cancel"); // "确认": switches to code login
        assertEquals(View.VISIBLE, phone.view("tv_get_code").getVisibility());

        phone.tap("tv_get_code");
        String code = phone.backend.lastSms(user.phone);
        assertNotNull(code);
        // otherCode always differs from the real code, so the login must fail and stay on
        // LoginActivity.
        phone.type("pwd2_ed", otherCode(code)).tap("login_but");
        assertTrue(phone.toast(), phone.toast().startsWith("验证码错误或已失效"));
        assertTrue(phone.current() instanceof LoginActivity);

        phone.type("pwd2_ed", code).tap("login_but");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals(user.userId, SharePerfUtils.getUserBean(phone.app).getUserId());
        // The code login authorises this phone, so the list grows from the one pad to two devices.
        assertEquals(2, user.devices.size());
    }

    /** Seed user 13800000004 has three other authorised devices: the password login sends it to code login, which finds them full. */
    @Test
    public void fullDeviceListOpensDeviceManager() {
        // Phone.backend() returns the handle whose store holds the seed account, with its three
        // other devices.
        Store.User user = Phone.backend().store().userByPhone("13800000004");
        Phone phone = Phone.start().tap("btn_agree").tap("sm_code")
                .type("phone_ed", user.phone).type("pwd2_ed", PWD).tap("agree_select").tap("login_but");
        phone.tap("tv_dialog_cancel"); // "确认" on 900011: code login
        phone.tap("tv_get_code").type("pwd2_ed", phone.backend.lastSms(user.phone)).tap("login_but");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("授权设备已满"));
        phone.tap("tv_dialog_cancel"); // "确认"
        assertTrue(phone.current() instanceof DevicesManagerActivity);
        RecyclerView list = (RecyclerView) phone.view("rv_devices");
        assertEquals(4, list.getAdapter().getItemCount()); // this phone first, then the three authorised

        // Row 0 is this phone, so row 1 is the first authorised device that can be ticked.
        phone.tapInRow("rv_devices", 1, "iv_check");
        String removed = user.devices.get(2).termId; // row 1 is the latest login: pad-3
        phone.tap("bt_delete");
        assertTrue(phone.current() instanceof DevicesDetailActivity);
        phone.tap("btn_confirm");
        assertEquals("删除成功", phone.toast());
        assertTrue(phone.current() instanceof LoginActivity);
        // No device with the removed termId may remain in the user's list.
        for (Store.Device d : user.devices) assertTrue(!d.termId.equals(removed));

        phone.tap("login_but"); // the same code, now with room for this device
        assertTrue(phone.current() instanceof MainActivity);
        // Two devices remain after the delete, and this phone is added, giving 3.
        assertEquals(3, user.devices.size());
    }

    @Test
    public void registerNewAccount() {
        Phone.backend();
        String number = freshPhone();
        Phone phone = Phone.start().tap("btn_agree").tap("sm_code").tap("register_tx");
        assertTrue(phone.current() instanceof GetCodeActivity);
        // Four digits are not a valid mobile number, so the code is never requested.
        phone.type("phone_ed", "1390").tap("get_code");
        assertEquals("请输入正确的手机号码", phone.toast());
        phone.type("phone_ed", newUser("1", 0).phone).tap("get_code"); // a number already registered
        assertEquals("该手机号已注册", phone.toast());

        phone.type("phone_ed", number).tap("get_code");
        assertEquals("验证码已发送", phone.toast());
        String code = phone.backend.lastSms(number);
        phone.type("code_ed", code).tap("next_but");
        // A correct code is still refused until the service agreement is ticked.
        assertEquals("请勾选服务协议", phone.toast());
        phone.tap("agree_select").type("code_ed", otherCode(code)).tap("next_but");
        assertEquals("验证码错误或已失效", phone.toast());
        phone.type("code_ed", code).tap("next_but");
        assertTrue(phone.current() instanceof SetLoginPwdActivity);

        // A five-character password is refused by the 6–12 letters-and-digits rule before the two
        // fields are compared.
        phone.type("pwd_ed", "abc12").type("pwd2_ed", "abc12").tap("register_but");
        assertEquals("请输入6-12位数字和字母的组合密码", phone.toast());
        phone.type("pwd_ed", "new12345").type("pwd2_ed", "new12346").tap("register_but");
        assertEquals("输入的密码不一致", phone.toast());
        phone.type("pwd2_ed", "new12345").tap("register_but");
        assertTrue(phone.current() instanceof MainActivity);
        Store.User user = phone.backend.store().userByPhone(number);
        assertNotNull(user);
        // The new account's password is stored as the SHA-1 hex of what was typed.
        assertEquals(sha("new12345"), user.pwd);
        assertEquals(user.userId, SharePerfUtils.getUserBean(phone.app).getUserId());
    }

    /** A refused U001 (the number was taken meanwhile) must not leave a logged-in user behind. */
    @Test
    public void refusedRegistrationStoresNoUser() {
        Phone.backend();
        Phone phone = Phone.start().tap("btn_agree");
        // The password screen as GetCodeActivity opens it after the code check.
        phone.app.startActivity(new Intent(phone.app, SetLoginPwdActivity.class)
                .putExtra("phone", newUser("1", 0).phone).putExtra("flag", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle().type("pwd_ed", PWD).type("pwd2_ed", PWD).tap("register_but");
        assertEquals("该手机号已注册", phone.toast());
        assertTrue(phone.current() instanceof SetLoginPwdActivity);
        // After the refusal, the screen stays and no user bean is saved, so the app is not logged
        // in.
        assertNull(SharePerfUtils.getUserBean(phone.app));
    }

    @Test
    public void resetForgottenLoginPassword() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        Phone phone = Phone.start().tap("btn_agree").tap("sm_code").tap("forget_tx");
        assertTrue(phone.current() instanceof GetCodeActivity);
        // A fresh number has no account, so the forgotten-password flow refuses to send a code.
        phone.type("phone_ed", freshPhone()).tap("get_code");
        assertEquals("该手机号未注册", phone.toast());

        phone.type("phone_ed", user.phone).tap("get_code")
                .type("code_ed", phone.backend.lastSms(user.phone)).tap("next_but");
        assertTrue(phone.current() instanceof SetLoginPwdActivity);
        phone.type("pwd_ed", "xyz98765").type("pwd2_ed", "xyz98765").tap("register_but");
        assertEquals("密码重置成功，请重新登录", phone.toast());
        assertTrue(phone.current() instanceof LoginActivity);
        // The reset is checked on the Store.User object this test holds: its pwd is now the hash
        // of the new password.
        assertEquals(sha("xyz98765"), user.pwd);

        phone.type("phone_ed", user.phone).type("pwd2_ed", "xyz98765").tap("agree_select").tap("login_but");
        assertTrue(phone.current() instanceof MainActivity);
    }

    @Test
    public void changeBoundPhone() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        String number = freshPhone();
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("rl_jf");
        assertTrue(phone.current() instanceof ChangeInfoActivity);
        phone.tap("change_phone");
        assertTrue(phone.current() instanceof GetCodeActivity);
        // Moving the binding to a number that another account already uses is refused before any
        // code is sent.
        phone.type("phone_ed", newUser("1", 0).phone).tap("get_code"); // a number already registered
        assertEquals("该手机号已注册", phone.toast());

        phone.type("phone_ed", number).tap("get_code")
                .type("code_ed", phone.backend.lastSms(number)).tap("next_but");
        assertTrue(phone.current() instanceof MainActivity);
        // The same user object now carries the new number.
        assertEquals(number, user.phone);
    }

    @Test
    public void resetServicePassword() {
        Phone.backend();
        Store.User user = newUser("0", 0);
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("safe").tap("change_service_pwd");
        assertTrue(phone.current() instanceof GetCodeActivity);
        phone.type("phone_ed", user.phone).tap("get_code")
                .type("code_ed", phone.backend.lastSms(user.phone)).tap("next_but");
        assertTrue(phone.current() instanceof ReSetServicePwdActivity);
        // Four digits are refused: the service password must be exactly six digits.
        phone.type("pwd_ed", "6543").type("pwd2_ed", "6543").tap("register_but");
        assertEquals("请输入6位数字密码", phone.toast());
        phone.type("pwd_ed", "654321").type("pwd2_ed", "654320").tap("register_but");
        assertEquals("输入的密码不一致", phone.toast());
        phone.type("pwd2_ed", "654321").tap("register_but");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("服务密码设置成功", phone.toast());
        assertEquals("654321", user.servPwd);
    }

    @Test
    public void resetPayPassword() {
        Phone.backend();
        Store.User user = newUser("0", 0);
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("safe").tap("change_pay_pwd");
        assertTrue(phone.current() instanceof GetCodeActivity);
        phone.type("phone_ed", user.phone).tap("get_code")
                .type("code_ed", phone.backend.lastSms(user.phone)).tap("next_but");
        assertTrue(phone.current() instanceof SetPayPwdActivity);
        // Five digits are refused for length, and six characters including a letter are refused
        // for not being all digits.
        phone.type("pwd_ed", "12345").type("pwd2_ed", "12345").tap("register_but");
        assertEquals("请输入6数字支付密码", phone.toast());
        phone.type("pwd_ed", "13579a").type("pwd2_ed", "13579a").tap("register_but");
        assertEquals("支付密码须为6位数字", phone.toast());
        phone.type("pwd_ed", "135790").type("pwd2_ed", "135790").tap("register_but");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("135790", user.payPwd);
    }

    @Test
    public void manageDevicesFromSecurity() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        Phone phone = Phone.loggedIn(user.phone, PWD);
        // An older device is added under the store's lock after login, so the device list shows it
        // next to this phone.
        synchronized (phone.backend.store()) { // an older device authorised before
            Store.Device pad = new Store.Device();
            pad.termId = "old-pad";
            pad.termDev = "旧平板";
            pad.loginTime = "2026-01-01 08:00:00";
            user.devices.add(pad);
        }
        phone.tap("button3").tap("safe").tap("devices_manager");
        assertTrue(phone.current() instanceof DevicesManagerActivity);
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("旧平板"));
        // Deleting with nothing ticked is refused with a toast.
        phone.tap("bt_delete");
        assertEquals("请选择设备", phone.toast());

        phone.tapInRow("rv_devices", 1, "iv_check");
        phone.tap("bt_delete").tap("btn_confirm");
        assertEquals("删除成功", phone.toast());
        // Only this phone remains, and the check below makes sure it is not old-pad.
        assertEquals(1, user.devices.size());
        assertTrue(!user.devices.get(0).termId.equals("old-pad"));
    }

    @Test
    public void cancelAccount() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        // Tapping "but" on the cancel screen sends the code SMS, so lastSms already has it here.
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("canel_accout").tap("but");
        assertTrue(phone.current() instanceof CancelAccountVerifyActivity);
        String code = phone.backend.lastSms(user.phone);
        assertNotNull(code);
        // Typing alone triggers the check, with no button tapped. A wrong code keeps the account
        // in the store.
        phone.type("et_pwd", otherCode(code));
        assertEquals("验证码错误或已失效", phone.toast());
        assertNotNull(phone.backend.store().userByPhone(user.phone));

        phone.type("et_pwd", code);
        assertTrue(phone.current() instanceof LoginActivity);
        // The right code deletes the account from the store and clears both saved beans.
        assertNull(phone.backend.store().userByPhone(user.phone));
        assertNull(SharePerfUtils.getUserBean(phone.app));
        assertNull(SharePerfUtils.getUserMessageBean(phone.app));
    }

    @Test
    public void changeNickname() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("rl_jf").tap("rl_nick");
        phone.tap("but");
        // An empty nickname is refused on the screen.
        assertEquals("请输入修改的昵称", phone.toast());
        phone.type("nick", "环岛骑手").tap("but");
        assertEquals("修改成功", phone.toast());
        assertEquals("环岛骑手", user.nickname);
        // Besides the store, the profile screen shows the new nickname in its nick view.
        assertTrue(phone.texts().toString(), phone.texts().contains("[nick] 环岛骑手"));
    }

    @Test
    public void logOut() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("quit");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("此操作会退出应用"));
        phone.tap("tv_dialog_cancel"); // "确定"
        assertTrue(phone.current() instanceof LoginActivity);
        assertNull(SharePerfUtils.getUserBean(phone.app));
        assertNull(SharePerfUtils.getUserMessageBean(phone.app));
    }

    /** A session replaced by a login elsewhere: the next account request answers 999996 and the app asks to log in again. */
    @Test
    public void loggedInElsewhereAsksToLogInAgain() {
        Phone.backend();
        Store.User user = newUser("1", 0);
        String number = freshPhone();
        Phone phone = Phone.loggedIn(user.phone, PWD).tap("button3").tap("rl_jf").tap("change_phone");
        synchronized (phone.backend.store()) {
            // The stored session id is changed under the lock, so the session the app holds no
            // longer matches the next time it sends it.
            user.sesId = "logged-in-on-another-phone";
        }
        phone.type("phone_ed", number).tap("get_code")
                .type("code_ed", phone.backend.lastSms(number)).tap("next_but");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("您的账号在另一台设备登录"));
        // Confirming the dialog clears the saved user and returns to LoginActivity.
        phone.tap("tv_dialog_submit"); // "确定"
        assertTrue(phone.current() instanceof LoginActivity);
        assertNull(SharePerfUtils.getUserBean(phone.app));
    }

    // ---- helpers ----

    /** A new account (password abc12345) with the given verify flag and that many other authorised devices. */
    static Store.User newUser(String verifyFlag, int otherDevices) {
        // Everything runs under the store's lock, so the id scan, the phone check in freshPhone
        // and the add happen without interleaved writes. Java locks are reentrant, so the nested
        // lock in freshPhone is fine.
        Store store = Phone.backend().store();
        synchronized (store) {
            Store.User u = new Store.User();
            int max = 1000;
            for (Store.User o : store.users) max = Math.max(max, o.userId);
            // The id is one more than the highest existing id, and never below 1001. For example,
            // if the highest user id is 1505, the new user gets 1506.
            u.userId = max + 1;
            u.phone = freshPhone();
            u.pwd = sha(PWD);
            u.verifyFlag = verifyFlag;
            // New users start with 市民码 (CITI_CODE) as their default certificate and funcState "0".
            u.funcCode = "CITI_CODE";
            u.funcState = "0";
            for (int i = 0; i < otherDevices; i++) {
                Store.Device d = new Store.Device();
                // Other devices are named pad-0, pad-1 and so on. Their login time rises with i,
                // so a higher index is a later login.
                d.termId = "pad-" + i;
                d.termDev = "平板" + i;
                d.loginTime = "2026-01-0" + (i + 1) + " 08:00:00";
                u.devices.add(d);
            }
            store.users.add(u);
            return u;
        }
    }

    static String freshPhone() {
        Store store = Phone.backend().store();
        while (true) {
            // "1394" plus seven zero-padded digits gives eleven digits. For example, if nextInt
            // returns 42, the number is 13940000042. The loop repeats until no user has the
            // number.
            String phone = "1394" + String.format("%07d", RANDOM.nextInt(10000000));
            if (store.userByPhone(phone) == null) return phone;
        }
    }

    static String otherCode(String code) {
        // Always returns a four-digit string different from code: "0000" unless the code is
        // "0000", in which case "1111".
        return code.equals("0000") ? "1111" : "0000";
    }

    static String sha(String text) {
        try {
            // SHA-1 over the UTF-8 bytes, written as 40 lowercase hex digits.
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // With %02x, a negative byte is formatted as its unsigned value, so -1 becomes "ff"
            // and 10 becomes "0a".
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // SHA-1 must be present in every Java platform, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
