/*
 * Drives the app's card features, each test starting from a fresh login and going through the
 * screens by tapping, typing and picking rows the way a user does. Every Phone action settles
 * before returning, so each following assertion sees the screen, toast, dialog or stored record
 * that the action left. The local helpers click inside a given popup, dialog or WebView where
 * Phone's own lookups don't reach. The results are read back from the backend's store, from
 * CardRoutes.ordersOf for orders, and from backend.takeCalls(). takeCalls is drained just before
 * an action, so the list it returns next holds only that action's calls.
 */
package com.velroria.yuhuansmk.function.card;

import android.view.View;

import com.google.gson.JsonObject;
import com.velroria.yuhuansmk.Phone;
import com.velroria.yuhuansmk.function.cardcharge.activity.BalanceInquiryActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardTransferActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardTransferSActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.ContactsActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.ContactsAddActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.ContactsUpdateActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.QueryCardBanlanceActivity;
import com.velroria.yuhuansmk.function.code.ui.BlindCardActivity;
import com.velroria.yuhuansmk.function.code.ui.CardGsActivity;
import com.velroria.yuhuansmk.function.code.ui.CardGsEndActivity;
import com.velroria.yuhuansmk.function.code.ui.CardListActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velroria.yuhuansmk.function.card.activity.CardApply1stActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply2ndActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply3rdActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply4thActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply5thActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply6thActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.SucActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

