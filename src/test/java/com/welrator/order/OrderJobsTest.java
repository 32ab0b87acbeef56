package com.welrator.order;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velroria.yuhuansmk.Phone;
import com.welrator.order.model.NetworkBussiness;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.AdActivity;
import com.welrator.order.ui.activity.ScanActivity;
import com.welrator.order.ui.activity.ScanSuccessActivity;
import com.welrator.order.ui.activity.WebviewActivity;
import com.welrator.order.ui.activity.base.MainActivity;
import com.welrator.order.ui.activity.base.StartActivity;
import com.welrator.order.ui.activity.base.ProductDetailActivity;
import com.welrator.order.ui.activity.SubmitOrderActivity;
import com.welrator.order.ui.activity.ShowBigImgActivity;
import com.welrator.order.ui.activity.comment.AddCommentActivity;
import com.welrator.order.ui.activity.comment.CommentListActivity;
import com.welrator.order.ui.activity.comment.CommentSuccessActivity;
import com.welrator.order.ui.activity.disease.DiseaseTypeDetailActivity;
import com.welrator.order.ui.activity.order.OrderDetailActivity;
import com.welrator.order.ui.activity.pay.PaySuccessActivity;
import com.welrator.order.ui.activity.personnel.FeedbackActivity;
import com.welrator.order.ui.activity.remark.AddRemarkActivity;
import com.welrator.order.ui.fragment.HomeFragment;
import com.welrator.order.ui.fragment.OrderFragment;
import com.welrator.order.ui.fragment.ShoppingFragment;
import com.welrator.order.camera.PicGalleryActivity;
import com.welrator.wftong.wxapi.WXPayEntryActivity;

import android.content.Intent;
import android.net.Uri;

