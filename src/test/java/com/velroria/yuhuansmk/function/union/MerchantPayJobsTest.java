/*
 * Drives the merchant exchange screens through Phone the way a user would: log in, write a QR
 * image for the scan button to read, type amounts, tap ids, then check the visible texts and what
 * the backend stored or was called with. The backend's store and call log are the shared state.
 * takeCalls empties the log, so a later takeCalls shows only what one step sent. merchantOrders
 * reads the store's orders for USER, keeping only type 04. scanImage must run before img_scan is
 * tapped, because it points the scan.image system property at the image to be scanned.
 */
package com.velroria.yuhuansmk.function.union;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.bill.adapter.PayBillAdapter;
import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.function.home.ui.NoPwdActivity;
import com.velroria.yuhuansmk.function.merchantpayment.ui.CouponListActivity;
import com.velroria.yuhuansmk.function.merchantpayment.ui.PayActivity;
import com.velroria.yuhuansmk.function.merchantpayment.ui.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.CardRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Merchant payment (exchange) and coupons of user 1101 (郑一, seed: union member, password-free
 * exchange open with a 20 yuan single limit, default card 3310830000001101, coupons C1001-C1006),
 * from the main screen the way a user goes. Merchant M0001 (terminal T0001) takes 95% of the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPayJobsTest {

    /**
     * PHONE and USER must name the same account, since the app acts as PHONE while merchantOrders
     * looks orders up by USER.
     */
    private static final String PHONE = "13800001101";
    private static final int USER = 1101;

    /**
     * Phone.backend() always comes before a login in these tests; this helper does both for user
     * 1101 with its login password.
     */
    private Phone login() {
        Phone.backend();
        return Phone.loggedIn(PHONE, "abc12345");
    }

    /** A QR code image of the text, written to a temp PNG the scanner stand-in reads (scan.image). */
    static void scanImage(String text) throws Exception {
        // The loops take the size from the matrix itself, so the image always matches whatever the
        // writer returns.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            // One pixel per matrix cell: set modules become black and all other cells white.
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File f = File.createTempFile("qrcode", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        // The property is global to the JVM and is never cleared here, so the last scanImage
        // before a tap on img_scan decides what is scanned, even across tests.
        System.setProperty("scan.image", f.getAbsolutePath());
    }

    private static void typePassword(Phone phone, String digits) {
        // Taps one keypad button per character, with the id btn_key_ followed by that character;
        // for example "123456" taps btn_key_1 through btn_key_6.
        for (char c : digits.toCharArray()) phone.tap("btn_key_" + c);
    }

    private static List<JsonObject> merchantOrders(Phone phone) {
        List<JsonObject> list = CardRoutes.ordersOf(phone.backend.store(), USER);
        // Only merchant orders (type 04) are kept, in the store's order; callers compare the size
        // before and after a payment and take the last one as the newest.
        list.removeIf(o -> !"04".equals(o.get("orderType").getAsString()));
        return list;
    }

    @Test
    public void payAtAScannedMerchantWithTheCardAndThePayPassword() throws Exception {
        Phone phone = login();
        scanImage("yuHuanShopPay|1|1|M0001|T0001");
        phone.tap("img_scan");
        assertEquals(PayActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_merchant_name] 玉环工会职工超市"));

        // 30 yuan: the amount is read (total 30.00), and the merchant's coupons for it are asked
        // for (O010); the largest usable one (C1002, 2 yuan off from 10 yuan) is chosen.
        phone.backend.takeCalls();
        phone.type("et_amt", "30");
        // The takeCalls just before typing emptied the log, so O010 here was sent because of the
        // typed amount.
        assertTrue(phone.backend.takeCalls().contains("O010"));
        // 30 minus C1002's 2.00 gives the 28.00 shown as the order amount.
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_order_amt] ¥28.00"));
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_code] - 2.00"));

        // O015 (95%: 28.50) → order 04 (C1002 off: 26.50) → the payment sheet.
        int before = merchantOrders(phone).size();
        phone.tap("btn_pay");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[pay_text] 市民卡联机账户"));
        List<JsonObject> orders = merchantOrders(phone);
        // Exactly one new merchant order was made by btn_pay, before any way of paying was chosen.
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("M0001", order.get("bizId").getAsString());
        // amt is in fen: 30 × 95% = 28.50, minus 2.00 = 26.50 yuan, stored as 2650.
        assertEquals(2650, order.get("amt").getAsLong());
        assertEquals("C1002", order.get("couponListId").getAsString());

        // The card account, over the 20 yuan password-free limit: continue with the password.
        phone.tap("pay_btn");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("已超过单笔免密限额，是否继续密码支付"));
        phone.tapText("继续密码支付");
        // The password pad opens on the same screen instead of a new activity.
        assertEquals(View.VISIBLE, phone.view("rl_pwd").getVisibility());
        phone.backend.takeCalls();
        typePassword(phone, "123456");
        // Both calls follow the sixth digit; containsAll does not check the order they came in.
        assertTrue(phone.backend.takeCalls().containsAll(java.util.Arrays.asList("U021", "P001")));

        // The card account settles at once: the result screen tells the merchant and the amount.
        assertEquals(PayResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_status] 兑换成功"));
        // The text shows 28.50, the amount after the 95% rate but before the coupon, not the 26.50
        // stored on the order.
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_explain] 您成功向玉环工会职工超市兑换28.50积分"));
    }

    @Test
    public void aDigitTypedOverTheSelectedAmountReplacesIt() throws Exception {
        Phone phone = login();
        scanImage("yuHuanShopPay|1|1|M0001|T0001");
        phone.tap("img_scan").type("et_amt", "30");
        EditText amount = (EditText) phone.view("et_amt");
        amount.selectAll();
        // The keyboard puts the typed key in place of the selected amount.
        amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), "5");
        // settle lets the app react to the edit before the field and the order amount are read.
        phone.settle();
        // Only "5" remains, not "305" or "35", and 5 is below C1002's 10 yuan threshold, so no
        // coupon is taken off the 5.00 shown.
        assertEquals("5", amount.getText().toString());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_order_amt] ¥5.00"));
    }

    @Test
    public void wrongPasswordAndUnknownMerchantAreRefused() throws Exception {
        Phone phone = login();
        scanImage("yuHuanShopPay|1|1|M0001|T0009");
        phone.tap("img_scan");
        // O009 refuses an unknown terminal: no merchant is shown.
        assertEquals(PayActivity.class, phone.current().getClass());
        assertFalse(phone.texts().toString(), phone.texts().toString().contains("玉环工会职工超市"));

        // Going back and scanning again reuses the same Phone; only scan.image changes between the
        // scans.
        phone.back();
        scanImage("yuHuanShopPay|1|1|M0002|T0003");
        phone.tap("img_scan");
        phone.type("et_amt", "5");
        // 5 yuan reaches no coupon threshold of M0002 (C1002 needs 10, C1003 20).
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_code] 暂无可用优惠券"));
        phone.tap("btn_pay").tap("pay_btn");
        // 4.50 yuan is within the 20 yuan limit: no password is asked, the card pays at once.
        assertEquals(PayResultActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_status] 兑换成功"));
        // Going back from the result returns to the pay screen, whose et_amt is typed again below.
        phone.back();

        phone.type("et_amt", "100");
        phone.tap("btn_pay").tap("pay_btn");
        phone.tapText("继续密码支付");
        // 654321 is not the pay password 123456 used elsewhere, so a toast reports the wrong
        // password and the pay screen stays.
        typePassword(phone, "654321");
        assertTrue(phone.toast(), phone.toast().startsWith("密码输错"));
        assertEquals(PayActivity.class, phone.current().getClass());
    }

    /**
     * User 1001 (张三, password-free exchange never opened): 50 yuan at M0001 is 47.50 after its discount, below
     * C2001's 50, so C2002 is offered and the order takes it; the order left open shows its merchant and coupon in
     * the payment records, and cancelling it there frees the coupon for the next order: 20 yuan (19.00) paid from
     * the card account (the sheet's first way) with the pay password is charged 17.00, the result offers
     * 开通免密兑换 and the payment is in the records.
     */
    @Test
    public void aMerchantOrderLeftOpenIsCancelledInThePaymentRecordsThenPaid() throws Exception {
        Phone.backend();
        Phone phone = Phone.loggedIn();
        scanImage("yuHuanShopPay|1|1|M0001|T0001");
        phone.tap("img_scan").type("et_amt", "50");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_code] - 2.00"));
        phone.tap("btn_pay");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[pay_text] 市民卡联机账户"));
        // dismissBtn closes the payment sheet without paying, and back leaves PayActivity, so the
        // order stays open.
        phone.tap("dismissBtn").back();

        phone.tapText("市民码").tap("bus_recode");
        List<String> row = phone.texts();
        assertTrue(row.toString(), row.contains("[name] 玉环工会职工超市"));
        assertTrue(row.toString(), row.contains("[coupon] -2.00元"));
        assertTrue(row.toString(), row.contains("[real_amt] 47.50元"));
        // The row is found by its records() text: trType 60, the merchant, and 4750 fen (47.50
        // yuan); btn_cancel is tapped inside that row of recycle_fun.
        phone.tapInRow("recycle_fun", records(phone).indexOf("60 玉环工会职工超市 4750"), "btn_cancel");
        assertEquals("取消订单成功", phone.toast());
        phone.back().back();

        // No new scanImage call: scan.image still points at the M0001 image written earlier in
        // this test.
        phone.tap("img_scan").type("et_amt", "20");
        // 20 yuan is 19.00 after the 95% rate, below C2001's 50, so the 2.00 off is C2002 again.
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_code] - 2.00"));
        // This user never opened password-free exchange, so no limit dialog comes up and the
        // digits go straight to the password pad.
        phone.tap("btn_pay").tap("pay_btn");
        typePassword(phone, "123456");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_status] 兑换成功"));
        assertTrue(phone.texts().toString(), phone.texts().contains("[btn_home] 开通免密兑换"));

        phone.tap("btn_next").tapText("市民码").tap("bus_recode");
        // The paid order appears as trade type 30 with 1700 fen: 19.00 − 2.00 = 17.00 yuan.
        assertTrue(records(phone).toString(), records(phone).contains("30 玉环工会职工超市 1700"));
    }

    /** The payment records' rows: trType, merchant, amount (fen). */
    private static List<String> records(Phone phone) {
        List<String> out = new ArrayList<>();
        // Rows come from the PayBillAdapter behind recycle_fun rather than from the screen, so the
        // current screen must hold that list or the casts fail.
        for (PayBillResponly.DataBean r : ((PayBillAdapter) ((RecyclerView) phone.view("recycle_fun")).getAdapter()).getList()) {
            out.add(r.getTrType() + " " + r.getTrAcptName() + " " + r.getTrAmt());
        }
        return out;
    }

    @Test
    public void myCouponsInTwoTabs() {
        Phone phone = login();
        phone.tap("button3").tap("coupon");
        assertEquals(CouponListActivity.class, phone.current().getClass());
        String usable = phone.texts().toString();
        assertTrue(usable, usable.contains("[tv_amt] ¥5.00"));         // C1001
        assertTrue(usable, usable.contains("[tv_condition] 满50.00元可用"));
        assertFalse(usable, usable.contains("¥10.00"));                // C1004, used

        phone.tapText("已失效");
        // After the tab switch ¥5.00 is absent, so only the expired tab's items are read here.
        String gone = phone.texts().toString();
        assertTrue(gone, gone.contains("[tv_amt_2] ¥10.00"));
        assertTrue(gone, gone.contains("[tv_state] 已使用"));           // C1004
        assertTrue(gone, gone.contains("[tv_state] 已过期"));           // C1005
        assertFalse(gone, gone.contains("¥5.00"));
    }

    @Test
    public void openAndClosePasswordFreeExchangeInTheSafetySettings() {
        Phone.backend();
        // 1102 (冯二) has never opened password-free exchange.
        Phone phone = Phone.loggedIn("13800001102", "abc12345");
        phone.tap("button3").tap("safe").tap("change_pay_nopwd");
        assertEquals(NoPwdActivity.class, phone.current().getClass());
        assertEquals(View.VISIBLE, phone.view("btn_next").getVisibility());
        phone.tap("btn_next");
        assertEquals("请勾选开通协议说明", phone.toast());

        phone.tap("check").tap("btn_next");
        typePassword(phone, "123456");
        // The same setting object is checked again after closing, where isKt is expected to read
        // 1.
        JsonObject setting = phone.backend.store().find("noPwdSettings", "userId", "1102");
        assertEquals("0", setting.get("isKt").getAsString());
        // In the store, isKt 0 means open and 1 means closed, and freeAmt is in fen: 2000 is the
        // 20.00 shown as the single limit.
        assertEquals("2000", setting.get("freeAmt").getAsString());
        assertEquals(View.VISIBLE, phone.view("btn_chose").getVisibility());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_freeAmt] 单笔限额  20.00"));

        phone.tap("btn_chose");
        assertEquals("关闭成功", phone.toast());
        assertEquals("1", setting.get("isKt").getAsString());
        assertEquals(View.VISIBLE, phone.view("btn_next").getVisibility());
    }
}