import javax.imageio.ImageIO;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.CardRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card jobs of user 1007 (赵六, seed: cards 101 default, 102, 105, 106 bound; 103 his unbound
 * card; 104 孙七's card; contact 孙七), each from the main screen the way a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    /**
     * The test user's login number. It is also typed wherever a screen asks for a phone, and
     * lastSms reads the codes sent to it.
     */
    private static final String PHONE = "13800000007";
    /**
     * A card number typed on the top-up screen. The expected text echoes it after a masked holder
     * name.
     */
    private static final String SUN_CARD = "33108300000000001008";

    /**
     * Starts the backend before any app code runs, then logs in through the agree, login and
     * password steps of Phone.loggedIn, ending on the main screen.
     */
    private Phone login() {
        Phone.backend();
        return Phone.loggedIn(PHONE, "abc12345");
    }

    /**
     * Read only after a settle, so it already holds what the app's backend calls wrote.
     */
    private Store store(Phone phone) {
        return phone.backend.store();
    }

    /**
     * Taps one keypad key per character, for example "123456" taps btn_key_1 through btn_key_6.
     * Each tap settles on its own, so whatever the screen does on the last digit has happened by
     * the time this returns. A character with no key id makes Phone.view throw.
     */
    private static void typePassword(Phone phone, String digits) {
        for (char c : digits.toCharArray()) phone.tap("btn_key_" + c);
    }


    /** A small PNG picture in a temp file (the camera stand-ins and the gallery hand out files). */
    private static File picture() throws Exception {
        // A 64×48 RGB image with varied pixels, so it decodes as a real picture and is not blank.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // << binds tighter than |, so x*4 (0 to 252) lands in the green byte and y*5 (0 to 235) in
        // the blue byte. For example, x=10 and y=3 give 40<<8 | 15 = 0x280F.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 8 | y * 5);
        File f = File.createTempFile("card", ".png");
        // Removed when the JVM exits. Several tests can create one without cleaning up.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Taps a view of the bottom popup (PopupWindow) that is showing. */
    private static void tapInPopup(Phone phone, String id) {
        // Takes the latest popup whether or not it is still showing, unlike Phone.popup(), so call
        // this right after the tap that opened it.
        PopupWindow popup = shadowOf(phone.app).getLatestPopupWindow();
        popup.getContentView().findViewById(phone.app.getResources().getIdentifier(id, "id", phone.app.getPackageName())).performClick();
        // performClick alone doesn't run the resulting backend calls or screen changes, which is
        // why settle follows.
        phone.settle();
    }

    /**
     * Looks up the view only; callers click it and settle themselves, as the verification dialogs
     * need.
     */
    private static View inDialog(Phone phone, Dialog dialog, String id) {
        return dialog.findViewById(phone.app.getResources().getIdentifier(id, "id", phone.app.getPackageName()));
    }

    /**
     * Depth-first search that returns the first WebView under v, or null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void preApplyingForACardRunsTheWizardToASubmittedApplication() throws Exception {
        File photo = picture();
        // The picture's path is set as a system property before login, so it is already in place
        // when any screen of the app reads it.
        System.setProperty("idcard.image", photo.getPath());
        Phone phone = login();
        phone.tapText("全部").tapText("市民卡申领");
        assertEquals(CardApply1stActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("市民卡制作完成后"));
        phone.tap("btn_next");
        // btn_next refuses to move on until ll_select has been tapped.
        assertEquals("请先认证协议", phone.toast());
        phone.tap("ll_select").tap("btn_next");
        assertEquals(CardApply2ndActivity.class, phone.current().getClass());

        // the ID card read by OCR (the user's own, in review), then an approved one, show their state (7th screen)
        phone.tap("ll_ocr").waitFor(500);
        // waitFor(500) gives the OCR step time to fill the ID number field.
        assertEquals("331083197803154565", ((EditText) phone.view("et_cert")).getText().toString());
        phone.tap("btn_next");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_status] 审核中"));
        // back() returns from the status screen to the second step; retyping the name and number
        // there shows the other application's state.
        phone.back().type("et_name", "孙七").type("et_cert", "331083198206201233").tap("btn_next");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_site] 取卡网点：玉环市民卡服务中心"));
        phone.back();

        phone.type("et_name", "周九").type("et_cert", "331083200109092346").tap("btn_next");
        assertEquals("姓名与身份证号不匹配", phone.toast());
        // Only the name is changed; the ID number typed before stays in its field.
        phone.type("et_name", "周八").tap("btn_next");
        assertEquals(CardApply3rdActivity.class, phone.current().getClass());

        // Each picker is confirmed with its preselected value by tapping the 确定 text.
        phone.tap("tv_nation").tapText("确定");
        phone.tap("tv_cert_start").tapText("确定");
        phone.tap("iv_cert");
        phone.tap("tv_trade").tapText("确定").tap("tv_career").tapText("确定");
        phone.tap("tv_area").tapText("确定").tap("tv_bank").tapText("确定").tap("tv_bank_area").tapText("确定");
        phone.type("et_mobile", "13800000009");
        phone.tap("btn_next");
        // Every other field is filled by now, so the missing area choice is the one that blocks
        // the step.
        assertEquals("请选择所在区域", phone.toast());
        phone.tap("tv_addr").tapText("确定");
        phone.type("et_addr", "中山路8号").tap("btn_next");
        assertEquals(CardApply4thActivity.class, phone.current().getClass());

        // the app names each upload "1-" + the time in seconds: one photo a second, as a user takes them
        phone.tap("iv_front");
        tapInPopup(phone, "tv_camera");
        phone.waitFor(1100).tap("iv_back");
        tapInPopup(phone, "tv_camera");
        // the front again from a gallery app whose row has no file path (as on newer phones)
        phone.waitFor(1100).tap("iv_front");
        tapInPopup(phone, "tv_take_photo");
        // The gallery row gives a null path, so the picture can only reach the app as the stream
        // registered for this Uri.
        Uri picked = phone.pathlessGalleryPick("content://gallery.example/picked/7", photo);
        // Drained so the check below sees just the calls the gallery result makes.
        phone.backend.takeCalls();
        ((CardApply4thActivity) phone.current()).onActivityResult(101, Activity.RESULT_OK, new Intent().setData(picked));
        phone.settle();
        // The gallery result is handed to the screen directly with request code 101, and it must
        // lead to an F021 call.
        assertTrue(phone.backend.takeCalls().contains("F021"));
        phone.waitFor(1100).tap("iv_signature");
        assertEquals(CommonWebviewActivity.class, phone.current().getClass());
        // The signature sent to the page bridge is the photo's bytes in Base64.
        String sign = Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath()));
        Object bridge = shadowOf(webView(phone.current().getWindow().getDecorView())).getJavascriptInterface("app");
        // The bridge object comes from the first WebView of the screen and is called by
        // reflection, as a page script would call it. The settle that follows lets the web screen
        // close, and the fourth step is expected to be on top again.
        bridge.getClass().getMethod("confirmSignature", String.class).invoke(bridge, sign);
        phone.settle();
        assertEquals(CardApply4thActivity.class, phone.current().getClass());
        phone.tap("btn_next");
        assertEquals(CardApply5thActivity.class, phone.current().getClass());

        // 证件照 from the gallery, then the crop screen (UCrop) hands back the cropped file
        phone.waitFor(1100).tap("iv_person");
        tapInPopup(phone, "tv_take_photo");
        CardApply5thActivity fifth = (CardApply5thActivity) phone.current();
        // Gives the fifth step a file Uri as a gallery result, with the same request code 101.
        fifth.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Taken from the started-activity queue before any settle, so Phone never opens the crop
        // screen; the test acts as the crop screen itself.
        Intent crop = shadowOf(phone.app).getNextStartedActivity();
        Uri out = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // Writes the "cropped" file where the crop intent asked for it, then delivers the UCrop
        // result carrying that output Uri.
        Files.copy(photo.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        fifth.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", out));
        phone.settle();
        phone.tap("btn_next");
        assertEquals(CardApply6thActivity.class, phone.current().getClass());

        phone.tap("btn_next");
        // The verification dialog shown by btn_next on the sixth step.
        Dialog verify = phone.dialog();
        inDialog(phone, verify, "tv_get_code").performClick();
        phone.settle();
        ((EditText) inDialog(phone, verify, "et_code")).setText(phone.backend.lastSms("13800000009"));
        inDialog(phone, verify, "btn_submit").performClick();
        phone.settle();
        assertEquals(SucActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("申领成功"));
        // The application is found by the ID number that passed the name check; four photos are
        // expected, one per upload made above.
        JsonObject app = store(phone).find("cardApplications", "certNo", "331083200109092346");
        assertEquals("1", app.get("state").getAsString());
        JsonObject form = app.getAsJsonObject("form");
        assertEquals("浙江省", form.get("province").getAsString());
        assertEquals(4, app.getAsJsonObject("photos").size());
    }

    @Test
    public void reEditingARejectedApplicationResubmitsItsAreaAndPhotos() {
        Phone phone = login();
        phone.tapText("全部").tapText("市民卡申领").tap("ll_select").tap("btn_next");
        // This name and ID number lead straight to the result screen, which shows why the
        // application was rejected.
        phone.type("et_name", "王五").type("et_cert", "331083200008153453").tap("btn_next");
        assertEquals(SucActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("个人照片不清晰，请重新上传"));
        phone.tap("btn_apply_result");
        assertEquals(CardApply3rdActivity.class, phone.current().getClass());
        // Re-editing opens the third step with the stored area already filled in.
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_addr] 浙江省 台州市 玉环市"));

        phone.tap("btn_next");
        assertEquals(CardApply4thActivity.class, phone.current().getClass());
        // No dialog is expected on the fourth step when it is reached with photos that were
        // already stored.
        assertEquals(null, phone.dialog());
        phone.tap("btn_next").tap("btn_next");
        assertEquals(CardApply6thActivity.class, phone.current().getClass());
        phone.tap("btn_next");
        Dialog verify = phone.dialog();
        inDialog(phone, verify, "tv_get_code").performClick();
        phone.settle();
        ((EditText) inDialog(phone, verify, "et_code")).setText(phone.backend.lastSms("13800000003"));
        inDialog(phone, verify, "btn_submit").performClick();
        phone.settle();
        assertEquals(SucActivity.class, phone.current().getClass());
        JsonObject app = store(phone).find("cardApplications", "certNo", "331083200008153453");
        assertEquals("1", app.get("state").getAsString());
        JsonObject form = app.getAsJsonObject("form");
        assertEquals("浙江省", form.get("province").getAsString());
        assertEquals("玉环市", form.get("region").getAsString());
        // No signature is taken on this pass, so the stored signature entry is expected to be
        // resubmitted unchanged.
        assertEquals("1-w5-sign", form.get("grqmzp").getAsString());
    }

    @Test
    public void topUpAnotherPersonsCardLeavesTheOrderUnpaidWithoutAWalletApp() {
        Phone phone = login();
        phone.tapText("充值");
        assertEquals(CardChargeActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tvName] 续存帐户：自己"));

        // A number of the wrong length is rejected as soon as grayView is tapped, before any
        // amount is chosen.
        phone.type("edit_cardno", "3310830000000100").tap("grayView");
        assertEquals("请输入正确的市民卡卡号或身份证号", phone.toast());
        phone.type("edit_cardno", SUN_CARD).tap("grayView");
        assertTrue(phone.texts().toString(), phone.texts().contains("[tvName] 续存帐户：*七  卡号：" + SUN_CARD));

        phone.backend.takeCalls();
        phone.tap("btn_rd_2").tap("charge_btn");
        // The exact call list: one order call and one pay-sheet call, in this order, with nothing
        // else between.
        assertEquals("[O002, P002]", phone.backend.takeCalls().toString());
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[pay_text] 微信"));
        phone.tap("pay_btn");
        // With WeChat not installed, payment stops at a toast and the order just created stays
        // unpaid (state "0"). ordersOf's last entry is taken as the newest order.
        assertEquals("未安装微信", phone.toast());

        List<JsonObject> orders = CardRoutes.ordersOf(store(phone), 1007);
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("02", order.get("orderType").getAsString());
        assertEquals("0", order.get("state").getAsString());
    }

    @Test
    public void contactsAreListedAddedAndPickedForATopUp() {
        Phone phone = login();
        phone.tapText("充值").tap("llShow");
        assertEquals(ContactsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tvName] 姓名：孙七"));

        phone.tap("btn_next");
        assertEquals(ContactsAddActivity.class, phone.current().getClass());
        // The first attempt fails on the name; the second changes only the name and keeps the ID
        // and card numbers.
        phone.type("edt_name", "孙八").type("edt_cert_no", "331083197803154565").type("edt_card_no", "310001047").tap("btn_next");
        assertEquals("姓名、身份证号与卡号不匹配", phone.toast());
        phone.type("edt_name", "赵六").tap("btn_next");
        assertEquals("保存成功", phone.toast());
        assertEquals(ContactsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tvName] 姓名：赵六"));

        // Row 1 is the contact just added. Tapping the row itself opens the edit screen.
        phone.pick("recycle", 1);
        assertEquals(ContactsUpdateActivity.class, phone.current().getClass());
        phone.type("edt_card_no", "310001007").tap("btn_next");
        assertEquals("修改成功", phone.toast());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tvNo] 卡号：310001007"));

        // Tapping tv_select inside the row returns to the top-up screen with that contact and card
        // number filled in.
        phone.tapInRow("recycle", 1, "tv_select");
        assertEquals(CardChargeActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tvName] 续存帐户：赵六"));
        assertTrue(phone.texts().toString(), phone.texts().contains("[edit_cardno] 310001007"));
    }

    @Test
    public void topUpAmountRulesAndTheWeChatFeeOnAReissuedOrder() {
        Phone phone = login();
        phone.tapText("充值").tap("btn_rd_6");
        phone.type("ed_tradeMoney", "").tap("charge_btn");
        assertEquals("续存积分不能为空", phone.toast());
        // More than a second passes before each tap of charge_btn.
        phone.type("ed_tradeMoney", "0").waitFor(1100).tap("charge_btn");
        assertEquals("续存积分不能为0", phone.toast());
        phone.type("ed_tradeMoney", "5000.5").waitFor(1100).tap("charge_btn");
        assertEquals("续存积分不能大于5000元", phone.toast());

        phone.type("ed_tradeMoney", "12.5").waitFor(1100).tap("charge_btn");
        // The first way shown charges no fee.
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().contains("[tv_rate] 0.00"));
        // choosing another way and WeChat again re-issues the order with WeChat's 0.3% fee
        phone.tap("pay_way").pick("recycler_pay_select", 1).tap("pay_way").pick("recycler_pay_select", 0);
        List<String> sheet = phone.dialogTexts();
        assertTrue(sheet.toString(), sheet.contains("[tv_rate] 0.04"));
        assertTrue(sheet.toString(), sheet.contains("[price] ￥12.54"));
        assertTrue(sheet.toString(), sheet.contains("[tv_dz_amt] 12.50"));
        List<JsonObject> orders = CardRoutes.ordersOf(store(phone), 1007);
        assertEquals(1254, orders.get(orders.size() - 1).get("orderAmt").getAsLong());
    }

    @Test
    public void balanceInquiryShowsTheDefaultCardsAccounts() {
        Phone phone = login();
        phone.tapText("结余查询");
        assertEquals(BalanceInquiryActivity.class, phone.current().getClass());
        // One tap on img_select leaves the notice unagreed and a second agrees to it, so only the
        // second inquiry passes.
        phone.tap("img_select").tap("btn_inquiry");
        assertEquals("请阅读并同意查询业务须知", phone.toast());
        phone.tap("img_select").tap("btn_inquiry");
        assertEquals(QueryCardBanlanceActivity.class, phone.current().getClass());
        String texts = phone.texts().toString();
        assertTrue(texts, texts.contains("电子钱包"));
        long balance = store(phone).cardByNo("33108300000000001007").balance;
        // The stored balance is in fen and is shown with two decimals; for example, 12345 is shown
        // as "123.45".
        assertTrue(texts, texts.contains("[balance] " + String.format("%.2f", balance / 100.0)));
    }

    @Test
    public void givingPointsChecksTheRecipientAndThePayPassword() {
        Phone phone = login();
        phone.tapText("转账");
        assertEquals(CardTransferActivity.class, phone.current().getClass());
        // The ID number matches only the other name, so the first attempt is refused on the name.
        phone.type("edt_cert_no", "331083198206201233").type("edt_name", "孙六").tap("btn_next");
        assertEquals("身份证号与姓名不匹配", phone.toast());
        phone.type("edt_name", "孙七").tap("btn_next");
        assertEquals(CardTransferSActivity.class, phone.current().getClass());

        phone.type("edt_money", "20").tap("btn_confirm");
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("市民卡联机账户"));
        phone.tap("pay_btn");
        assertEquals(View.VISIBLE, phone.view("rl_pwd").getVisibility());
        typePassword(phone, "111111");
        // The sixth key submits the entry, and a wrong password is counted in the toast.
        assertEquals("密码输错1次", phone.toast());

        phone.tap("btn_confirm").tap("pay_btn");
        // Six delete taps clear the pad before the second entry. The test at the end of this class
        // skips these taps.
        for (int i = 0; i < 6; i++) phone.tap("btn_key_del");
        phone.backend.takeCalls();
        typePassword(phone, "123456");
        // A correct password makes exactly these two calls, in this order.
        assertEquals("[U021, P001]", phone.backend.takeCalls().toString());
        assertEquals("赠送成功", phone.toast());

        // The gift is the newest entry of the giver's usage records.
        phone.back().back().tapText("使用记录");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("[tv_tr_code] 积分赠送"));
        assertTrue(texts.toString(), texts.contains("[tv_money] -20.00元"));
    }

    @Test
    public void cardManagementSetsTheDefaultAndDeletesACard() {
        Phone phone = login();
        phone.tap("button3").tap("card_list");
        assertEquals(CardListActivity.class, phone.current().getClass());
        // Before the change, isFuncCard is "1" on 1017, and setting row 1 as default moves it to
        // 1007.
        assertEquals("1", store(phone).cardByNo("33108300000000001017").isFuncCard);
        phone.tapInRow("recycle", 1, "tvSetDefault");
        assertEquals("设置成功", phone.toast());
        assertEquals("0", store(phone).cardByNo("33108300000000001017").isFuncCard);
        assertEquals("1", store(phone).cardByNo("33108300000000001007").isFuncCard);

        phone.tap("tv_manager").tap("tv_delete");
        // Delete with nothing ticked only shows a toast.
        assertEquals("请选择要删除的卡号", phone.toast());
        phone.tapInRow("recycle", 3, "check");
        phone.tap("tv_delete");
        assertEquals("删除成功", phone.toast());
        // A deleted card keeps its store record, with userId 0.
        assertEquals(0, store(phone).cardByNo("33108300000000001037").userId);
    }

    @Test
    public void bindingACardChecksTheServicePassword() {
        Phone phone = login();
        phone.tap("button3").tap("card_list").tap("img_add");
        assertEquals(BlindCardActivity.class, phone.current().getClass());
        phone.type("card_ed", "33108300000000001047").type("servicecode_ed", "999999").type("phone_ed", PHONE).tap("next_step");
        assertEquals("服务密码错误", phone.toast());
        phone.type("servicecode_ed", "112233").tap("next_step");
        // With the right service password, the card's store record gets the user's id.
        assertEquals(1007, store(phone).cardByNo("33108300000000001047").userId);
    }

    @Test
    public void reportingACardLostNeedsTheSmsCode() {
        Phone phone = login();
        phone.tap("button3").tap("card_list").tap("tv_manager").tap("tv_gs");
        assertEquals("请选择要挂失的卡号", phone.toast());
        phone.tapInRow("recycle", 2, "check");
        phone.tap("tv_gs");
        assertEquals(CardGsActivity.class, phone.current().getClass());
        // Any code other than the last one sent is refused.
        phone.type("et_phone", PHONE).tap("get_code").type("et_code", "000000").tap("charge_btn");
        assertEquals("验证码错误或已失效", phone.toast());
        phone.type("et_code", phone.backend.lastSms(PHONE)).tap("charge_btn");
        assertEquals(CardGsEndActivity.class, phone.current().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[tv_card_no] 33108300000000001027"));
        phone.tap("charge_btn");
        assertEquals("挂失成功", phone.toast());
        assertEquals(CardListActivity.class, phone.current().getClass());
        assertEquals("已挂失", store(phone).cardByNo("33108300000000001027").cardState);
    }

    /** Logged in elsewhere before the loss report is sent: the app asks to log in again instead of closing as if done. */
    @Test
    public void aLossReportOnAReplacedSessionAsksToLogInAgain() {
        Phone phone = login();
        phone.tap("button3").tap("card_list").tap("tv_manager");
        phone.tapInRow("recycle", 2, "check");
        phone.tap("tv_gs").type("et_phone", PHONE).tap("get_code").type("et_code", phone.backend.lastSms(PHONE)).tap("charge_btn");
        // sesId is changed under the store's monitor; the next request made on the old session is
        // expected to bring up the other-device prompt.
        synchronized (store(phone)) {
            store(phone).userById(1007).sesId = "another-device";
        }
        phone.tap("charge_btn");
        // The app stays on the end screen and shows a dialog instead of finishing.
        assertEquals(CardGsEndActivity.class, phone.current().getClass());
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("您的账号在另一台设备登录"));
    }

    @Test
    public void aTypedTopUpAmountIsSentInWholeFen() {
        Phone phone = login();
        phone.tapText("充值").tap("btn_rd_6").type("ed_tradeMoney", "66.6").tap("charge_btn");
        List<JsonObject> orders = CardRoutes.ordersOf(store(phone), 1007);
        // 6660 fen is expected. In Java doubles, 66.6 * 100 is 6659.999999999999, which would
        // truncate to 6659.
        assertEquals(6660, orders.get(orders.size() - 1).get("orderAmt").getAsLong());
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsATopUpAmount() {
        Phone phone = login();
        phone.tapText("充值").tap("btn_rd_6").type("ed_tradeMoney", ".").tap("charge_btn");
        assertEquals("续存积分格式不正确", phone.toast());
        // The toast comes from the charge screen itself, which stays on top.
        assertEquals(CardChargeActivity.class, phone.current().getClass());
    }

    @Test
    public void afterAWrongPayPasswordTheNextKeysStartANewEntry() {
        Phone phone = login();
        phone.tapText("转账").type("edt_cert_no", "331083198206201233").type("edt_name", "孙七").tap("btn_next");
        phone.type("edt_money", "20").tap("btn_confirm").tap("pay_btn");
        typePassword(phone, "111111");
        assertEquals("密码输错1次", phone.toast());
        // No delete keys are pressed here, so the six digits that follow must start a fresh entry
        // and make the same two calls as a clean correct entry.
        phone.tap("btn_confirm").tap("pay_btn");
        phone.backend.takeCalls();
        typePassword(phone, "123456");
        assertEquals("[U021, P001]", phone.backend.takeCalls().toString());
    }
}