import stubserver.OrderRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The canteen module, entered from the app's menu (全部 → 民生服务 → 智慧食堂) by the canteen users
 * 1201-1205 of the seed (one user per test: carts and orders are per user). Seed: merchant M3301
 * (玉环市人民医院, corps CP01 营养食堂 / CP02), bed B3001 (住院部3楼内科12床, department D01).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    static final String BED_ADDRESS = "住院部3楼内科12床";

    /**
     * The module keeps its HTTP client (with the context of the first screen that built it) and the
     * default EventBus in static fields; a test JVM runs many app lives, so each test starts them afresh
     * as a new app process would.
     */
    @Before
    public void freshProcess() throws Exception {
        NetworkBussiness.mOkHttpClient = null;
        setStatic(NetworkBussiness.class, "instance", null);
        setStatic(Networks.class, "service", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Logs in and opens the canteen from the app's menu. */
    static Phone canteen(String phoneNo) {
        Phone.backend();
        Phone phone = Phone.loggedIn(phoneNo, "abc12345");
        phone.tapText("全部").tapText("民生服务").tapText("智慧食堂");
        return phone;
    }

    /** A bed QR code as the module reads it: "BSIT-ORDER" + Base64 of {merchantNo, departId, bedId}. */
    static String bedCode(String merchantNo, String departId, String bedId) {
        String json = "{\"merchantNo\":\"" + merchantNo + "\",\"departId\":\"" + departId + "\",\"bedId\":\"" + bedId + "\"}";
        return "BSIT-ORDER" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** Puts a QR code of the text in front of the scanner stand-in (system property scan.image). */
    static void qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File f = File.createTempFile("bedqr", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        System.setProperty("scan.image", f.getAbsolutePath());
    }

    /** On a canteen page, the page's scan button calls the bridge order.scan(). */
    static void scanFromPage(Phone phone) throws Exception {
        Object bridge = shadowOf((WebView) phone.view("web_view")).getJavascriptInterface("order");
        Method scan = bridge.getClass().getMethod("scan");
        scan.setAccessible(true);
        scan.invoke(bridge);
        phone.settle();
    }

    /** Canteen → hospital page → scan bed B3001 → bed screen → 去点餐: ends on the ordering screen. */
    static Phone ordering(String phoneNo) throws Exception {
        Phone phone = canteen(phoneNo);
        qr(bedCode("M3301", "D01", "B3001"));
        phone.tap("commom_food_rl");
        scanFromPage(phone);
        phone.tap("goto_order");
        assertEquals(MainActivity.class, phone.current().getClass());
        return phone;
    }

    static List<String> texts(Phone phone, String id) {
        List<String> out = new ArrayList<>();
        for (String t : phone.texts()) {
            if (t.startsWith("[" + id + "] ")) out.add(t.substring(id.length() + 3));
        }
        return out;
    }

    static JsonObject session(Phone phone, String userId) {
        for (java.util.Map.Entry<String, JsonElement> e : phone.backend.store().object("orderSessions").entrySet()) {
            if (userId.equals(e.getValue().getAsJsonObject().get("userId").getAsString())) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** The menu entry hands the user to the module, whose start screen logs in silently. */
    @Test
    public void enterLogsInSilently() {
        Phone phone = canteen("13800001201");
        assertEquals(StartActivity.class, phone.current().getClass());
        assertEquals("玉环智慧食堂", ((android.widget.TextView) phone.view("app_title")).getText().toString());
        JsonObject s = session(phone, "1201");
        assertNotNull("no canteen session for 1201", s);
        assertEquals("食堂甲", s.get("username").getAsString());
        assertEquals("13800001201", s.get("phone").getAsString());
    }

    /** A canteen page opens with the user's card; its scan reads the bed QR and shows the bed. */
    @Test
    public void pageScanFindsTheBed() throws Exception {
        Phone phone = canteen("13800001202");
        phone.tap("commom_food_rl");
        assertEquals(WebviewActivity.class, phone.current().getClass());
        String url = shadowOf((WebView) phone.view("web_view")).getLastLoadedUrl();
        assertTrue(url, url.startsWith(phone.backend.url() + "/order/h5/eatPosition?merchantTypeCode=hospital&cardNo=3310830000001202"));

        qr(bedCode("M3301", "D01", "B3001"));
        scanFromPage(phone);
        assertEquals(ScanSuccessActivity.class, phone.current().getClass());
        assertEquals(BED_ADDRESS, ((android.widget.TextView) phone.view("bed_info")).getText().toString());
        assertEquals("玉环市人民医院", ((android.widget.TextView) phone.view("hospital_name")).getText().toString());
    }

    /** A code that is not a bed code: the scanner says so and stores no bed. */
    @Test
    public void foreignCodeIsRefused() throws Exception {
        Phone phone = canteen("13800001202");
        phone.tap("commom_food_rl");
        qr("https://example.org/not-a-bed");
        scanFromPage(phone);
        assertEquals(ScanActivity.class, phone.current().getClass());
        assertTrue(phone.dialogTexts().toString(), phone.dialogTexts().toString().contains("解析图片失败"));
    }

    /** A bed code whose data is not Base64 (the bed id as plain text): the scanner stays and the bed scanned before is cleared. */
    @Test
    public void brokenBedCodeClearsTheBed() throws Exception {
        Phone phone = canteen("13800001202");
        phone.tap("commom_food_rl");
        qr(bedCode("M3301", "D01", "B3001"));
        scanFromPage(phone);
        assertEquals("B3001", com.welrator.order.utils.SPUtils.get(phone.app, "bedId", ""));
        qr("BSIT-ORDERB3001");
        phone.tap("relocation_ll");
        assertEquals(ScanActivity.class, phone.current().getClass());
        assertEquals("", com.welrator.order.utils.SPUtils.get(phone.app, "bedId", ""));
    }

    /** Confirming the bed enters ordering: the first canteen's breakfast for reservation is listed. */
    @Test
    public void confirmBedShowsTheMenu() throws Exception {
        Phone phone = ordering("13800001203");
        assertEquals("营养食堂", texts(phone, "name").get(0));
        assertEquals(4, ((RecyclerView) page(phone, HomeFragment.class, "rv_food")).getAdapter().getItemCount());
        assertEquals("小米粥", texts(phone, "food_name").get(0));
    }

    /** Lunch shows its first page of ten; 推荐 shows the dishes for the bed's department (D01). */
    @Test
    public void browseMealsAndRecommendations() throws Exception {
        Phone phone = ordering("13800001203");
        phone.tapText("午餐");
        RecyclerView food = (RecyclerView) page(phone, HomeFragment.class, "rv_food");
        assertEquals(10, food.getAdapter().getItemCount());
        assertEquals("清蒸鲈鱼", texts(phone, "food_name").get(0));

        phone.tapText("自选");
        popupTap(phone, "推荐");
        assertEquals(3, food.getAdapter().getItemCount());
        assertTrue(phone.backend.takeCalls().toString().contains("GET /order/api/getNutrition"));
        List<String> names = texts(phone, "food_name");
        assertTrue(names.toString(), names.contains("清蒸鲈鱼") && !names.contains("西兰花炒虾仁"));
    }

    /** With an advert: a merchant with an advert shows it, counting down, before ordering; 跳过 skips it. */
    @Test
    public void advertBeforeOrdering() throws Exception {
        Phone phone = canteen("13800001215");
        qr(bedCode("M3302", "D11", "B5001"));
        phone.tap("commom_food_rl");
        scanFromPage(phone);
        assertEquals("中医院2楼8床", text(phone, "bed_info"));
        phone.tap("goto_order");
        assertEquals(AdActivity.class, phone.current().getClass());
        assertTrue(text(phone, "jump_tv"), text(phone, "jump_tv").startsWith("跳过"));
        phone.tap("jump_rl");
        assertEquals(MainActivity.class, phone.current().getClass());
        assertEquals("中医院食堂", texts(phone, "name").get(0));
    }

    /** ＋ and − on a dish change its count in the user's cart. */
    @Test
    public void addAndRemoveDishes() throws Exception {
        Phone phone = ordering("13800001204");
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 0, "add_food");
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 0, "add_food");
        assertEquals(2, cartCount(phone, "1204", "P101"));
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 0, "delete_food");
        assertEquals(1, cartCount(phone, "1204", "P101"));
        assertEquals("1", texts(phone, "current_num").get(0));
    }

    /** A dish's detail shows its price and reviews; all reviews list; a review photo opens full screen. */
    @Test
    public void dishDetailsAndReviews() throws Exception {
        Phone phone = ordering("13800001203");
        phone.tapText("午餐");
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 0, "ll_food_item");
        assertEquals(ProductDetailActivity.class, phone.current().getClass());
        assertEquals("清蒸鲈鱼", text(phone, "pro_name"));
        assertTrue(text(phone, "pro_price"), text(phone, "pro_price").contains("18.00"));
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("全部评价(2)"));
        assertTrue(texts(phone, "comment_desc").contains("鱼很新鲜"));

        phone.tap("jump_comment_List");
        assertEquals(CommentListActivity.class, phone.current().getClass());
        assertEquals(2, texts(phone, "comment_desc").size());
        RecyclerView first = (RecyclerView) ((RecyclerView) phone.view("rv_comment_list")).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rv_comment_image);
        phone.tapInRow(first, 1, "comment_pic");
        assertEquals(ShowBigImgActivity.class, phone.current().getClass());
        assertEquals("2/2", text(phone, "txt_num"));
    }

    /** The cart lists the chosen dishes with their total; ＋ raises it; clearing empties the cart. */
    @Test
    public void manageTheCart() throws Exception {
        Phone phone = ordering("13800001205");
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 0, "add_food"); // 小米粥 3.00
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 3, "add_food"); // 豆浆 2.00
        tab(phone, "购物车");
        assertEquals(2, ((RecyclerView) phone.view("rv_shopping")).getAdapter().getItemCount());
        assertEquals("5.00", text(phone, "total_amount"));
        phone.tapInRow(phone.view("rv_shopping"), 0, "add_food");
        assertEquals(2, cartCount(phone, "1205", "P101"));
        assertEquals("8.00", text(phone, "total_amount"));

        phone.tap("clear_cart_ll");
        assertTrue(phone.dialogTexts().toString().contains("确定要清空购物车？"));
        phone.tapText("确定");
        assertEquals(0, cartCount(phone, "1205", "P101") + cartCount(phone, "1205", "P104"));
        assertEquals("购物车还在饿肚子呢?", text(page(phone, ShoppingFragment.class, "tv_empty")));
    }

    /** Checking out makes an unpaid order to the bed; a remark is added; confirming opens the payment screen. */
    @Test
    public void checkOutWithARemark() throws Exception {
        Phone phone = ordering("13800001206");
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 1, "add_food"); // 鸡蛋羹 4.00
        tab(phone, "购物车");
        phone.tap("settlement");
        assertEquals(SubmitOrderActivity.class, phone.current().getClass());
        assertEquals(BED_ADDRESS, text(phone, "bed_info"));
        JsonObject order = lastOrder(phone, "1206");
        assertEquals("UN_PAID", order.get("orderStatus").getAsString());
        assertEquals(400, order.get("realAmt").getAsInt());
        assertEquals(0, cartCount(phone, "1206", "P102"));

        phone.tap("remark_ll");
        assertEquals(AddRemarkActivity.class, phone.current().getClass());
        phone.type("et_taste", "少放葱+多加汤");
        phone.tap("right_rl2");
        assertEquals(SubmitOrderActivity.class, phone.current().getClass());
        assertEquals("少放葱+多加汤", lastOrder(phone, "1206").get("remark").getAsString());
        assertTrue(text(phone, "remark_info"), text(phone, "remark_info").contains("少放葱+多加汤"));

        phone.tap("submit_order");
        assertTrue(phone.dialogTexts().toString().contains("请确认收货信息"));
        phone.tapText("确定");
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        assertEquals(order.get("id").getAsString(), text(phone, "pay_order_no"));
    }

    /** Paying leaves the order unpaid until the payment host confirms it; then the screen reports success. */
    @Test
    public void payStaysUnpaidUntilConfirmed() throws Exception {
        Phone phone = ordering("13800001207");
        String orderNo = placeOrder(phone, "1207");
        phone.tapInRow("rv_pay_type", 2, "ll_pay_type_item"); // 市民卡支付
        phone.tap("go_pay");
        assertEquals("订单未支付", phone.toast());
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        assertEquals("UN_PAID", order(phone, orderNo).get("orderStatus").getAsString());

        OrderRoutes.markPaid(phone.backend, orderNo, "CITIZEN");
        phone.tap("go_pay");
        assertEquals(PaySuccessActivity.class, phone.current().getClass());
    }

    /** The unpaid order is listed with its pay countdown; cancelling it from the list removes it. */
    @Test
    public void ordersListAndCancel() throws Exception {
        Phone phone = ordering("13800001208");
        String orderNo = placeOrder(phone, "1208");
        phone.back();
        tab(phone, "订单");
        assertEquals("待付款", text(page(phone, OrderFragment.class, "order_status")));
        String pay = text(page(phone, OrderFragment.class, "payment"));
        assertTrue(pay, pay.matches("付款 ?1[45]:\\d\\d"));

        phone.tapInRow(page(phone, OrderFragment.class, "rv_order"), 0, "cancel_order");
        phone.tapText("确定");
        assertEquals("CANCEL", order(phone, orderNo).get("orderStatus").getAsString());
        assertTrue(texts(phone, "order_status").isEmpty());
    }

    /** An order on its way opens in detail; confirming receipt ends it. */
    @Test
    public void orderDetailConfirmReceipt() throws Exception {
        Phone phone = ordering("13800001209");
        String orderNo = placeOrder(phone, "1209");
        OrderRoutes.markPaid(phone.backend, orderNo, "CITIZEN");
        OrderRoutes.markSent(phone.backend, orderNo);
        phone.back();
        tab(phone, "订单");
        phone.tapInRow(page(phone, OrderFragment.class, "rv_order"), 0, "order_item_ll");
        assertEquals(OrderDetailActivity.class, phone.current().getClass());
        assertEquals(orderNo, text(phone, "order_num"));
        assertEquals(BED_ADDRESS, text(phone, "bed_info"));
        phone.tap("confrim_receive");
        assertEquals("SUCCESS", order(phone, orderNo).get("orderStatus").getAsString());
        assertTrue(phone.current() instanceof MainActivity);
    }

    /** A received order is reviewed with stars, text and a gallery photo; the photo arrives intact. */
    @Test
    public void reviewAnOrderWithAPhoto() throws Exception {
        Phone phone = ordering("13800001210");
        String orderNo = reviewAReceivedOrder(phone, "1210");

        File photo = photo();
        RecyclerView images = (RecyclerView) ((RecyclerView) phone.view("rv_add_comment")).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rv_image);
        pickFromAlbum(phone, images, photo);
        assertEquals(AddCommentActivity.class, phone.current().getClass());
        ((android.widget.EditText) ((RecyclerView) phone.view("rv_add_comment")).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.comment_desc)).setText("蛋羹很嫩");
        phone.settle();

        phone.tap("submit_comment");
        assertEquals(CommentSuccessActivity.class, phone.current().getClass());
        JsonObject comment = null;
        for (JsonElement e : phone.backend.store().table("orderComments")) {
            if (orderNo.equals(e.getAsJsonObject().has("orderNo") ? e.getAsJsonObject().get("orderNo").getAsString() : "")) comment = e.getAsJsonObject();
        }
        assertNotNull(comment);
        assertEquals("P102", comment.get("pId").getAsString());
        assertTrue(comment.get("content").getAsString().contains("蛋羹很嫩"));
        String sent = com.welrator.order.utils.Base64Utils.bitmapToString(photo.getPath());
        assertTrue("the test photo's Base64 must hold a '+'", sent.contains("+"));
        byte[] stored = phone.backend.store().files.get(comment.get("images").getAsString());
        assertArrayEquals(Base64.getDecoder().decode(sent), stored);
        assertEquals("1", order(phone, orderNo).get("commentStatus").getAsString());
    }

    /** Places an order, has it paid and sent, confirms its receipt in the order tab and opens its review. */
    private static String reviewAReceivedOrder(Phone phone, String user) {
        String orderNo = placeOrder(phone, user);
        OrderRoutes.markPaid(phone.backend, orderNo, "CITIZEN");
        OrderRoutes.markSent(phone.backend, orderNo);
        phone.back();
        tab(phone, "订单");
        phone.tapInRow(page(phone, OrderFragment.class, "rv_order"), 0, "confrim_receivefoods");
        phone.tapText("确定");
        assertEquals("SUCCESS", order(phone, orderNo).get("orderStatus").getAsString());
        phone.tapInRow(page(phone, OrderFragment.class, "rv_order"), 0, "comment_order");
        assertEquals(AddCommentActivity.class, phone.current().getClass());
        return orderNo;
    }

    /** Review labels tapped with no text typed are sent once each. */
    @Test
    public void reviewLabelsAreSentOnce() throws Exception {
        Phone phone = ordering("13800001214");
        String orderNo = reviewAReceivedOrder(phone, "1214");
        for (int label = 0; label < 2; label++) { // 味道好, 分量足
            phone.tapInRow(((RecyclerView) phone.view("rv_add_comment")).findViewHolderForAdapterPosition(0)
                    .itemView.findViewById(R.id.rv_comment_remark), label, "ll_food");
        }
        phone.tap("submit_comment");
        assertEquals(CommentSuccessActivity.class, phone.current().getClass());
        JsonObject comment = phone.backend.store().find("orderComments", "orderNo", orderNo);
        assertEquals("味道好,分量足", comment.get("content").getAsString());
    }

    /** "再来一单" on a paid order goes back to the menu tab. */
    @Test
    public void orderAgainGoesToTheMenu() throws Exception {
        Phone phone = ordering("13800001211");
        String orderNo = placeOrder(phone, "1211");
        OrderRoutes.markPaid(phone.backend, orderNo, "CITIZEN");
        phone.back();
        tab(phone, "订单");
        MainActivity main = (MainActivity) phone.current();
        assertEquals(2, ((com.welrator.order.navigation.EasyNavigationBar) phone.view("easy_navi_bar")).getmViewPager().getCurrentItem());
        phone.tapInRow(page(phone, OrderFragment.class, "rv_order"), 0, "again_order");
        assertEquals(0, ((com.welrator.order.navigation.EasyNavigationBar) main.findViewById(R.id.easy_navi_bar)).getmViewPager().getCurrentItem());
    }

    /** The disease-type screen lists the merchant's departments and asks for a choice. */
    @Test
    public void chooseADiseaseType() throws Exception {
        Phone phone = ordering("13800001203");
        phone.tap("right_rl2"); // the title bar's right button (kept hidden by the module)
        assertEquals(DiseaseTypeDetailActivity.class, phone.current().getClass());
        phone.tap("right_rl2");
        assertEquals("请选择病种类型", phone.toast());
        assertEquals(3, ((RecyclerView) phone.view("rv_disease_type")).getAdapter().getItemCount());
        phone.tapInRow("rv_disease_type", 1, "ll_disease_type");
        phone.tap("right_rl2");
        assertTrue(phone.current() instanceof MainActivity);
    }

    /** The personal centre shows the bed address and the canteen's telephone. */
    @Test
    public void personalCentre() throws Exception {
        Phone phone = ordering("13800001203");
        tab(phone, "个人");
        phone.tap("address_ll");
        assertTrue(phone.texts().toString(), phone.texts().toString().contains(BED_ADDRESS));
        phone.back();
        phone.tap("contact_ll");
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("0576-87220001"));
    }

    /** Feedback with an album picture reaches the canteen, picture included; empty feedback is refused. */
    @Test
    public void sendFeedback() throws Exception {
        Phone phone = ordering("13800001212");
        tab(phone, "个人");
        phone.tap("feedback_ll");
        assertEquals(FeedbackActivity.class, phone.current().getClass());
        phone.tap("submit");
        assertEquals(FeedbackActivity.class, phone.current().getClass());
        File photo = photo();
        pickFromAlbum(phone, phone.view("rv_image"), photo);
        phone.type("contact_phone", "13800001212").type("feedback_desc", "晚餐送得太晚，凉了");
        phone.tap("submit");
        assertTrue(phone.current() instanceof MainActivity);
        JsonObject last = null;
        for (JsonElement e : phone.backend.store().table("orderFeedback")) last = e.getAsJsonObject();
        assertEquals("1212", last.get("userId").getAsString());
        assertEquals("晚餐送得太晚，凉了", last.get("content").getAsString());
        assertEquals("data:image/jpeg;base64," + com.welrator.order.utils.Base64Utils.bitmapToString(photo.getPath()),
                last.get("imageSrc").getAsString());
    }

    // ---- rules and error paths ----

    /** The unpaid tab empties when its only order is cancelled there (an empty first page clears the rows). */
    @Test
    public void unpaidTabEmptiesAfterCancel() throws Exception {
        Phone phone = ordering("13800001213");
        String orderNo = placeOrder(phone, "1213");
        phone.back();
        tab(phone, "订单");
        phone.tapText("待付款");
        assertEquals(1, texts(phone, "order_status").size());
        phone.tapInRow(page(phone, OrderFragment.class, "rv_order"), 0, "cancel_order");
        phone.tapText("确定");
        assertEquals("CANCEL", order(phone, orderNo).get("orderStatus").getAsString());
        assertTrue(phone.texts().toString(), texts(phone, "order_status").isEmpty());
    }

    // ---- helpers ----

    static View page(Phone phone, Class<?> fragment, String id) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.getView() != null) {
                View v = f.getView().findViewById(phone.app.getResources().getIdentifier(id, "id", phone.app.getPackageName()));
                if (v != null) return v;
            }
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (fragment.isInstance(f) && c.getView() != null && c.isVisible()) {
                    View v = c.getView().findViewById(phone.app.getResources().getIdentifier(id, "id", phone.app.getPackageName()));
                    if (v != null) return v;
                }
            }
        }
        throw new IllegalArgumentException("no " + id + " in " + fragment.getSimpleName());
    }

    /** Taps a tab of the module's bottom bar. */
    static void tab(Phone phone, String title) {
        List<View> found = new ArrayList<>();
        find(phone.view("easy_navi_bar"), title, found);
        View v = found.get(found.size() - 1);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        phone.settle();
    }

    /** Taps the row with this text in the showing popup window (the home menu's choices). */
    static void popupTap(Phone phone, String text) {
        View content = shadowOf(phone.app).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        List<View> found = new ArrayList<>();
        find(content, text, found);
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        phone.settle();
    }

    private static void find(View view, String text, List<View> out) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), text, out);
        }
    }

    static String text(Phone phone, String id) {
        return text(phone.view(id));
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    static int cartCount(Phone phone, String userId, String pid) {
        int n = 0;
        for (JsonElement e : phone.backend.store().table("orderCarts")) {
            JsonObject row = e.getAsJsonObject();
            if (userId.equals(row.get("userId").getAsString()) && pid.equals(row.get("pid").getAsString())) n += row.get("count").getAsInt();
        }
        return n;
    }

    static JsonObject lastOrder(Phone phone, String userId) {
        JsonObject last = null;
        for (JsonElement e : phone.backend.store().table("orderOrders")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) last = e.getAsJsonObject();
        }
        return last;
    }

    static JsonObject order(Phone phone, String orderNo) {
        return phone.backend.store().find("orderOrders", "id", orderNo);
    }

    /** From the ordering screen: 鸡蛋羹 into the cart, settle, confirm; ends on the payment screen. */
    static String placeOrder(Phone phone, String userId) {
        phone.tapInRow(page(phone, HomeFragment.class, "rv_food"), 1, "add_food");
        tab(phone, "购物车");
        phone.tap("settlement");
        phone.tap("submit_order");
        phone.tapText("确定");
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        return lastOrder(phone, userId).get("id").getAsString();
    }

    /** Taps the add tile (row 0 of the list), 从相册选择 in the popup, and has the album hand back the photo. */
    static void pickFromAlbum(Phone phone, View images, File photo) {
        phone.tapInRow(images, 0, "rl_image_parent");
        shadowOf(phone.app).getLatestPopupWindow().getContentView().findViewById(R.id.open_album).performClick();
        phone.settle();
        android.app.Activity gallery = phone.current();
        assertEquals(PicGalleryActivity.class, gallery.getClass());
        Intent request = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(request, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        phone.settle();
    }

    /** A JPEG photo (noise, so its Base64 holds "+" and "/"), as the gallery hands it over. */
    static File photo() throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.util.Random r = new java.util.Random(7);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) img.setRGB(x, y, r.nextInt(0xFFFFFF));
        }
        File f = File.createTempFile("meal", ".jpg");
        f.deleteOnExit();
        ImageIO.write(img, "jpg", f);
        return f;
    }
}
