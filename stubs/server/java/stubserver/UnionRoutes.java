// Backend stand-in (test side): merchant payment (merchants, discounts, coupons, password-free limits) and the union card codes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Merchant payment and union codes. Seed sections:
 * <ul>
 * <li>"unionMerchants": {bizId, bizName, bizIcon, bizAddress, typeName (shop category), discount
 * (the price factor of O015), partner "1" (listed by L003), terminals [termId], biz_account,
 * shops [{biz_mobile, biz_address, lat_bd, lng_bd, lat_gd, lng_gd}], activities [{activeid,
 * activeimg, jumpurl}]};</li>
 * <li>"coupons": {couponListId, userId, bizId ("" = any merchant), couponAmt, useAmt (threshold),
 * startDate, endDate, state "0" unused / "1" used / "2" locked by an order};</li>
 * <li>"noPwdSettings": {userId, frId, isKt "0" open / "1" closed, freeAmt (single limit)}; a user
 * without an entry never opened password-free payment;</li>
 * <li>"unionMembers" (the union's register: name, certNo, phone, labourname, cardNo),
 * "unionAccounts" ({certNo, kindName, balance}), "unionTrades" ({certNo, trDate, trDesc, trAmt,
 * bizIcon}), "loveStations" ({zd_id, zd_name, zd_address, zd_area, lat/lng bd and gd}).</li>
 * </ul>
 * Amounts in fen, except O015 (amt and trAmt in yuan, as the app sends and reads them). The
 * merchant order itself (O002 orderType "04") and its payment (P002, P001) are the card codes'.
 */
final class UnionRoutes {

    /** Daily password-free total, fen (the app checks it against the same number). */
    static final long NO_PWD_DAY_LIMIT = 50000;

    void register(Map<String, Route> t) {
        t.put("O009", new Route() { public Reply handle(Req r) { return merchant(r); } });
        t.put("O010", new Route() { public Reply handle(Req r) { return merchantCoupons(r); } });
        t.put("O011", new Route() { public Reply handle(Req r) { return myCoupons(r); } });
        t.put("O015", new Route() { public Reply handle(Req r) { return discount(r); } });
        t.put("U039", new Route() { public Reply handle(Req r) { return noPwdState(r); } });
        t.put("U040", new Route() { public Reply handle(Req r) { return noPwdSet(r); } });
        t.put("L001", new Route() { public Reply handle(Req r) { return applyCard(r); } });
        t.put("L002", new Route() { public Reply handle(Req r) { return unionCode(r); } });
        t.put("L003", new Route() { public Reply handle(Req r) { return partners(r); } });
        t.put("L004", new Route() { public Reply handle(Req r) { return verifyMember(r); } });
        t.put("L006", new Route() { public Reply handle(Req r) { return balances(r); } });
        t.put("L007", new Route() { public Reply handle(Req r) { return trades(r); } });
        t.put("L008", new Route() { public Reply handle(Req r) { return partnerDetail(r); } });
        t.put("L009", new Route() { public Reply handle(Req r) { return stations(r); } });
        t.put("L010", new Route() { public Reply handle(Req r) { return shops(r); } });
        t.put("L011", new Route() { public Reply handle(Req r) { return shopTypes(r); } });
    }

    // ---- merchant payment ----

    /** GetMerchantResp: bizIcon, bizName of the merchant whose terminal was scanned. */
    private Reply merchant(Req r) {
        JsonObject m = merchantOf(r, r.need("bizId", "缺少商户号"), r.need("biztermId", "缺少终端号"));
        return Reply.ok("查询成功").put("bizIcon", r.link(str(m, "bizIcon"))).put("bizName", str(m, "bizName"));
    }

    /** O015Resp: amt as typed (yuan), discount, discountAmt and trAmt (what is paid), yuan. */
    private Reply discount(Req r) {
        r.requireUser();
        JsonObject m = r.store.find("unionMerchants", "bizId", r.need("bizId", "缺少商户号"));
        if (m == null) throw new Fail("110001", "商户不存在");
        BigDecimal amt;
        try {
            amt = new BigDecimal(r.need("amt", "请输入兑换积分"));
        } catch (NumberFormatException e) {
            throw new Fail("110003", "请输入正确的积分");
        }
        if (amt.signum() <= 0 || amt.scale() > 2) throw new Fail("110003", "请输入正确的积分");
        BigDecimal factor = factor(m);
        BigDecimal tr = amt.multiply(factor).setScale(2, RoundingMode.HALF_UP);
        return Reply.ok("查询成功")
                .put("amt", amt.setScale(2, RoundingMode.HALF_UP).toPlainString())
                .put("discount", factor.toPlainString())
                .put("discountAmt", amt.subtract(tr).setScale(2, RoundingMode.HALF_UP).toPlainString())
                .put("trAmt", tr.toPlainString());
    }

    /** The merchant's price factor (O015's discount). */
    private static BigDecimal factor(JsonObject m) {
        return new BigDecimal(str(m, "discount").isEmpty() ? "1" : str(m, "discount"));
    }

    /**
     * CouponListBean for one merchant and amount (consumeAmt, fen, as typed): the user's coupons
     * valid today for this merchant whose threshold the amount after the merchant's discount (what
     * O002 is sent and judges) reaches, largest first; the largest is the default.
     */
    private Reply merchantCoupons(Req r) {
        Store.User u = r.requireUser();
        String bizId = r.need("bizId", "缺少商户号");
        JsonObject m = merchantOf(r, bizId, r.get("biztermId"));
        long consume = BigDecimal.valueOf(number(r.get("consumeAmt"))).multiply(factor(m)).setScale(0, RoundingMode.HALF_UP).longValue();
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : couponsOf(r, u)) {
            String biz = str(c, "bizId");
            if (useType(c) != null || (!biz.isEmpty() && !biz.equals(bizId))) continue;
            if (number(str(c, "useAmt")) > consume) continue;
            list.add(c);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(number(str(b, "couponAmt")), number(str(a, "couponAmt")));
            }
        });
        JsonArray data = new JsonArray();
        for (JsonObject c : list) data.add(coupon(c, "0", null));
        Reply reply = Reply.ok("查询成功").put("data", data);
        if (!list.isEmpty()) {
            reply.put("defaultcouponListId", str(list.get(0), "couponListId")).put("defaultcouponAmt", str(list.get(0), "couponAmt"));
        }
        return reply;
    }

    /** CouponListBean of "my coupons": canUse "0" those valid today, "1" the others with useType (why not). */
    private Reply myCoupons(Req r) {
        Store.User u = r.requireUser();
        boolean usable = !"1".equals(r.get("canUse"));
        JsonArray data = new JsonArray();
        for (JsonObject c : couponsOf(r, u)) {
            String type = useType(c);
            if (usable == (type == null)) data.add(coupon(c, usable ? "0" : "1", type));
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** null when usable today; else the app's useType: "0" used, "1" expired, "2" locked, "4" not yet valid. */
    private static String useType(JsonObject c) {
        if ("1".equals(str(c, "state"))) return "0";
        if ("2".equals(str(c, "state"))) return "2";
        String today = Store.today();
        if (str(c, "endDate").compareTo(today) < 0) return "1";
        if (str(c, "startDate").compareTo(today) > 0) return "4";
        return null;
    }

    /** Locks the coupon of a merchant order (O002 orderType "04", useCoupon "0") and returns the amount it takes off. */
    static long useCoupon(Req r, Store.User u, String bizId, String couponListId, long consume) {
        JsonObject c = r.store.find("coupons", "couponListId", couponListId);
        if (c == null || !str(c, "userId").equals(String.valueOf(u.userId))) throw new Fail("110101", "优惠券不存在");
        if (useType(c) != null) throw new Fail("110102", "优惠券不可用");
        if (!str(c, "bizId").isEmpty() && !str(c, "bizId").equals(bizId)) throw new Fail("110103", "该优惠券不适用于此商户");
        if (number(str(c, "useAmt")) > consume) throw new Fail("110104", "未达到优惠券使用门槛");
        c.addProperty("state", "2");
        return Math.min(consume, number(str(c, "couponAmt")));
    }

    private static JsonObject coupon(JsonObject c, String canUse, String useType) {
        JsonObject o = new JsonObject();
        o.addProperty("couponListId", str(c, "couponListId"));
        o.addProperty("couponAmt", str(c, "couponAmt"));
        o.addProperty("useAmt", str(c, "useAmt"));
        o.addProperty("startDate", str(c, "startDate"));
        o.addProperty("endDate", str(c, "endDate"));
        o.addProperty("canUse", canUse);
        if (useType != null) o.addProperty("useType", useType);
        return o;
    }

    private static List<JsonObject> couponsOf(Req r, Store.User u) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(String.valueOf(u.userId))) list.add(c);
        }
        return list;
    }

    /** U039Resp: isKt, freeAmt, frId, dayAmt (today's paid merchant orders, fen); isKt "1" alone when never opened. */
    private Reply noPwdState(Req r) {
        Store.User u = r.requireUser();
        JsonObject s = r.store.find("noPwdSettings", "userId", String.valueOf(u.userId));
        if (s == null) return Reply.ok("查询成功").put("isKt", "1");
        long day = 0;
        String today = Store.today();
        for (JsonElement e : r.store.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "userId").equals(String.valueOf(u.userId)) && "04".equals(str(o, "orderType"))
                    && "1".equals(str(o, "state")) && str(o, "payTime").startsWith(today)) {
                day += number(str(o, "amt"));
            }
        }
        return Reply.ok("查询成功").put("isKt", str(s, "isKt")).put("freeAmt", str(s, "freeAmt"))
                .put("frId", str(s, "frId")).put("dayAmt", String.valueOf(day));
    }

    /** U040: isKt "0" opens or changes the single limit freeAmt (fen); isKt "1" closes the setting frId. */
    private Reply noPwdSet(Req r) {
        Store.User u = r.requireUser();
        JsonObject s = r.store.find("noPwdSettings", "userId", String.valueOf(u.userId));
        if ("1".equals(r.get("isKt"))) {
            if (s == null || !str(s, "frId").equals(r.get("frId"))) throw new Fail("110202", "免密设置不存在");
            s.addProperty("isKt", "1");
            return Reply.ok("关闭成功");
        }
        if (!"0".equals(r.get("isKt"))) throw new Fail("100000", "缺少开通状态");
        long free = number(r.need("freeAmt", "请选择单笔限额"));
        if (free <= 0 || free > NO_PWD_DAY_LIMIT) throw new Fail("110203", "单笔限额不正确");
        if (s == null) {
            s = new JsonObject();
            s.addProperty("userId", u.userId);
            s.addProperty("frId", "FR" + u.userId);
            r.store.table("noPwdSettings").add(s);
        } else if (r.has("frId") && !str(s, "frId").equals(r.get("frId"))) {
            throw new Fail("110202", "免密设置不存在");
        }
        boolean opened = !"0".equals(str(s, "isKt"));
        s.addProperty("isKt", "0");
        s.addProperty("freeAmt", String.valueOf(free));
        return Reply.ok(opened ? "开通成功" : "修改成功");
    }

    static JsonObject merchantOf(Req r, String bizId, String termId) {
        JsonObject m = r.store.find("unionMerchants", "bizId", bizId);
        if (m == null) throw new Fail("110001", "商户不存在");
        if (termId.length() > 0 && !m.getAsJsonArray("terminals").toString().contains("\"" + termId + "\"")) {
            throw new Fail("110002", "商户终端不存在");
        }
        return m;
    }

    // ---- union card ----

    /** L004: name, certNo and reservePhone must be one member of the union's register. */
    private Reply verifyMember(Req r) {
        Store.User u = r.requireUser();
        if ("1".equals(u.labFlag)) throw new Fail("120001", "您已申领工会卡");
        member(r, u, r.need("name", "请输入姓名"), r.need("certNo", "请输入身份证号"), r.need("reservePhone", "请输入工会预留手机号"));
        return Reply.ok("校验通过");
    }

    /** L001: the member check again, the SMS code (handleType 21) used up; the account becomes a union member. */
    private Reply applyCard(Req r) {
        Store.User u = r.requireUser();
        if ("1".equals(u.labFlag)) throw new Fail("120001", "您已申领工会卡");
        String phone = r.need("verifyNo", "请输入工会预留手机号");
        member(r, u, r.need("name", "请输入姓名"), r.need("certNo", "请输入身份证号"), phone);
        r.store.useSmsCode(phone, "21", r.need("authCode", "请输入手机验证码"));
        u.labFlag = "1";
        return Reply.ok("申领成功");
    }

    private static JsonObject member(Req r, Store.User u, String name, String certNo, String phone) {
        JsonObject m = r.store.find("unionMembers", "certNo", certNo.toUpperCase());
        if (m == null || !str(m, "name").equals(name) || !str(m, "phone").equals(phone)) {
            throw new Fail("120002", "未查询到工会会员信息，请核对姓名、身份证号和预留手机号");
        }
        if ("0".equals(u.verifyFlag) && !certNo.equalsIgnoreCase(u.certNo)) throw new Fail("120003", "会员信息与您的实名信息不一致");
        return m;
    }

    /** The register entry of a member account (its certNo, or its phone when it has no real name). */
    private static JsonObject memberOf(Req r, Store.User u) {
        if (!"1".equals(u.labFlag)) throw new Fail("120004", "您还不是工会会员，请先申领工会卡");
        JsonObject m = u.certNo == null ? null : r.store.find("unionMembers", "certNo", u.certNo);
        if (m == null) m = r.store.find("unionMembers", "phone", u.phone);
        if (m == null) throw new Fail("120002", "未查询到工会会员信息");
        return m;
    }

    /** UnionCodeResp: the member's data and a fresh code (barcode and QR text) on every call. */
    private Reply unionCode(Req r) {
        Store.User u = r.requireUser();
        if (r.has("phonever") && !r.get("phonever").equals(u.phone)) throw new Fail("120005", "手机号与当前账号不符");
        JsonObject m = memberOf(r, u);
        String code = str(m, "cardNo") + String.format("%04d", r.store.increment("L002:" + u.userId) % 10000);
        return Reply.ok("查询成功").put("name", str(m, "name")).put("certNo", str(m, "certNo"))
                .put("labourname", str(m, "labourname")).put("bankCardNo", str(m, "cardNo"))
                .put("barcode", code).put("qrcode", code)
                .put("realQrcode", "YHGH|" + code + "|" + System.currentTimeMillis())
                .put("img", "");
    }

    /** UnionBalanceResp.balanceList [{balance, kindName}] of the member's accounts. */
    private Reply balances(Req r) {
        Store.User u = r.requireUser();
        JsonObject m = memberOf(r, u);
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.table("unionAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "certNo").equals(str(m, "certNo"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("kindName", str(a, "kindName"));
            o.addProperty("balance", a.get("balance").getAsLong());
            list.add(o);
        }
        return Reply.ok("查询成功").put("balanceList", list);
    }

    /** RecoderListResp: the page of the member's trades up to the month endDate (yyyy-MM), newest first, grouped by month. */
    private Reply trades(Req r) {
        Store.User u = r.requireUser();
        JsonObject m = memberOf(r, u);
        String end = r.need("endDate", "请选择月份");
        if (!end.matches("\\d{4}-\\d{2}")) throw new Fail("100000", "月份格式不正确");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("unionTrades")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "certNo").equals(str(m, "certNo")) && str(t, "trDate").substring(0, 7).compareTo(end) <= 0) list.add(t);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "trDate").compareTo(str(a, "trDate"));
            }
        });
        int size = Math.max(1, (int) number(r.get("pageSize")));
        JsonArray data = new JsonArray();
        JsonObject group = null;
        for (JsonObject t : page(r, list, size)) {
            String month = str(t, "trDate").substring(0, 7);
            if (group == null || !str(group, "month").equals(month)) {
                group = new JsonObject();
                group.addProperty("month", month);
                group.add("data", new JsonArray());
                data.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("trDate", str(t, "trDate"));
            o.addProperty("trDesc", str(t, "trDesc"));
            o.addProperty("trAmt", t.get("trAmt").getAsLong());
            o.addProperty("bizIcon", r.link(str(t, "bizIcon")));
            group.getAsJsonArray("data").add(o);
        }
        return Reply.ok("查询成功").put("data", data).put("totalPage", String.valueOf((list.size() + size - 1) / size));
    }

    /** MerchantListResp: the partner merchants, paged. */
    private Reply partners(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("unionMerchants")) {
            if ("1".equals(str(e.getAsJsonObject(), "partner"))) list.add(e.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        for (JsonObject m : page(r, list, 0)) {
            JsonObject o = new JsonObject();
            o.addProperty("bizId", str(m, "bizId"));
            o.addProperty("bizName", str(m, "bizName"));
            o.addProperty("bizAddress", str(m, "bizAddress"));
            o.addProperty("bizIcon", r.link(str(m, "bizIcon")));
            data.add(o);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** MerchantDetailResp: bizName, bizAddress, activedata [{activeid, activeimg, jumpurl}]. */
    private Reply partnerDetail(Req r) {
        JsonObject m = r.store.find("unionMerchants", "bizId", r.need("bizId", "缺少商户号"));
        if (m == null || !"1".equals(str(m, "partner"))) throw new Fail("110001", "商户不存在");
        JsonArray acts = new JsonArray();
        if (m.has("activities")) {
            for (JsonElement e : m.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("activeid", str(a, "activeid"));
                o.addProperty("activeimg", r.link(str(a, "activeimg")));
                o.addProperty("jumpurl", r.link(str(a, "jumpurl")));
                acts.add(o);
            }
        }
        return Reply.ok("查询成功").put("bizName", str(m, "bizName")).put("bizAddress", str(m, "bizAddress")).put("activedata", acts);
    }

    /** OutdoorStationResp: the love stations whose name holds zdName, paged (currPage, totalCount, totalPage). */
    private Reply stations(Req r) {
        String name = r.get("zdName");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("loveStations")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "zd_name").contains(name)) list.add(s);
        }
        int size = Math.max(1, (int) number(r.get("pageSize")));
        JsonArray data = new JsonArray();
        for (JsonObject s : page(r, list, size)) data.add(s.deepCopy());
        return Reply.ok("查询成功").put("data", data).put("currPage", Math.max(1, (int) number(r.get("pageNum"))))
                .put("totalCount", list.size()).put("totalPage", (list.size() + size - 1) / size);
    }

    /** L010Resp.name_list: the shops of the category type_name (all when empty), paged. */
    private Reply shops(Req r) {
        String type = r.get("type_name");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("unionMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (type.isEmpty() || type.equals(str(m, "typeName"))) list.add(m);
        }
        JsonArray names = new JsonArray();
        for (JsonObject m : page(r, list, 0)) {
            JsonObject o = new JsonObject();
            o.addProperty("biz_pic", r.link(str(m, "bizIcon")));
            o.addProperty("biz_name", str(m, "bizName"));
            o.addProperty("biz_account", str(m, "biz_account"));
            o.add("merchant_list", m.has("shops") ? m.getAsJsonArray("shops").deepCopy() : new JsonArray());
            names.add(o);
        }
        return Reply.ok("查询成功").put("name_list", names);
    }

    /** L010Resp.type_list: the shop categories, in the order of the merchants. */
    private Reply shopTypes(Req r) {
        r.requireUser();
        List<String> types = new ArrayList<String>();
        for (JsonElement e : r.store.table("unionMerchants")) {
            String t = str(e.getAsJsonObject(), "typeName");
            if (!t.isEmpty() && !types.contains(t)) types.add(t);
        }
        JsonArray list = new JsonArray();
        for (String t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("type_name", t);
            list.add(o);
        }
        return Reply.ok("查询成功").put("type_list", list);
    }

    // ---- helpers ----

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long number(String s) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Page pageNum (from 1) of pageSize (or def when not given; 0: everything) entries. */
    private static List<JsonObject> page(Req r, List<JsonObject> list, int def) {
        int size = r.has("pageSize") ? (int) number(r.get("pageSize")) : def;
        int num = Math.max(1, (int) number(r.get("pageNum")));
        if (size <= 0) return list;
        int from = Math.min(list.size(), (num - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }
}
