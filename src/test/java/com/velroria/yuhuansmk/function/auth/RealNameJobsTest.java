/*
 * Drives real-name authentication end to end for a user and a registry entry added to the
 * backend's Store for this run, so repeated runs and seeded accounts don't collide. After logging
 * in it opens authentication from the My tab and reads the ID photo into the form. It then tries
 * the identity form and the code and password form, first with bad input and its toasts, then with
 * good input. Afterwards the store user, the saved user bean and the closing dialog must all show
 * the account verified. The image property is cleared after each test.
 */
package com.velroria.yuhuansmk.function.auth;

import android.widget.EditText;

import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.auth.activity.AuthCheckPhoneActivity;
import com.velroria.yuhuansmk.function.auth.activity.AuthMessActivity;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Real-name authentication from the "My" tab: ID-card photo (camera stand-in) → OCR01 → U006 → SMS code →
 * U007, which answers the new service password shown in the closing dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {

    private static final Random RANDOM = new Random();

    @After
    public void noCamera() {
        // Cleared so a later test in the same JVM doesn't find this test's image path.
        System.clearProperty("idcard.image");
    }

    @Test
    public void realNameAuthentication() throws Exception {
        Phone.backend();
        Store.User user = newUnverifiedUser();
        Store.Person person = personFor(user.phone, "赵玉环");
        File photo = File.createTempFile("idcard", ".png");
        photo.deleteOnExit();
        // An all-black 64×40 PNG; the assertions below expect the registry entry's values in the
        // form, not anything from the picture.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("idcard.image", photo.getAbsolutePath());

        Phone phone = Phone.loggedIn(user.phone, "abc12345").tap("button3").tap("verify");
        assertTrue(phone.current() instanceof AuthOcrActivity);
        phone.tap("ll_ocr");
        // Polls at most 40 times, 100 ms plus a settle each, until the certificate number field is
        // filled.
        for (int i = 0; i < 40 && text(phone, "edt_cert_no").isEmpty(); i++) phone.waitFor(100);
        assertEquals(person.certNo, text(phone, "edt_cert_no"));
        assertEquals("赵玉环", text(phone, "edt_name"));
        assertEquals(person.address, text(phone, "etAddress"));

        phone.tap("btn_next");
        assertTrue(phone.current() instanceof AuthMessActivity);
        // By personFor's rule, the check digit for these first 17 digits is '6', not '0', and the
        // toast below must reject the number.
        phone.type("edt_phone", user.phone).type("edt_cert_no", "331083199506070000").tap("btn_next");
        assertEquals("请输入有效身份证号", phone.toast());
        phone.type("edt_cert_no", person.certNo).tap("btn_next");
        assertTrue(phone.current() instanceof AuthCheckPhoneActivity);

        phone.tap("get_code");
        String code = phone.backend.lastSms(user.phone);
        // The 4-digit password must be rejected with the toast below.
        phone.type("code_ed", code).type("pwd_ed", "1234").type("pwd2_ed", "1234").tap("btn_next");
        assertEquals("请输入6数字支付密码", phone.toast());
        // Picks a code that surely differs from the real one; the user must stay unverified, with
        // '1'.
        phone.type("code_ed", code.equals("0000") ? "1111" : "0000")
                .type("pwd_ed", "246810").type("pwd2_ed", "246810").tap("btn_next");
        assertEquals("验证码错误或已失效", phone.toast());
        assertEquals("1", user.verifyFlag);

        // Only the code changes; the 6-digit passwords typed before are still in their fields.
        phone.type("code_ed", code).tap("btn_next");
        assertEquals("0", user.verifyFlag);
        assertEquals("246810", user.payPwd);
        assertTrue(phone.dialogTexts().toString(),
                phone.dialogTexts().toString().contains("实名认证成功，您的服务密码为" + user.servPwd));
        // The logged-in user saved by SharePerfUtils must show the new state too.
        assertEquals("0", SharePerfUtils.getUserMessageBean(phone.app).getVerifyFlag());
        phone.tap("tv_dialog_submit");
        assertTrue(phone.current() instanceof MainActivity);
    }

    private static String text(Phone phone, String id) {
        return ((EditText) phone.view(id)).getText().toString();
    }

    private static Store.User newUnverifiedUser() throws Exception {
        Store store = Phone.backend().store();
        // Locked on the store so the free-phone check and the add happen as one step for other
        // threads using the store.
        synchronized (store) {
            String phone;
            do {
                // A random 7-digit tail, zero-padded, retried until no user has that phone.
                phone = "1394" + String.format("%07d", RANDOM.nextInt(10000000));
            } while (store.userByPhone(phone) != null);
            Store.User u = new Store.User();
            int max = 1000;
            // The new id is one above the largest id and at least 1001: with ids 1001 and 1002
            // present it is 1003.
            for (Store.User o : store.users) max = Math.max(max, o.userId);
            u.userId = max + 1;
            u.phone = phone;
            // Stored as the hex SHA-1 of the password the test logs in with.
            u.pwd = sha("abc12345");
            // '1' before authentication, as the assertions expect until the right code is sent.
            u.verifyFlag = "1";
            u.funcCode = "CITI_CODE";
            u.funcState = "0";
            store.users.add(u);
            return u;
        }
    }

    /** A registry entry with a valid ID number of its own (GB 11643 check digit). */
    private static Store.Person personFor(String phone, String name) {
        Store store = Phone.backend().store();
        synchronized (store) {
            String certNo;
            do {
                // A random 3-digit tail makes 17 digits, the body the check digit is computed
                // from.
                String body = "33108319950607" + String.format("%03d", RANDOM.nextInt(1000));
                int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                int sum = 0;
                for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
                // The weighted digit sum mod 11 picks the check character: for tail 000 the sum is
                // 303, 303 % 11 = 6, so the number ends in '6'.
                certNo = body + "10X98765432".charAt(sum % 11);
            } while (store.personByCertNo(certNo) != null);
            Store.Person p = new Store.Person();
            p.name = name;
            p.certNo = certNo;
            p.address = "浙江省玉环市大麦屿街道港城路5号";
            p.phone = phone;
            store.persons.add(p);
            return p;
        }
    }

    private static String sha(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each byte prints as two lowercase hex digits, 40 characters for the 20 bytes of SHA-1.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
