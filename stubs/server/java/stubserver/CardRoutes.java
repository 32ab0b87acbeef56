// Backend stand-in (test side): citizen-card codes (pre-application, top up, contacts, give points, pay sheet, card management).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Card codes. Seed sections: "cardApplyOptions" (agreements, nations, trades, careers, areas,
 * banks, branches), "cardApplications" ({certNo, name, state "1" in review / "2" approved / "3"
 * rejected, note, userId, form: the CardApplyReq fields, photos: name → Base64}), "cardContacts"
 * ({con_id, userId, name, cert_no, sub_card_no}), "payWays" ({payWay, payWayName, photoUrl,
 * orderTypes, account: paid from the user's default card}), "orders". Amounts in fen.
 * <p>
 * Wallet orders stay unpaid: the wallets (Alipay, WeChat) have no app here. A payment with a way
 * marked account (P001) settles the order against the paying card's balance; other ways are
 * refused as not settled. {@link #payOrder} (a test's own call) settles an order as a wallet's
 * notice would.
 * <p>
 * A card whose isFuncCard is "0" is the user's default (the app shows it as 默认).
 */
public final class CardRoutes {

    void register(Map<String, Route> t) {
        t.put("OP09", new Route() { public Reply handle(Req r) { return agreement(r); } });
        t.put("F020", new Route() { public Reply handle(Req r) { return applySubmit(r); } });
        t.put("F021", new Route() { public Reply handle(Req r) { return photoUpload(r); } });
        t.put("F022", new Route() { public Reply handle(Req r) { return applyAllow(r); } });
        t.put("F024", new Route() { public Reply handle(Req r) { return photoDownload(r); } });
        t.put("F025", new Route() { public Reply handle(Req r) { return branches(r); } });
        t.put("F026", new Route() { public Reply handle(Req r) { return option(r, "nations"); } });
        t.put("F028", new Route() { public Reply handle(Req r) { return applyInfo(r); } });
        t.put("F029", new Route() { public Reply handle(Req r) { return option(r, "areas"); } });
        t.put("F030", new Route() { public Reply handle(Req r) { return banks(r); } });
        t.put("F031", new Route() { public Reply handle(Req r) { return option(r, "trades"); } });
        t.put("F032", new Route() { public Reply handle(Req r) { return option(r, "careers"); } });
        t.put("U019", new Route() { public Reply handle(Req r) { return holderName(r); } });
        t.put("O002", new Route() { public Reply handle(Req r) { return order(r); } });
        t.put("O003", new Route() { public Reply handle(Req r) { return personCard(r); } });
        t.put("P002", new Route() { public Reply handle(Req r) { return payWays(r); } });
        t.put("P001", new Route() { public Reply handle(Req r) { return pay(r); } });
        t.put("U030", new Route() { public Reply handle(Req r) { return contacts(r); } });
        t.put("U031", new Route() { public Reply handle(Req r) { return saveContact(r); } });
        t.put("U008", new Route() { public Reply handle(Req r) { return bindCard(r); } });
        t.put("U014", new Route() { public Reply handle(Req r) { return setDefault(r); } });
        t.put("U035", new Route() { public Reply handle(Req r) { return unbindCard(r); } });
        t.put("U036", new Route() { public Reply handle(Req r) { return reportLost(r); } });
        Backend.PAGES.put("/unionApp/h5/handSign.html", new Backend.Page() {
            public String[] get(Backend backend, String rawQuery) {
                return new String[]{"text/html; charset=utf-8", signPage()};
            }
        });
    }

    // ---- pre-application (预申领) ----

    /** AgreementResp: ProType, Proheader, Procontent of the agreement type. */
    private Reply agreement(Req r) {
        String type = r.need("ProType", "缺少协议类型");
        for (JsonElement e : options(r, "agreements")) {
            JsonObject a = e.getAsJsonObject();
            if (type.equals(str(a, "ProType"))) {
                return Reply.ok("查询成功").put("ProType", type).put("Proheader", str(a, "Proheader"))
                        .put("Procontent", str(a, "Procontent"));
            }
        }
        throw new Fail("100900", "协议不存在");
    }

    /** CardApplyAllowResp: Applyallow "0" may apply, "1" in review, "2" approved (branch, address, yjdh, yjdz), "3" rejected (Note). */
    private Reply applyAllow(Req r) {
        r.requireUser();
        String certNo = applicant(r);
        JsonObject app = application(r, certNo);
        if (app == null) return Reply.ok("可以申领").put("Applyallow", "0");
        String state = str(app, "state");
        Reply reply = Reply.ok("查询成功").put("Applyallow", state).put("Note", str(app, "note"));
        if ("2".equals(state)) {
            reply.put("brchName", str(app, "brchName")).put("address", str(app, "address"))
                    .put("yjdh", str(app, "yjdh")).put("yjdz", str(app, "yjdz"));
        }
        return reply;
    }

    /** ApplyInfoResp: the form of a rejected application, to fill the form in again. */
    private Reply applyInfo(Req r) {
        r.requireUser();
        JsonObject app = application(r, applicant(r));
        if (app == null || !app.has("form")) throw new Fail("100902", "未查询到申领信息");
        return Reply.ok("查询成功").putAll(app.getAsJsonObject("form"));
    }

    /** ImageUploadReq: zp (Base64 picture) kept under zpName for the session's user. */
    private Reply photoUpload(Req r) {
        Store.User u = r.requireUser();
        String name = r.need("zpName", "缺少照片名称");
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(r.need("zp", "请上传照片"));
        } catch (IllegalArgumentException e) {
            throw new Fail("100401", "图片格式错误");
        }
        if (img.length == 0) throw new Fail("100401", "图片格式错误");
        r.store.files.put(photoPath(u, name), img);
        return Reply.ok("上传成功");
    }

    /** ImageDownloadResp: zp, the Base64 picture of zpName (uploaded by the user or kept with one of the user's applications). */
    private Reply photoDownload(Req r) {
        Store.User u = r.requireUser();
        String zp = photo(r, u, r.need("zpName", "缺少照片名称"));
        if (zp == null) throw new Fail("100903", "照片不存在");
        return Reply.ok("查询成功").put("zp", zp);
    }

    /**
     * CardApplyReq: the whole form. The phone must have passed M002 (handleType 18), the photos
     * (front, back, person, signature; household book pages for a minor) must be uploaded, and no
     * application may be in review or approved. A rejected one is replaced.
     */
    private Reply applySubmit(Req r) {
        Store.User u = r.requireUser();
        String certNo = applicant(r);
        String phone = r.need("telNo", "请输入手机号");
        JsonObject old = application(r, certNo);
        if (old != null && "1".equals(str(old, "state"))) throw new Fail("100904", "您的申领正在审核中");
        if (old != null && "2".equals(str(old, "state"))) throw new Fail("100905", "您的申领已审核通过");
        List<String> photos = new ArrayList<String>();
        photos.add("zmzp");
        photos.add("fmzp");
        photos.add("ycz");
        photos.add("grqmzp");
        if ("2".equals(r.get("adult_minor"))) {
            photos.add("hkb_dr_zp");
            photos.add("hkb_xh_zp");
        }
        for (String field : photos) {
            if (!r.has(field) || photo(r, u, r.get(field)) == null) throw new Fail("100906", "请上传完整的照片");
        }
        r.store.useVerified(phone, "18");
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            if (!Backend.SENSITIVE.contains(e.getKey()) || "certNo".equals(e.getKey())) form.addProperty(e.getKey(), e.getValue());
        }
        for (String drop : new String[]{"trcode", "key", "key1", "key2", "sign", "channel", "model", "appver", "app_version_no"}) {
            form.remove(drop);
        }
        form.addProperty("certNo", certNo);
        JsonObject photoData = new JsonObject();
        for (String field : photos) photoData.addProperty(r.get(field), photo(r, u, r.get(field)));
        if (old != null) r.store.table("cardApplications").remove(old);
        JsonObject app = new JsonObject();
        app.addProperty("certNo", certNo);
        app.addProperty("name", r.get("name"));
        app.addProperty("state", "1");
        app.addProperty("note", "");
        app.addProperty("userId", u.userId);
        app.addProperty("time", Store.now());
        app.add("form", form);
        app.add("photos", photoData);
        r.store.table("cardApplications").add(app);
        return Reply.ok("申领成功");
    }

    /** The applicant's ID number (upper case); the name must match the identity registry when the person is known there. */
    private static String applicant(Req r) {
        String name = r.need("name", "请输入姓名");
        String certNo = r.need("certNo", "请输入身份证号").toUpperCase();
        if (certNo.length() != 18) throw new Fail("100907", "请输入18位身份证号");
        Store.Person p = r.store.personByCertNo(certNo);
        if (p != null && !p.name.equals(name)) throw new Fail("100302", "姓名与身份证号不匹配");
        return certNo;
    }

    private static JsonObject application(Req r, String certNo) {
        return r.store.find("cardApplications", "certNo", certNo);
    }

    private static String photoPath(Store.User u, String name) {
        return "/upload/apply/" + u.userId + "/" + name;
    }

    private static String photo(Req r, Store.User u, String name) {
        byte[] img = r.store.files.get(photoPath(u, name));
        if (img != null) return Base64.getEncoder().encodeToString(img);
        for (JsonElement e : r.store.table("cardApplications")) {
            JsonObject app = e.getAsJsonObject();
            if (str(app, "userId").equals(String.valueOf(u.userId)) && app.has("photos")
                    && app.getAsJsonObject("photos").has(name)) {
                return app.getAsJsonObject("photos").get(name).getAsString();
            }
        }
        return null;
    }

    /** NationResp / TradeResp / CareerResp / ApplyAreaResp: data, the option list. */
    private Reply option(Req r, String name) {
        return Reply.ok("查询成功").put("data", options(r, name).deepCopy());
    }

    /** ApplyBankResp: data [{bankid, name}] of the banks serving regionId. */
    private Reply banks(Req r) {
        String region = r.need("regionId", "请先选择区域");
        JsonArray data = new JsonArray();
        for (JsonElement e : options(r, "banks")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.has("regions") || b.getAsJsonArray("regions").toString().contains("\"" + region + "\"")) {
                JsonObject o = new JsonObject();
                o.addProperty("bankid", str(b, "bankid"));
                o.addProperty("name", str(b, "name"));
                data.add(o);
            }
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** BankAreaResp: data, the branches of bankId in regionId. */
    private Reply branches(Req r) {
        String region = r.need("regionId", "请先选择区域");
        String bank = r.need("bankId", "请先选择银行");
        JsonArray data = new JsonArray();
        for (JsonElement e : options(r, "branches")) {
            JsonObject b = e.getAsJsonObject();
            if (region.equals(str(b, "regionId")) && bank.equals(str(b, "bankId"))) data.add(b.deepCopy());
        }
        return Reply.ok("查询成功").put("data", data);
    }

    private static JsonArray options(Req r, String name) {
        JsonElement e = r.store.object("cardApplyOptions").get(name);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    // ---- top up, give points, orders, pay sheet ----

    /** SearchUserCardNameResp: Flag "0" own card, "1" someone else's; Name (holder), rechgCardNo. cardNo: a card, sub-card or ID number. */
    private Reply holderName(Req r) {
        Store.User u = r.requireUser();
        Store.Card c = cardByNoOrCert(r, r.need("cardNo", "请输入市民卡卡号或身份证号"));
        if (c == null) throw new Fail("101001", "未查询到对应的市民卡");
        return Reply.ok("查询成功").put("Flag", c.userId == u.userId ? "0" : "1").put("Name", c.name)
                .put("rechgCardNo", c.cardNo);
    }

    /** PersonVerifyResp: name and card number of the person with the ID number queryNo. */
    private Reply personCard(Req r) {
        r.requireUser();
        String certNo = r.need("queryNo", "请输入身份证号").toUpperCase();
        Store.Person p = r.store.personByCertNo(certNo);
        Store.Card c = cardByNoOrCert(r, certNo);
        if (p == null || c == null) throw new Fail("101002", "该身份证号未办理市民卡");
        return Reply.ok("查询成功").put("name", p.name).put("cardNo", c.cardNo);
    }

    /**
     * OrderResp. orderType "00" top up own card, "02" someone else's (cardNo, rechgAmt; WeChat
     * payWay "01" adds a 0.3% fee), "01" give points (zrCardNo, zzAmt from the default card),
     * "04" pay a merchant (bizId, biztermId, consumeAmt). The order is unpaid.
     */
    private Reply order(Req r) {
        Store.User u = r.requireUser();
        String type = r.need("orderType", "缺少订单类型");
        JsonObject o = new JsonObject();
        long amt;
        long rate = 0;
        if ("00".equals(type) || "02".equals(type)) {
            Store.Card c = cardByNoOrCert(r, r.need("cardNo", "请输入市民卡卡号"));
            if (c == null) throw new Fail("101001", "未查询到对应的市民卡");
            if ("00".equals(type) && c.userId != u.userId) throw new Fail("101003", "该卡不是您本人的市民卡");
            amt = amount(r.get("rechgAmt"));
            if (amt > 500000) throw new Fail("101004", "单笔续存不能超过5000元");
            if ("01".equals(r.get("payWay"))) rate = (amt * 3 + 999) / 1000;
            o.addProperty("cardNo", c.cardNo);
            o.addProperty("name", c.name);
        } else if ("01".equals(type)) {
            Store.Card to = cardByNoOrCert(r, r.need("zrCardNo", "缺少转入卡号"));
            if (to == null) throw new Fail("101001", "未查询到对应的市民卡");
            Store.Card from = r.has("zcCardNo") ? r.store.cardByNo(r.get("zcCardNo")) : defaultCard(r, u);
            if (from == null || from.userId != u.userId) throw new Fail("101005", "您还没有可用的市民卡");
            if (from == to) throw new Fail("101006", "不能赠送给自己的卡");
            amt = amount(r.get("zzAmt"));
            if (from.balance < amt) throw new Fail("101007", "积分不足");
            o.addProperty("cardNo", from.cardNo);
            o.addProperty("zcCardNo", from.cardNo);
            o.addProperty("zrCardNo", to.cardNo);
            o.addProperty("name", to.name);
        } else if ("04".equals(type)) {
            JsonObject m = UnionRoutes.merchantOf(r, r.need("bizId", "缺少商户号"), r.get("biztermId"));
            o.addProperty("bizId", r.get("bizId"));
            o.addProperty("bizName", str(m, "bizName"));
            o.addProperty("biztermId", r.get("biztermId"));
            amt = amount(r.get("consumeAmt"));
            if ("0".equals(r.get("useCoupon")) && r.has("couponListId")) {
                long off = UnionRoutes.useCoupon(r, u, r.get("bizId"), r.get("couponListId"), amt);
                amt -= off;
                o.addProperty("couponListId", r.get("couponListId"));
                o.addProperty("discountAmt", off);
            }
            Store.Card c = defaultCard(r, u);
            o.addProperty("cardNo", c == null ? "" : c.cardNo);
        } else {
            throw new Fail("101008", "不支持的订单类型");
        }
        long id = 100000L + r.store.increment("orders");
        o.addProperty("orderId", id);
        o.addProperty("orderNo", "DD" + Store.now().replaceAll("[^0-9]", "") + id);
        o.addProperty("userId", u.userId);
        o.addProperty("orderType", type);
        o.addProperty("amt", amt);
        o.addProperty("rateAmt", rate);
        o.addProperty("orderAmt", amt + rate);
        o.addProperty("payWay", r.get("payWay"));
        o.addProperty("note", r.get("note"));
        o.addProperty("state", "0");
        o.addProperty("orderTime", Store.now());
        r.store.table("orders").add(o);
        return Reply.ok("下单成功").put("orderId", id).put("orderNo", str(o, "orderNo")).put("cardno", str(o, "cardNo"))
                .put("orderAmt", amt + rate).put("orderType", type).put("rateAmt", String.valueOf(rate))
                .put("dzAmt", String.valueOf(amt)).put("orderTime", str(o, "orderTime"));
    }

    /** PayWayResponly: data [{payWay, payWayName, photoUrl, cardNo?, balance?, canPay}] for orderType; account ways carry the default card. */
    private Reply payWays(Req r) {
        Store.User u = r.requireUser();
        String type = r.get("orderType");
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("payWays")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("orderTypes") && !w.getAsJsonArray("orderTypes").toString().contains("\"" + type + "\"")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("payWay", str(w, "payWay"));
            o.addProperty("payWayName", str(w, "payWayName"));
            o.addProperty("photoUrl", r.link(str(w, "photoUrl")));
            int canPay = 1;
            if ("true".equals(str(w, "account"))) {
                Store.Card c = defaultCard(r, u);
                if (c == null) continue;
                o.addProperty("cardNo", c.cardNo);
                o.addProperty("balance", String.valueOf(c.balance));
                canPay = c.balance > 0 ? 1 : 0;
            }
            o.addProperty("canPay", canPay);
            data.add(o);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /**
     * PayParams. The order must be the user's and unpaid. Wallet ways answer what the wallet app
     * needs (Alipay: payRequestPara, the order string; WeChat: the mini program is opened by the
     * app); the order stays unpaid, as no wallet answers here. A way P002 marks account for the
     * order's type pays from the card (cardNo, else the order's), which must be the user's and
     * cover the order; other ways are refused as not settled.
     */
    private Reply pay(Req r) {
        Store.User u = r.requireUser();
        JsonObject o = r.store.find("orders", "orderId", r.need("orderId", "缺少订单号"));
        if (o == null || !str(o, "userId").equals(String.valueOf(u.userId))) throw new Fail("101101", "订单不存在");
        if (!"0".equals(str(o, "state"))) throw new Fail("101102", "订单已支付或已关闭");
        String way = r.need("payWay", "请选择支付方式");
        o.addProperty("payWay", way);
        if ("01".equals(way)) return Reply.ok("请在微信中完成支付").put("payRequestPara", "");
        if ("02".equals(way)) {
            String para = "biz_content={\"out_trade_no\":\"" + str(o, "orderNo") + "\",\"total_amount\":\""
                    + String.format("%.2f", Long.parseLong(str(o, "orderAmt")) / 100.0) + "\",\"subject\":\"市民卡积分续存\"}"
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Store.now().replace(' ', '+')
                    + "&version=1.0";
            return Reply.ok("请在支付宝中完成支付").put("payRequestPara", para);
        }
        String type = str(o, "orderType");
        JsonObject w = r.store.find("payWays", "payWay", way);
        if (w == null || !"true".equals(str(w, "account")) || !w.getAsJsonArray("orderTypes").toString().contains("\"" + type + "\"")) {
            throw new Fail("101104", "支付未完成，订单待支付");
        }
        String from = "01".equals(type) ? "zcCardNo" : "cardNo";
        Store.Card c = r.store.cardByNo(r.has("cardNo") ? r.get("cardNo") : str(o, from));
        if (c == null || c.userId != u.userId) throw new Fail("101103", "支付卡不存在");
        if (c.balance < Long.parseLong(str(o, "orderAmt"))) throw new Fail("101105", "账户余额不足");
        o.addProperty(from, c.cardNo);
        settle(r.store, o);
        return Reply.ok("支付成功");
    }

    /**
     * Settles an unpaid order, as the payment channel's notice would: top-ups add the amount to the
     * card, a gift moves it from the giving card to the receiving one, a merchant payment takes it
     * from the card. For tests only, in place of a wallet's notice (nothing in the app's protocol calls it).
     */
    public static void payOrder(Store store, String orderNo) {
        synchronized (store) {
            JsonObject o = store.find("orders", "orderNo", orderNo);
            if (o == null) throw new IllegalArgumentException("no order " + orderNo);
            if (!"0".equals(str(o, "state"))) throw new IllegalStateException("order " + orderNo + " is not unpaid");
            settle(store, o);
        }
    }

    /** Moves the balances of an unpaid order (see {@link #payOrder}) onto the cards' ledgers, marks it paid and its coupon used. */
    private static void settle(Store store, JsonObject o) {
        long amt = Long.parseLong(str(o, "amt"));
        String type = str(o, "orderType");
        if ("01".equals(type)) {
            Store.Card from = store.cardByNo(str(o, "zcCardNo"));
            Store.Card to = store.cardByNo(str(o, "zrCardNo"));
            if (from.balance < amt) throw new IllegalStateException("balance too low");
            from.balance -= amt;
            to.balance += amt;
            JsonObject out = CodeRoutes.record(store, from, "04", "积分赠送", false, amt, str(o, "payWay"), null);
            out.addProperty("cr_card_no", to.cardNo);
            out.addProperty("cr_acc_name", to.name);
            CodeRoutes.record(store, to, "04", "积分赠送", true, amt, str(o, "payWay"), null);
        } else if ("04".equals(type)) {
            Store.Card c = store.cardByNo(str(o, "cardNo"));
            if (c != null) {
                c.balance -= amt;
                CodeRoutes.record(store, c, "02", "商户消费", false, amt, str(o, "payWay"), str(o, "bizName"));
            }
        } else {
            Store.Card c = store.cardByNo(str(o, "cardNo"));
            c.balance += amt;
            CodeRoutes.record(store, c, "01", "积分续存", true, amt, str(o, "payWay"), "市民卡APP");
        }
        if (o.has("couponListId")) store.find("coupons", "couponListId", str(o, "couponListId")).addProperty("state", "1");
        o.addProperty("state", "1");
        o.addProperty("payTime", Store.now());
    }

    /** The orders of a user, oldest first (for tests). */
    public static List<JsonObject> ordersOf(Store store, int userId) {
        synchronized (store) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonElement e : store.table("orders")) {
                if (str(e.getAsJsonObject(), "userId").equals(String.valueOf(userId))) list.add(e.getAsJsonObject());
            }
            return list;
        }
    }

    private static long amount(String fen) {
        long amt;
        try {
            amt = Long.parseLong(fen.trim());
        } catch (NumberFormatException e) {
            throw new Fail("101009", "金额格式错误");
        }
        if (amt <= 0) throw new Fail("101009", "金额必须大于0");
        return amt;
    }

    // ---- contacts ----

    /** U030Resp: list [{con_id, name, cert_no, sub_card_no}] of the user's contacts, page pageNum of pageSize. */
    private Reply contacts(Req r) {
        Store.User u = r.requireUser();
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("cardContacts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(String.valueOf(u.userId))) mine.add(c);
        }
        int size = number(r.get("pageSize"), 10);
        int num = number(r.get("pageNum"), 1);
        int from = Math.min(mine.size(), Math.max(0, (num - 1) * size));
        int to = Math.min(mine.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject c : mine.subList(from, to)) {
            JsonObject o = c.deepCopy();
            o.remove("userId");
            list.add(o);
        }
        return Reply.ok("查询成功").put("list", list);
    }

    /** U031Req: adds a contact (no con_id) or changes one; name, ID number and sub-card number must belong to one card holder. */
    private Reply saveContact(Req r) {
        Store.User u = r.requireUser();
        String name = r.need("name", "请输入姓名");
        String certNo = r.need("cert_no", "请输入身份证号").toUpperCase();
        String cardNo = r.need("sub_card_no", "请输入市民卡卡号");
        Store.Card c = r.store.cardByNo(cardNo);
        if (c == null) throw new Fail("101001", "未查询到对应的市民卡");
        if (!certNo.equalsIgnoreCase(c.certNo) || !name.equals(c.name)) throw new Fail("101201", "姓名、身份证号与卡号不匹配");
        JsonObject contact;
        if (r.has("con_id")) {
            contact = r.store.find("cardContacts", "con_id", r.get("con_id"));
            if (contact == null || !str(contact, "userId").equals(String.valueOf(u.userId))) throw new Fail("101202", "联系人不存在");
        } else {
            for (JsonElement e : r.store.table("cardContacts")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "userId").equals(String.valueOf(u.userId)) && cardNo.equals(str(o, "sub_card_no"))) {
                    throw new Fail("101203", "该联系人已存在");
                }
            }
            contact = new JsonObject();
            contact.addProperty("con_id", String.valueOf(1000 + r.store.increment("cardContacts")));
            contact.addProperty("userId", u.userId);
            r.store.table("cardContacts").add(contact);
        }
        contact.addProperty("name", name);
        contact.addProperty("cert_no", certNo);
        contact.addProperty("sub_card_no", cardNo);
        return Reply.ok(r.has("con_id") ? "修改成功" : "添加成功");
    }

    // ---- card management ----

    /** BlindCardRequest: binds the user's own unbound card; service password and reserved phone must be the user's. */
    private Reply bindCard(Req r) {
        Store.User u = r.requireUser();
        Store.Card c = r.store.cardByNo(r.need("cardNo", "请输入市民卡号"));
        String servPwd = r.need("servPwd", "请输入服务密码");
        String phone = r.need("reservePhone", "请输入预留手机号");
        if (c == null) throw new Fail("101001", "未查询到对应的市民卡");
        if (c.userId == u.userId) throw new Fail("101301", "该卡已绑定");
        if (c.userId != 0) throw new Fail("101302", "该卡已被其他账号绑定");
        if (u.certNo == null || !u.certNo.equalsIgnoreCase(c.certNo)) throw new Fail("101303", "只能绑定本人的市民卡");
        if (!servPwd.equals(u.servPwd)) throw new Fail("101304", "服务密码错误");
        if (!phone.equals(u.phone)) throw new Fail("101305", "预留手机号不一致");
        c.userId = u.userId;
        c.isFuncCard = defaultCard(r, u) == null ? "0" : "1";
        if ("0".equals(c.isFuncCard)) {
            for (Store.Card other : r.store.cardsOf(u.userId)) if (other != c) other.isFuncCard = "1";
        }
        return Reply.ok("绑定成功");
    }

    /** SetPayCardResponly: the card bindId becomes the user's default. */
    private Reply setDefault(Req r) {
        Store.User u = r.requireUser();
        Store.Card chosen = null;
        for (Store.Card c : r.store.cardsOf(u.userId)) if (String.valueOf(c.bindId).equals(r.get("bindId"))) chosen = c;
        if (chosen == null) throw new Fail("101306", "卡片不存在或未绑定");
        for (Store.Card c : r.store.cardsOf(u.userId)) c.isFuncCard = c == chosen ? "0" : "1";
        return Reply.ok("设置成功");
    }

    /** U035Req: unbinds the user's card. */
    private Reply unbindCard(Req r) {
        Store.Card c = ownCard(r);
        c.userId = 0;
        c.isFuncCard = "1";
        return Reply.ok("删除成功");
    }

    /** U035Req (U036): reports the user's card lost; the user's phone must have passed M002 (handleType 16). */
    private Reply reportLost(Req r) {
        Store.Card c = ownCard(r);
        if ("已挂失".equals(c.cardState)) throw new Fail("101307", "该卡已挂失");
        r.store.useVerified(r.requireUser().phone, "16");
        c.cardState = "已挂失";
        return Reply.ok("挂失成功");
    }

    private static Store.Card ownCard(Req r) {
        Store.User u = r.requireUser();
        Store.Card c = r.store.cardByNo(r.need("cardNo", "请选择卡片"));
        if (c == null || c.userId != u.userId) throw new Fail("101306", "卡片不存在或未绑定");
        return c;
    }

    // ---- web pages ----

    /**
     * The hand-signature page (Constant.Hand_Sign_Url): the user signs on a canvas and 确认 hands
     * the picture (Base64 PNG, no data: prefix) to the app's bridge window.app.confirmSignature.
     */
    private static String signPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>手写签名</title></head><body style=\"margin:0;background:#fff\"><h3 style=\"margin:8px\">请在下方签名</h3>"
                + "<canvas id=\"c\" width=\"360\" height=\"240\" style=\"border:1px solid #333;touch-action:none\"></canvas>"
                + "<p><button id=\"clear\">重写</button> <button id=\"ok\">确认</button></p><script>"
                + "var c=document.getElementById('c'),g=c.getContext('2d'),down=false;g.lineWidth=3;"
                + "function at(e){var t=e.touches?e.touches[0]:e,r=c.getBoundingClientRect();return[t.clientX-r.left,t.clientY-r.top];}"
                + "c.addEventListener('touchstart',function(e){down=true;var p=at(e);g.beginPath();g.moveTo(p[0],p[1]);e.preventDefault();});"
                + "c.addEventListener('touchmove',function(e){if(!down)return;var p=at(e);g.lineTo(p[0],p[1]);g.stroke();e.preventDefault();});"
                + "c.addEventListener('touchend',function(){down=false;});"
                + "c.addEventListener('mousedown',function(e){down=true;var p=at(e);g.beginPath();g.moveTo(p[0],p[1]);});"
                + "c.addEventListener('mousemove',function(e){if(!down)return;var p=at(e);g.lineTo(p[0],p[1]);g.stroke();});"
                + "c.addEventListener('mouseup',function(){down=false;});"
                + "document.getElementById('clear').onclick=function(){g.clearRect(0,0,c.width,c.height);};"
                + "document.getElementById('ok').onclick=function(){window.app.confirmSignature(c.toDataURL('image/png').split(',')[1]);};"
                + "</script></body></html>";
    }

    // ---- helpers ----

    /** The user's default card (isFuncCard "0"), else the first bound one, else null. */
    static Store.Card defaultCard(Req r, Store.User u) {
        List<Store.Card> cards = r.store.cardsOf(u.userId);
        for (Store.Card c : cards) if ("0".equals(c.isFuncCard)) return c;
        return cards.isEmpty() ? null : cards.get(0);
    }

    /** A card by card or sub-card number, or the (first) card of an ID number. */
    private static Store.Card cardByNoOrCert(Req r, String no) {
        Store.Card c = r.store.cardByNo(no);
        if (c != null) return c;
        for (Store.Card k : r.store.cards) if (no.equalsIgnoreCase(k.certNo)) return k;
        return null;
    }

    private static int number(String s, int def) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String str(JsonObject o, String name) {
        return HomeRoutes.str(o, name);
    }
}
