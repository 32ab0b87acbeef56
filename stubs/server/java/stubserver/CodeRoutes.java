// Backend stand-in (test side): ride / payment QR codes and the records of the cards (ride, payment, usage, statistics).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Code and bill codes. Seed sections:
 * <ul>
 * <li>"codeTrades": the card ledger, one entry per transaction {userId, card_no, daysAgo, time (HH:mm:ss),
 * app_tr_code_type (01 top-up, 02 merchant, 03 bus, 04 transfer), sz ("1" in, "2" out), amt, bal (fen),
 * acc_kind, pay_way, acpt_name, bus_line, busNo, cr_card_no, cr_acc_name, tr_code_name, trType (payment
 * records: 30 consumption, 40 reversal, 50 refund)}. The date is today minus daysAgo.</li>
 * <li>"codeSettings": codeValidMinutes (how long a ride code's data is valid), voucherTypes (card type →
 * voucher type: "2" a server-made code drawn as it is, else signed on the phone), health (userId →
 * healthStatus 00–03), tradeNames (app_tr_code_type → name), accNames (acc_kind → name).</li>
 * </ul>
 * F003 hands each user one SM2 private key (sm2p256v1 scalar, 64 hex digits), kept for the run. F004 makes
 * the code data of the user's default card (isFuncCard "0", else the first bound one, as CardRoutes).
 * U011 lists a card's merchant records and the user's open (unpaid) merchant orders of the shared "orders"
 * section as trType 60; O013 closes an open order (state "2") and frees its coupon. Payments the stand-in
 * settles are written to the ledger ({@link #record}). Amounts in fen.
 */
final class CodeRoutes {

    /** Order of sm2p256v1 (private keys are 1 .. N-1). */
    private static final BigInteger SM2_N = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16);
    private static final SecureRandom RANDOM = new SecureRandom();

    void register(Map<String, Route> t) {
        t.put("F003", new Route() { public Reply handle(Req r) { return privateKey(r); } });
        t.put("F004", new Route() { public Reply handle(Req r) { return codeData(r); } });
        t.put("F002", new Route() { public Reply handle(Req r) { return rides(r); } });
        t.put("U024", new Route() { public Reply handle(Req r) { return usage(r); } });
        t.put("U025", new Route() { public Reply handle(Req r) { return census(r); } });
        t.put("U011", new Route() { public Reply handle(Req r) { return payRecords(r); } });
        t.put("O013", new Route() { public Reply handle(Req r) { return cancelOrder(r); } });
    }

    // ---- QR code ----

    /** PrivateKeyResp: prikey, the user's signing key (made on first request). */
    private Reply privateKey(Req r) {
        Store.User u = r.requireUser();
        JsonObject keys = r.store.object("codeKeys");
        String key = HomeRoutes.str(keys, String.valueOf(u.userId));
        if (key.isEmpty()) {
            BigInteger d;
            do {
                d = new BigInteger(256, RANDOM);
            } while (d.signum() == 0 || d.compareTo(SM2_N) >= 0);
            key = String.format("%064X", d);
            keys.addProperty(String.valueOf(u.userId), key);
        }
        return Reply.ok("查询成功").put("prikey", key);
    }

    /**
     * BusCodeResponly: qrcode (hex: "01", the card number digits padded to even length, the user id as 8
     * hex digits, the expiry in seconds as 8 hex digits), ExpStamp (expiry, ms), voucherType, healthStatus,
     * cardNo, cardType, cardTypeName. A lost card gets no code.
     */
    private Reply codeData(Req r) {
        Store.User u = r.requireUser();
        Store.Card c = defaultCard(r, u);
        if (c == null) throw new Fail("102001", "请先绑定市民卡");
        if ("已挂失".equals(c.cardState)) throw new Fail("102002", "该卡已挂失，无法生成乘车码");
        JsonObject settings = r.store.object("codeSettings");
        int minutes = settings.has("codeValidMinutes") ? settings.get("codeValidMinutes").getAsInt() : 5;
        long exp = System.currentTimeMillis() + minutes * 60_000L;
        String digits = c.cardNo.replaceAll("[^0-9]", "");
        if (digits.length() % 2 == 1) digits = "0" + digits;
        String qrcode = "01" + digits + String.format("%08X", u.userId) + String.format("%08X", exp / 1000);
        String voucher = sub(settings, "voucherTypes", c.cardType, "1");
        if ("2".equals(voucher)) {
            // A code made and checked by the server: the data and a one-time serial.
            qrcode = qrcode + String.format("%08X", r.store.increment("codeSerial"));
        }
        return Reply.ok("生成成功")
                .put("qrcode", qrcode)
                .put("ExpStamp", String.valueOf(exp))
                .put("voucherType", voucher)
                .put("healthStatus", sub(settings, "health", String.valueOf(u.userId), "00"))
                .put("cardNo", c.cardNo)
                .put("cardType", c.cardType)
                .put("cardTypeName", c.cardTypeName);
    }

    // ---- records ----

    /** BusBillResponly (F002): the user's bus rides {busLineName, busNo, cardNo, takeTime, busAmt}, newest first. */
    private Reply rides(Req r) {
        Store.User u = r.requireUser();
        Period p = Period.of("", r.get("startDate"), r.get("endDate"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject t : trades(r, u)) {
            if (!"03".equals(HomeRoutes.str(t, "app_tr_code_type")) || !p.contains(HomeRoutes.str(t, "tr_date"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("busLineName", HomeRoutes.str(t, "bus_line"));
            o.addProperty("busNo", HomeRoutes.str(t, "busNo"));
            o.addProperty("cardNo", HomeRoutes.str(t, "card_no"));
            o.addProperty("takeTime", HomeRoutes.str(t, "tr_date"));
            o.addProperty("busAmt", HomeRoutes.str(t, "amt"));
            found.add(o);
        }
        return paged(r, found, Reply.ok("查询成功"));
    }

    /**
     * BusBillResponly (U024): the user's ledger of the period (queryType 01 year, 02 month, 03 days
     * startDate..endDate), filtered by tradeType, queryAccKind and szFlag; data1 [{srAmt, srCount, zcAmt,
     * zcCount}] totals the whole period, startDate is the period's start as sent ("yyyy-MM" for a month).
     */
    private Reply usage(Req r) {
        Store.User u = r.requireUser();
        Period p = Period.of(r.get("queryType"), r.get("startDate"), r.get("endDate"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        long sr = 0, zc = 0;
        int srCount = 0, zcCount = 0;
        for (JsonObject t : trades(r, u)) {
            if (!p.contains(HomeRoutes.str(t, "tr_date"))) continue;
            if (r.has("tradeType") && !r.get("tradeType").equals(HomeRoutes.str(t, "app_tr_code_type"))) continue;
            if (r.has("queryAccKind") && !r.get("queryAccKind").equals(HomeRoutes.str(t, "acc_kind"))) continue;
            if (r.has("szFlag") && !r.get("szFlag").equals(HomeRoutes.str(t, "sz"))) continue;
            found.add(t);
            long amt = t.get("amt").getAsLong();
            if ("1".equals(HomeRoutes.str(t, "sz"))) {
                sr += amt;
                srCount++;
            } else {
                zc += amt;
                zcCount++;
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("srAmt", String.valueOf(sr));
        totals.addProperty("srCount", String.valueOf(srCount));
        totals.addProperty("zcAmt", String.valueOf(zc));
        totals.addProperty("zcCount", String.valueOf(zcCount));
        JsonArray data1 = new JsonArray();
        data1.add(totals);
        return paged(r, found, Reply.ok("查询成功").put("data1", data1).put("startDate", p.start));
    }

    /**
     * MoneyCensusResponly (U025): the period's ledger (queryType 03 day, 02 month, 01 year) summed by trade
     * type and direction (data), in all (data1) and by account kind and direction (data2).
     */
    private Reply census(Req r) {
        Store.User u = r.requireUser();
        Period p = Period.of(r.get("queryType"), r.get("startDate"), r.get("endDate"));
        JsonObject settings = r.store.object("codeSettings");
        Map<String, long[]> byType = new LinkedHashMap<String, long[]>();
        Map<String, long[]> byAcc = new LinkedHashMap<String, long[]>();
        long[] in = new long[2], out = new long[2];
        for (JsonObject t : trades(r, u)) {
            if (!p.contains(HomeRoutes.str(t, "tr_date"))) continue;
            String sz = HomeRoutes.str(t, "sz");
            long amt = t.get("amt").getAsLong();
            add(byType, HomeRoutes.str(t, "app_tr_code_type") + "|" + sz, amt);
            add(byAcc, HomeRoutes.str(t, "acc_kind") + "|" + sz, amt);
            long[] sum = "1".equals(sz) ? in : out;
            sum[0] += amt;
            sum[1]++;
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, long[]> e : byType.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            JsonObject o = new JsonObject();
            o.addProperty("app_tr_code_type", k[0]);
            o.addProperty("app_tr_code_name", sub(settings, "tradeNames", k[0], k[0]));
            o.addProperty("sz", k[1]);
            o.addProperty("amt", String.valueOf(e.getValue()[0]));
            o.addProperty("count", String.valueOf(e.getValue()[1]));
            o.addProperty("icon_url", "");
            data.add(o);
        }
        JsonArray data2 = new JsonArray();
        for (Map.Entry<String, long[]> e : byAcc.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            JsonObject o = new JsonObject();
            o.addProperty("acc_kind", k[0]);
            o.addProperty("acc_kind_name", sub(settings, "accNames", k[0], k[0]));
            o.addProperty("sz", k[1]);
            o.addProperty("amt", String.valueOf(e.getValue()[0]));
            o.addProperty("count", String.valueOf(e.getValue()[1]));
            o.addProperty("icon_url", "");
            data2.add(o);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("srAmt", String.valueOf(in[0]));
        totals.addProperty("srCount", String.valueOf(in[1]));
        totals.addProperty("zcAmt", String.valueOf(out[0]));
        totals.addProperty("zcCount", String.valueOf(out[1]));
        JsonArray data1 = new JsonArray();
        data1.add(totals);
        return Reply.ok("查询成功").put("data", data).put("data1", data1).put("data2", data2);
    }

    /**
     * PayBillResponly (U011): the card's merchant records (trType 30/40/50) and the user's open merchant
     * orders (trType 60, with orderId, orderNo, orderAmt before the coupon, discountAmt, realAmt, orderType),
     * newest first, of startDate..endDate (or the month startDate) when given.
     */
    private Reply payRecords(Req r) {
        Store.User u = r.requireUser();
        Store.Card card = r.store.cardByNo(r.need("cardNo", "请先绑定市民卡"));
        if (card == null || card.userId != u.userId) throw new Fail("102101", "卡片不存在或未绑定");
        Period p = Period.of("", r.get("startDate"), r.get("endDate"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject t : trades(r, u)) {
            if (!"02".equals(HomeRoutes.str(t, "app_tr_code_type")) || !card.cardNo.equals(HomeRoutes.str(t, "card_no"))) continue;
            if (!p.contains(HomeRoutes.str(t, "tr_date"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cardNo", card.cardNo);
            o.addProperty("trAmt", HomeRoutes.str(t, "amt"));
            o.addProperty("trDate", HomeRoutes.str(t, "tr_date"));
            o.addProperty("reAmt", HomeRoutes.str(t, "bal"));
            o.addProperty("trAcptName", HomeRoutes.str(t, "acpt_name"));
            o.addProperty("trType", t.has("trType") ? HomeRoutes.str(t, "trType") : ("1".equals(HomeRoutes.str(t, "sz")) ? "50" : "30"));
            found.add(o);
        }
        for (JsonElement e : r.store.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!HomeRoutes.str(order, "userId").equals(String.valueOf(u.userId)) || !"0".equals(HomeRoutes.str(order, "state"))
                    || !"04".equals(HomeRoutes.str(order, "orderType")) || !p.contains(HomeRoutes.str(order, "orderTime"))) continue;
            long discount = order.has("discountAmt") ? order.get("discountAmt").getAsLong() : 0;
            long amt = Long.parseLong(HomeRoutes.str(order, "orderAmt")) + discount;
            JsonObject o = new JsonObject();
            o.addProperty("cardNo", HomeRoutes.str(order, "cardNo"));
            o.addProperty("trAmt", String.valueOf(amt));
            o.addProperty("trDate", HomeRoutes.str(order, "orderTime"));
            o.addProperty("trAcptName", HomeRoutes.str(order, "bizName"));
            o.addProperty("trDesc", order.has("bizName") ? HomeRoutes.str(order, "bizName") : "商户" + HomeRoutes.str(order, "bizId"));
            o.addProperty("trType", "60");
            o.addProperty("orderAmt", String.valueOf(amt));
            o.addProperty("discountAmt", String.valueOf(discount));
            o.addProperty("realAmt", String.valueOf(amt - discount));
            o.addProperty("orderId", HomeRoutes.str(order, "orderId"));
            o.addProperty("orderNo", HomeRoutes.str(order, "orderNo"));
            o.addProperty("orderType", HomeRoutes.str(order, "orderType"));
            found.add(o);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return HomeRoutes.str(b, "trDate").compareTo(HomeRoutes.str(a, "trDate"));
            }
        });
        return paged(r, found, Reply.ok("查询成功"));
    }

    /** CancelOrderReq: closes the user's unpaid order (state "2"); its coupon, locked by O002, is unused again. */
    private Reply cancelOrder(Req r) {
        Store.User u = r.requireUser();
        JsonObject o = r.store.find("orders", "orderId", r.need("orderId", "缺少订单号"));
        if (o == null || !HomeRoutes.str(o, "userId").equals(String.valueOf(u.userId))) throw new Fail("102201", "订单不存在");
        if (!"0".equals(HomeRoutes.str(o, "state"))) throw new Fail("102202", "订单已支付或已关闭");
        o.addProperty("state", "2");
        o.addProperty("closeTime", Store.now());
        if (o.has("couponListId")) r.store.find("coupons", "couponListId", HomeRoutes.str(o, "couponListId")).addProperty("state", "0");
        return Reply.ok("取消成功");
    }

    // ---- helpers ----

    /**
     * Writes a movement of the card's balance (already made) to its ledger, as the seeded entries are: today, now,
     * account kind 02, the balance after it. The entry is returned for the fields of its kind.
     */
    static JsonObject record(Store store, Store.Card c, String type, String name, boolean in, long amt, String payWay, String acptName) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", c.userId);
        t.addProperty("card_no", c.cardNo);
        t.addProperty("daysAgo", 0);
        t.addProperty("time", Store.now().substring(11));
        t.addProperty("app_tr_code_type", type);
        t.addProperty("tr_code_name", name);
        t.addProperty("sz", in ? "1" : "2");
        t.addProperty("amt", amt);
        t.addProperty("bal", c.balance);
        t.addProperty("acc_kind", "02");
        t.addProperty("pay_way", payWay);
        if (acptName != null) t.addProperty("acpt_name", acptName);
        store.table("codeTrades").add(t);
        return t;
    }

    /** The user's ledger entries with tr_date / insert_time of today's calendar, newest first. */
    private static List<JsonObject> trades(Req r, Store.User u) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (JsonElement e : r.store.table("codeTrades")) {
            JsonObject t = e.getAsJsonObject();
            if (!HomeRoutes.str(t, "userId").equals(String.valueOf(u.userId))) continue;
            JsonObject o = t.deepCopy();
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -(t.has("daysAgo") ? t.get("daysAgo").getAsInt() : 0));
            String date = day.format(cal.getTime()) + " " + (t.has("time") ? HomeRoutes.str(t, "time") : "00:00:00");
            o.remove("userId");
            o.remove("daysAgo");
            o.remove("time");
            o.addProperty("tr_date", date);
            if (!o.has("insert_time")) o.addProperty("insert_time", date);
            if (!o.has("app_tr_code_name")) {
                String type = HomeRoutes.str(o, "app_tr_code_type");
                o.addProperty("app_tr_code_name", sub(r.store.object("codeSettings"), "tradeNames", type, type));
            }
            if (!o.has("acc_name")) {
                String kind = HomeRoutes.str(o, "acc_kind");
                o.addProperty("acc_name", sub(r.store.object("codeSettings"), "accNames", kind, kind));
            }
            list.add(o);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return HomeRoutes.str(b, "tr_date").compareTo(HomeRoutes.str(a, "tr_date"));
            }
        });
        return list;
    }

    /** data = page pageNum (from 1) of pageSize (10 when not given), currPage, totalPage, totalCount. */
    private static Reply paged(Req r, List<JsonObject> list, Reply reply) {
        int size = number(r.get("pageSize"), 10);
        int page = Math.max(1, number(r.get("pageNum"), 1));
        int from = Math.min(list.size(), (page - 1) * size);
        int to = Math.min(list.size(), from + size);
        JsonArray data = new JsonArray();
        for (JsonObject o : list.subList(from, to)) data.add(o);
        return reply.put("data", data).put("currPage", page).put("totalPage", (list.size() + size - 1) / size)
                .put("totalCount", list.size());
    }

    private static int number(String s, int def) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void add(Map<String, long[]> sums, String key, long amt) {
        long[] s = sums.get(key);
        if (s == null) sums.put(key, s = new long[2]);
        s[0] += amt;
        s[1]++;
    }

    /** settings[map][key] as text, or def. */
    private static String sub(JsonObject settings, String map, String key, String def) {
        JsonElement m = settings.get(map);
        if (m == null || !m.isJsonObject() || !m.getAsJsonObject().has(key)) return def;
        return m.getAsJsonObject().get(key).getAsString();
    }

    /** The user's default card (isFuncCard "0"), else the first bound one, else null (as CardRoutes). */
    private static Store.Card defaultCard(Req r, Store.User u) {
        List<Store.Card> cards = r.store.cardsOf(u.userId);
        for (Store.Card c : cards) if ("0".equals(c.isFuncCard)) return c;
        return cards.isEmpty() ? null : cards.get(0);
    }

    /**
     * A query period of days [start, end] as "yyyy-MM-dd". queryType "01" a year ("yyyy"), "02" a month
     * ("yyyy-MM", this month when empty), "03" the days start..end (end empty: the day start); without a
     * queryType the form of the dates decides (none: everything).
     */
    static final class Period {
        final String start;
        final String from;
        final String to;

        private Period(String start, String from, String to) {
            this.start = start;
            this.from = from;
            this.to = to;
        }

        static Period of(String queryType, String start, String end) {
            if ("02".equals(queryType) && start.isEmpty()) {
                start = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
            }
            if (start.isEmpty()) return new Period("", "", "\uffff");
            if ("01".equals(queryType) || start.length() == 4) return new Period(start, start + "-01-01", start + "-12-31");
            if ("02".equals(queryType) || start.length() == 7) return new Period(start.substring(0, 7), start.substring(0, 7) + "-01", start.substring(0, 7) + "-31");
            String last = end.isEmpty() ? start : end;
            if (last.compareTo(start) < 0) throw new Fail("102301", "结束日期不能早于开始日期");
            return new Period(start, start, last);
        }

        /** Whether the date-time "yyyy-MM-dd HH:mm:ss" falls on a day of the period. */
        boolean contains(String dateTime) {
            String d = dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
            return d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
        }
    }
}
