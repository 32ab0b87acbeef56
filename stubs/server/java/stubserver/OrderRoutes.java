// Backend stand-in (test side): the canteen-ordering module's own API and pages, under order.host.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The canteen module (com.welrator.order) talks to its own host: order.host = url() + PREFIX.
 * Replies are {"code": 1|0|401, "message": ..., "content": ...}; code 1 is success.
 * <ul>
 * <li>POST/GET {PREFIX}app/NAME: ordering calls. Every one but silentLogin needs the header ACCESS_TOKEN
 * that silentLogin gave. Form bodies arrive URL-encoded, or with raw UTF-8 values when the app sent a
 * token header (its interceptor decodes them); saveComment's body is a JSON array.</li>
 * <li>GET {PREFIX}api/NAME: scan-side look-ups (bed, logo, advert, nutrition, departments), no token.</li>
 * <li>GET {PREFIX}h5/...: the four canteen pages; their button calls the page bridge order.scan().</li>
 * </ul>
 * Seed sections: orderMerchants ({merchantNo, merchantName, imageSrc, adImage, corps: [{corpNo, corpName,
 * tel, commentLabelList, remarkLabelList}]}), orderBeds ({id, bedAddress, merchantNo, departId}),
 * orderDepartments ({id, departName, merchantNo}), orderProducts ({id, merchantNo, corpNo, proName, proImage,
 * proPrice (fen), proDesc, dineTypes "ABC", orderFlags "PO", departIds [...]}), orderComments ({pId, username,
 * qualityStar, deliveryStar, content, images, createTime}). State: orderSessions (token → user),
 * orderCarts ({userId, corpNo, dineType, orderFlag, pid, count}), orderOrders, orderFeedback.
 * <p>
 * Orders: UN_PAID on settling the cart; an unpaid order lapses (CANCEL) 15 minutes after it was made.
 * Payment stays unpaid: the pay calls never mark an order paid; only a test's own call
 * {@link #markPaid} does (UN_SEND), {@link #markSent} hands it to delivery (SEND), receiveGoods ends it
 * (SUCCESS), saveComment reviews it.
 */
public final class OrderRoutes {

    /** Path of order.host. */
    public static final String PREFIX = "/order/";

    private static final long PAY_WINDOW = 15 * 60 * 1000L;
    private static int orderSeq;
    private static int fileSeq;

    private OrderRoutes() {
    }

    /** Serves one request under PREFIX: content type and body. */
    static String[] serve(Backend backend, String method, String path, String rawQuery, String token, byte[] body) {
        String rest = path.substring(PREFIX.length());
        if ("GET".equals(method) && rest.startsWith("h5")) {
            return new String[]{"text/html; charset=utf-8", page(rawQuery)};
        }
        String name = rest.substring(rest.lastIndexOf('/') + 1);
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject reply;
        Store store = backend.store();
        synchronized (store) {
            try {
                Call c = new Call(backend, store, name, token);
                if ("saveComment".equals(name)) {
                    c.json = text;
                } else {
                    c.params.putAll(form(rawQuery, false));
                    if ("POST".equals(method)) c.params.putAll(form(text, token != null));
                }
                System.out.println("[backend] order " + name + " " + shorten(c.params.toString()));
                if (rest.startsWith("api/")) {
                    reply = scanSide(c);
                } else if (rest.startsWith("app/")) {
                    reply = ordering(c);
                } else {
                    reply = fail(0, "接口不存在");
                }
            } catch (Refused e) {
                reply = fail(e.code, e.getMessage());
            }
        }
        System.out.println("[backend] order " + name + " -> " + reply.get("code") + " " + reply.get("message").getAsString());
        return new String[]{"application/json; charset=utf-8", reply.toString()};
    }

    // ---- what a test may do: the payment host confirms a payment, the canteen sends the meal ----

    /** The payment host reports the order paid (a test's own call; the app's pay calls never do this). */
    public static void markPaid(Backend backend, String orderNo, String payType) {
        synchronized (backend.store()) {
            JsonObject o = backend.store().find("orderOrders", "id", orderNo);
            if (o == null || !"UN_PAID".equals(text(o, "orderStatus"))) throw new IllegalStateException("not unpaid: " + orderNo);
            o.addProperty("orderStatus", "UN_SEND");
            o.addProperty("payType", payType);
            o.addProperty("serialNo", "PAY" + o.get("id").getAsString().substring(2));
        }
    }

    /** The canteen sends a paid order out for delivery. */
    public static void markSent(Backend backend, String orderNo) {
        synchronized (backend.store()) {
            JsonObject o = backend.store().find("orderOrders", "id", orderNo);
            if (o == null || !"UN_SEND".equals(text(o, "orderStatus"))) throw new IllegalStateException("not paid: " + orderNo);
            o.addProperty("orderStatus", "SEND");
        }
    }

    // ------------------------------------------------------------------------------------------

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Call {
        final Backend backend;
        final Store store;
        final String name;
        final String token;
        final Map<String, String> params = new LinkedHashMap<String, String>();
        String json;

        Call(Backend backend, Store store, String name, String token) {
            this.backend = backend;
            this.store = store;
            this.name = name;
            this.token = token;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            String v = get(key);
            if (v.length() == 0) throw new Refused(0, msg);
            return v;
        }

        int number(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The session of the ACCESS_TOKEN header. */
        JsonObject session() {
            JsonObject s = token == null ? null : store.object("orderSessions").getAsJsonObject().has(token)
                    ? store.object("orderSessions").getAsJsonObject(token) : null;
            if (s == null) throw new Refused(401, "登录已失效，请重新进入");
            return s;
        }

        String userId() {
            return session().get("userId").getAsString();
        }
    }

    private static Map<String, String> form(String text, boolean raw) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (text == null || text.length() == 0) return out;
        for (String part : text.split("&")) {
            int i = part.indexOf('=');
            if (i <= 0) continue;
            String k = part.substring(0, i);
            String v = part.substring(i + 1);
            if (!raw) {
                try {
                    k = URLDecoder.decode(k, "UTF-8");
                    v = URLDecoder.decode(v, "UTF-8");
                } catch (Exception keep) {
                    // a raw value (sent without the token header) stays as it came
                }
            }
            out.put(k, v);
        }
        return out;
    }

    private static JsonObject ok(String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", message);
        if (content != null) o.add("content", content);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String shorten(String s) {
        return s.length() > 200 ? s.substring(0, 200) + "…(" + s.length() + ")" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- api/*: the bed QR side ----

    private static JsonObject scanSide(Call c) {
        if ("getBedById".equals(c.name)) {
            JsonObject bed = c.store.find("orderBeds", "id", c.need("id", "床位号为空"));
            if (bed == null) throw new Refused(0, "床位不存在");
            JsonObject b = new JsonObject();
            b.addProperty("id", text(bed, "id"));
            b.addProperty("bedAddress", text(bed, "bedAddress"));
            return ok("查询成功", b);
        }
        if ("getLogo".equals(c.name)) {
            JsonObject m = merchant(c);
            JsonObject b = new JsonObject();
            b.addProperty("imageSrc", c.backend.link(text(m, "imageSrc")));
            b.addProperty("merchantName", text(m, "merchantName"));
            return ok("查询成功", b);
        }
        if ("getAdvertisingPic".equals(c.name)) {
            JsonObject m = merchant(c);
            JsonObject b = new JsonObject();
            b.addProperty("imageSrc", c.backend.link(text(m, "adImage")));
            return ok("查询成功", b);
        }
        if ("getDepartmentTree".equals(c.name)) {
            String merchantNo = merchant(c).get("merchantNo").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : c.store.table("orderDepartments")) {
                JsonObject d = e.getAsJsonObject();
                if (!merchantNo.equals(text(d, "merchantNo"))) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", text(d, "id"));
                t.addProperty("departName", text(d, "departName"));
                list.add(t);
            }
            return ok("查询成功", list);
        }
        if ("getNutrition".equals(c.name)) {
            String merchantNo = merchant(c).get("merchantNo").getAsString();
            String departId = c.get("departId");
            JsonArray list = new JsonArray();
            for (JsonObject p : offered(c, merchantNo)) {
                if (departId.length() == 0 || listed(p.get("departIds"), departId)) list.add(food(c, p));
            }
            if (list.size() == 0) return fail(0, "暂无推荐菜品");
            return ok("查询成功", list);
        }
        return fail(0, "接口不存在");
    }

    private static JsonObject merchant(Call c) {
        JsonObject m = c.store.find("orderMerchants", "merchantNo", c.need("merchantNo", "请先扫描床位二维码"));
        if (m == null) throw new Refused(0, "商户不存在");
        return m;
    }

    private static boolean listed(JsonElement list, String value) {
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) if (value.equals(e.getAsString())) return true;
        return false;
    }

    /** Products of the merchant (and corpNo when sent) for the dineType and orderFlag sent. */
    private static List<JsonObject> offered(Call c, String merchantNo) {
        String corpNo = c.get("corpNo");
        String dineType = c.get("dineType");
        String orderFlag = c.get("orderFlag");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : c.store.table("orderProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (!merchantNo.equals(text(p, "merchantNo"))) continue;
            if (corpNo.length() > 0 && !corpNo.equals(text(p, "corpNo"))) continue;
            if (dineType.length() > 0 && !text(p, "dineTypes").contains(dineType)) continue;
            if (orderFlag.length() > 0 && !text(p, "orderFlags").contains(orderFlag)) continue;
            out.add(p);
        }
        return out;
    }

    /** FoodInfo as the app reads it. */
    private static JsonObject food(Call c, JsonObject p) {
        JsonObject f = new JsonObject();
        f.addProperty("id", text(p, "id"));
        f.addProperty("proName", text(p, "proName"));
        f.addProperty("proImage", c.backend.link(text(p, "proImage")));
        f.addProperty("proPrice", p.get("proPrice").getAsInt());
        f.addProperty("proDesc", text(p, "proDesc"));
        return f;
    }

    // ---- app/*: ordering ----

    private static JsonObject ordering(Call c) {
        if ("silentLogin".equals(c.name)) return silentLogin(c);
        String userId = c.userId();
        expire(c.store);
        switch (c.name) {
            case "getCorpProducts": {
                String merchantNo = merchant(c).get("merchantNo").getAsString();
                List<JsonObject> all = offered(c, merchantNo);
                JsonArray rows = new JsonArray();
                for (JsonObject p : page(all, c)) rows.add(food(c, p));
                JsonObject content = new JsonObject();
                content.addProperty("total", all.size());
                content.add("rows", rows);
                return ok("查询成功", content);
            }
            case "getCart":
                return ok("查询成功", cart(c, userId));
            case "addProductToCart":
                return addToCart(c, userId);
            case "removeFromCart": {
                String pids = "," + c.need("pids", "请选择要删除的商品") + ",";
                for (JsonObject row : cartRows(c, userId)) {
                    if (pids.contains("," + text(row, "pid") + ",")) c.store.table("orderCarts").remove(row);
                }
                return ok("删除成功", cart(c, userId));
            }
            case "clearCart":
                for (JsonObject row : cartRows(c, userId)) c.store.table("orderCarts").remove(row);
                return ok("购物车已清空", cart(c, userId));
            case "goSettleCart":
                return settle(c, userId);
            case "getAllMyOrderPages":
            case "getUnPaidOrderPages":
            case "getUnSendOrderPages":
            case "getSendOrderPages":
            case "getUnCommentOrderPages":
                return orderPages(c, userId);
            case "cancelOrder": {
                JsonObject o = ownOrder(c, userId);
                if (!"UN_PAID".equals(text(o, "orderStatus"))) throw new Refused(0, "该订单不能取消");
                o.addProperty("orderStatus", "CANCEL");
                return ok("订单已取消", null);
            }
            case "deleteOrder": {
                JsonObject o = ownOrder(c, userId);
                String s = text(o, "orderStatus");
                if (!"SUCCESS".equals(s) && !"ALL_REFUND".equals(s) && !"CANCEL".equals(s)) throw new Refused(0, "该订单不能删除");
                o.addProperty("deleted", true);
                return ok("订单已删除", null);
            }
            case "receiveGoods": {
                JsonObject o = ownOrder(c, userId);
                if (!"SEND".equals(text(o, "orderStatus"))) throw new Refused(0, "该订单不能确认收货");
                o.addProperty("orderStatus", "SUCCESS");
                return ok("已确认收货", null);
            }
            case "getOneMoreOrder": {
                JsonObject old = ownOrder(c, userId);
                JsonObject o = newOrder(c, userId, text(old, "corpNo"), text(old, "dineType"), text(old, "orderFlag"),
                        text(old, "address"), text(old, "departId"), old.getAsJsonArray("orderItems"));
                return ok("下单成功", detail(o));
            }
            case "addOrderRemark": {
                JsonObject o = ownOrder(c, userId);
                if (!"UN_PAID".equals(text(o, "orderStatus"))) throw new Refused(0, "订单已支付，不能修改备注");
                String remark = c.get("remark");
                if (remark.length() > 100) throw new Refused(0, "备注不能超过100字");
                o.addProperty("remark", remark);
                return ok("备注成功", new com.google.gson.JsonPrimitive(remark));
            }
            case "setReceiver": {
                JsonObject o = ownOrder(c, userId);
                if (!"UN_PAID".equals(text(o, "orderStatus"))) throw new Refused(0, "订单已支付，不能修改收货人");
                o.addProperty("receiver", c.need("receiver", "请填写收货人"));
                if (c.get("receivePhone").length() > 0) o.addProperty("receivePhone", c.get("receivePhone"));
                return ok("修改成功", null);
            }
            case "getProductCommentPages":
                return comments(c);
            case "saveComment":
                return saveComment(c, userId);
            case "saveFeedback": {
                String content = c.need("content", "请填写反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("userId", userId);
                f.addProperty("phone", c.get("phone"));
                f.addProperty("content", content);
                f.addProperty("imageSrc", c.get("imageSrc"));
                f.addProperty("createTime", now());
                c.store.table("orderFeedback").add(f);
                return ok("感谢您的反馈", null);
            }
            case "getAlipayOrderString": {
                JsonObject o = payable(c, userId);
                // No Alipay merchant here: an unsigned order string, so the wallet cannot complete it.
                return ok("下单成功", new com.google.gson.JsonPrimitive("out_trade_no=" + text(o, "id")
                        + "&total_amount=" + String.format("%.2f", o.get("realAmt").getAsLong() / 100.0) + "&subject=订餐"));
            }
            case "getWeXinOrderString": {
                JsonObject o = payable(c, userId);
                JsonObject p = new JsonObject();
                p.addProperty("appid", "");
                p.addProperty("partnerid", "");
                p.addProperty("prepayid", "wx" + text(o, "id"));
                p.addProperty("package", "Sign=WXPay");
                p.addProperty("noncestr", Crypto.randomText(16));
                p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                p.addProperty("sign", "");
                return ok("下单成功", p);
            }
            case "citizenPayment": {
                JsonObject o = ownOrder(c, userId);
                String status = text(o, "orderStatus");
                if (!"UN_PAID".equals(status) && !"CANCEL".equals(status)) return ok("订单已支付", null);
                payable(c, userId);
                // Handed to the card host, which never confirms here: the order stays unpaid.
                o.addProperty("payRequested", "CITIZEN");
                return ok("支付请求已提交", null);
            }
            case "getOrderStatus": {
                JsonObject o = ownOrder(c, userId);
                JsonObject s = new JsonObject();
                s.addProperty("orderStatus", text(o, "orderStatus"));
                return ok("查询成功", s);
            }
            case "getMerchantCorpsAndLabels": {
                JsonObject m = merchant(c);
                JsonArray corps = m.has("corps") ? m.getAsJsonArray("corps") : new JsonArray();
                return ok("查询成功", corps);
            }
            default:
                return fail(0, "接口不存在");
        }
    }

    private static JsonObject silentLogin(Call c) {
        String userId = c.need("userId", "用户信息缺失");
        Store.User u;
        try {
            u = c.store.userById(Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) throw new Refused(0, "用户不存在");
        String token = "OT" + Crypto.randomText(24);
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("username", c.get("username"));
        s.addProperty("phone", c.get("phone").length() > 0 ? c.get("phone") : u.phone);
        c.store.object("orderSessions").add(token, s);
        JsonObject content = new JsonObject();
        content.addProperty("ACCESS_TOKEN", token);
        return ok("登录成功", content);
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int current = Math.max(1, c.number("current", 1));
        int rows = Math.max(1, c.number("rowCount", 10));
        int from = Math.min(all.size(), (current - 1) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    private static JsonObject product(Call c, String pid) {
        JsonObject p = c.store.find("orderProducts", "id", pid);
        if (p == null) throw new Refused(0, "商品不存在");
        return p;
    }

    private static List<JsonObject> cartRows(Call c, String userId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : c.store.table("orderCarts")) {
            JsonObject row = e.getAsJsonObject();
            if (userId.equals(text(row, "userId")) && c.get("corpNo").equals(text(row, "corpNo"))
                    && c.get("dineType").equals(text(row, "dineType")) && c.get("orderFlag").equals(text(row, "orderFlag"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** {items: [ShoppingInfo{id, product, count}]} of the user's cart for corpNo/dineType/orderFlag. */
    private static JsonObject cart(Call c, String userId) {
        JsonArray items = new JsonArray();
        for (JsonObject row : cartRows(c, userId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(row, "id"));
            item.add("product", food(c, product(c, text(row, "pid"))));
            item.addProperty("count", row.get("count").getAsInt());
            items.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("items", items);
        return content;
    }

    private static JsonObject addToCart(Call c, String userId) {
        JsonObject p = product(c, c.need("pid", "请选择商品"));
        String corpNo = c.need("corpNo", "请选择食堂");
        String dineType = c.need("dineType", "请选择餐别");
        String orderFlag = c.need("orderFlag", "请选择预定或点餐");
        if (!corpNo.equals(text(p, "corpNo")) || !text(p, "dineTypes").contains(dineType)
                || !text(p, "orderFlags").contains(orderFlag)) {
            throw new Refused(0, "该商品当前不可售");
        }
        int count = c.number("count", -1);
        if (count < 0 || count > 99) throw new Refused(0, "商品数量有误");
        JsonObject row = null;
        for (JsonObject r : cartRows(c, userId)) if (text(p, "id").equals(text(r, "pid"))) row = r;
        if (count == 0) {
            if (row != null) c.store.table("orderCarts").remove(row);
        } else if (row == null) {
            row = new JsonObject();
            row.addProperty("id", "C" + (++orderSeq));
            row.addProperty("userId", userId);
            row.addProperty("corpNo", corpNo);
            row.addProperty("dineType", dineType);
            row.addProperty("orderFlag", orderFlag);
            row.addProperty("pid", text(p, "id"));
            row.addProperty("count", count);
            c.store.table("orderCarts").add(row);
        } else {
            row.addProperty("count", count);
        }
        return ok("操作成功", cart(c, userId));
    }

    private static JsonObject settle(Call c, String userId) {
        String address = c.get("address");
        List<JsonObject> rows = cartRows(c, userId);
        if (rows.isEmpty()) throw new Refused(0, "购物车是空的");
        if (address.length() == 0) throw new Refused(0, "请先扫描床位二维码");
        JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("pid", text(row, "pid"));
            item.addProperty("num", row.get("count").getAsInt());
            items.add(item);
        }
        JsonObject o = newOrder(c, userId, c.get("corpNo"), c.get("dineType"), c.get("orderFlag"), address, c.get("departId"), items);
        for (JsonObject row : rows) c.store.table("orderCarts").remove(row);
        return ok("下单成功", detail(o));
    }

    /** A new unpaid order of the items ({pid, num} or OrderItem{product, num}). */
    private static JsonObject newOrder(Call c, String userId, String corpNo, String dineType, String orderFlag,
                                       String address, String departId, JsonArray from) {
        JsonObject session = c.session();
        String id = "DC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        JsonArray items = new JsonArray();
        long amount = 0;
        int n = 0;
        for (JsonElement e : from) {
            JsonObject src = e.getAsJsonObject();
            String pid = src.has("pid") ? text(src, "pid") : text(src.getAsJsonObject("product"), "id");
            JsonObject p = product(c, pid);
            int num = src.get("num").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("id", id + "-" + (++n));
            item.add("product", food(c, p));
            item.addProperty("num", num);
            items.add(item);
            amount += (long) p.get("proPrice").getAsInt() * num;
        }
        Calendar day = Calendar.getInstance();
        if ("P".equals(orderFlag)) day.add(Calendar.DAY_OF_MONTH, 1);
        String time = "A".equals(dineType) ? "07:00" : "B".equals(dineType) ? "11:00" : "C".equals(dineType) ? "17:00" : "20:00";
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", userId);
        o.addProperty("corpNo", corpNo);
        o.addProperty("dineType", dineType);
        o.addProperty("orderFlag", orderFlag);
        o.addProperty("departId", departId);
        o.add("orderItems", items);
        o.addProperty("realAmt", amount);
        o.addProperty("address", address);
        o.addProperty("deliveryTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + time);
        o.addProperty("receiver", text(session, "username"));
        o.addProperty("receivePhone", text(session, "phone"));
        o.addProperty("createTime", now());
        o.addProperty("createMillis", System.currentTimeMillis());
        o.addProperty("payType", "");
        o.addProperty("serialNo", "");
        o.addProperty("remark", "");
        o.addProperty("orderStatus", "UN_PAID");
        o.addProperty("commentStatus", "0");
        o.addProperty("deleted", false);
        c.store.table("orderOrders").add(o);
        return o;
    }

    /** OrderDetail as the app reads it. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "address", "deliveryTime", "dineType", "receiver", "receivePhone"}) d.addProperty(f, text(o, f));
        d.addProperty("realAmt", o.get("realAmt").getAsLong());
        d.add("orderItems", o.get("orderItems"));
        return d;
    }

    /** OrderInfo as the app reads it; payDelayTime is what is left of the pay window (mm:ss). */
    private static JsonObject info(JsonObject o) {
        JsonObject d = detail(o);
        for (String f : new String[]{"createTime", "payType", "serialNo", "remark", "orderStatus", "commentStatus"}) d.addProperty(f, text(o, f));
        long left = PAY_WINDOW - (System.currentTimeMillis() - o.get("createMillis").getAsLong());
        d.addProperty("payDelayTime", "UN_PAID".equals(text(o, "orderStatus")) && left > 0
                ? String.format("%02d:%02d", left / 60000, left / 1000 % 60) : "");
        return d;
    }

    /** Unpaid orders lapse when the pay window has passed. */
    private static void expire(Store store) {
        long now = System.currentTimeMillis();
        for (JsonElement e : store.table("orderOrders")) {
            JsonObject o = e.getAsJsonObject();
            if ("UN_PAID".equals(text(o, "orderStatus")) && now - o.get("createMillis").getAsLong() >= PAY_WINDOW) {
                o.addProperty("orderStatus", "CANCEL");
                o.addProperty("lapsed", true);
            }
        }
    }

    private static JsonObject ownOrder(Call c, String userId) {
        JsonObject o = c.store.find("orderOrders", "id", c.need("orderNo", "订单号为空"));
        if (o == null || !userId.equals(text(o, "userId")) || o.get("deleted").getAsBoolean()) throw new Refused(0, "订单不存在");
        return o;
    }

    private static JsonObject payable(Call c, String userId) {
        JsonObject o = ownOrder(c, userId);
        if ("CANCEL".equals(text(o, "orderStatus"))) throw new Refused(0, o.has("lapsed") ? "订单已超时取消" : "订单已取消");
        if (!"UN_PAID".equals(text(o, "orderStatus"))) throw new Refused(0, "订单已支付");
        return o;
    }

    private static JsonObject orderPages(Call c, String userId) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement e : c.store.table("orderOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!userId.equals(text(o, "userId")) || o.get("deleted").getAsBoolean()) continue;
            String s = text(o, "orderStatus");
            boolean in;
            switch (c.name) {
                case "getUnPaidOrderPages": in = "UN_PAID".equals(s); break;
                case "getUnSendOrderPages": in = "UN_SEND".equals(s); break;
                case "getSendOrderPages": in = "SEND".equals(s); break;
                case "getUnCommentOrderPages": in = "SUCCESS".equals(s) && "0".equals(text(o, "commentStatus")); break;
                default: in = !"CANCEL".equals(s);
            }
            if (in) mine.add(o);
        }
        Collections.reverse(mine); // newest first
        JsonArray rows = new JsonArray();
        for (JsonObject o : page(mine, c)) rows.add(info(o));
        JsonObject content = new JsonObject();
        content.addProperty("total", mine.size());
        content.add("rows", rows);
        return ok("查询成功", content);
    }

    private static JsonObject comments(Call c) {
        String pId = c.need("pId", "商品编号为空");
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : c.store.table("orderComments")) {
            if (pId.equals(text(e.getAsJsonObject(), "pId"))) all.add(e.getAsJsonObject());
        }
        Collections.sort(all, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return text(b, "createTime").compareTo(text(a, "createTime"));
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject m : page(all, c)) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"username", "content", "createTime"}) r.addProperty(f, text(m, f));
            r.addProperty("qualityStar", m.get("qualityStar").getAsInt());
            StringBuilder links = new StringBuilder();
            for (String img : text(m, "images").split("\\|")) {
                if (img.length() == 0) continue;
                if (links.length() > 0) links.append('|');
                links.append(c.backend.link(img));
            }
            r.addProperty("images", links.toString());
            rows.add(r);
        }
        JsonObject content = new JsonObject();
        content.addProperty("total", all.size());
        content.add("rows", rows);
        return ok("查询成功", content);
    }

    /** A JSON array of {qualityStar, deliveryStar, itemId, orderNo, content, images (Base64 JPEGs joined by "|")}. */
    private static JsonObject saveComment(Call c, String userId) {
        JsonArray list;
        try {
            list = JsonParser.parseString(c.json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refused(0, "评价数据有误");
        }
        if (list.size() == 0) throw new Refused(0, "评价数据有误");
        JsonObject order = null;
        List<JsonObject> made = new ArrayList<JsonObject>();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            c.params.put("orderNo", text(in, "orderNo"));
            JsonObject o = ownOrder(c, userId);
            if (order != null && order != o) throw new Refused(0, "评价数据有误");
            order = o;
            if (!"SUCCESS".equals(text(o, "orderStatus")) || !"0".equals(text(o, "commentStatus"))) throw new Refused(0, "该订单不能评价");
            JsonObject item = null;
            for (JsonElement i : o.getAsJsonArray("orderItems")) {
                if (text(in, "itemId").equals(text(i.getAsJsonObject(), "id"))) item = i.getAsJsonObject();
            }
            if (item == null) throw new Refused(0, "评价的商品不在订单中");
            int quality = in.has("qualityStar") ? in.get("qualityStar").getAsInt() : 0;
            if (quality < 1 || quality > 5) throw new Refused(0, "请为商品打分");
            StringBuilder paths = new StringBuilder();
            for (String b64 : text(in, "images").split("\\|")) {
                if (b64.length() == 0) continue;
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(b64.replace("\n", "").replace("\r", ""));
                } catch (IllegalArgumentException bad) {
                    throw new Refused(0, "图片数据有误");
                }
                if (image.length < 3 || (image[0] & 0xff) != 0xFF || (image[1] & 0xff) != 0xD8) throw new Refused(0, "图片数据有误"); // JPEG
                String path = "/files/order/comment" + (++fileSeq) + ".jpg";
                c.store.files.put(path, image);
                if (paths.length() > 0) paths.append('|');
                paths.append(path);
            }
            JsonObject m = new JsonObject();
            m.addProperty("pId", text(item.getAsJsonObject("product"), "id"));
            m.addProperty("orderNo", text(o, "id"));
            m.addProperty("username", text(c.session(), "username"));
            m.addProperty("qualityStar", quality);
            m.addProperty("deliveryStar", in.has("deliveryStar") ? in.get("deliveryStar").getAsInt() : 0);
            m.addProperty("content", text(in, "content"));
            m.addProperty("images", paths.toString());
            m.addProperty("createTime", now());
            made.add(m);
        }
        for (JsonObject m : made) c.store.table("orderComments").add(m);
        order.addProperty("commentStatus", "1");
        return ok("评价成功", null);
    }

    // ---- the four canteen pages ----

    private static String page(String rawQuery) {
        Map<String, String> q = form(rawQuery, false);
        String type = q.get("merchantTypeCode");
        String title = "hospital".equals(type) ? "医院食堂" : "love".equals(type) ? "爱心食堂"
                : "government".equals(type) ? "机关食堂" : "student".equals(type) ? "学校食堂" : "智慧食堂";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>扫描床位上的二维码后开始点餐</p>"
                + "<button id=\"scan\" onclick=\"window.order.scan()\">扫描床位二维码</button>"
                + "<p id=\"result\"></p>"
                + "<script>function scanResult(text){document.getElementById('result').textContent=text;}</script>"
                + "</body></html>";
    }
}
