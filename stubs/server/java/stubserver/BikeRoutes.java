// Backend stand-in (test side): public bikes (sites, lock QR rent, temporary lock, return, bills), parking
// meters and the green-travel ranking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Public-bike codes and their seed sections:
 * <ul>
 * <li>"bikeSites" [{siteNo, siteName, lat, lng, capacity}]: docking sites; free bikes are the bikes docked there
 * and not in an open rent, free places the rest of the capacity.</li>
 * <li>"bikes" [{bikeNo, lockNo, siteNo, lock}]: siteNo "" while ridden; lock "ok", or "fault" (the lock never
 * opens).</li>
 * <li>"bikeRents" [{rentNo, userId, bikeNo, cardNo, rentState, startMillis, endMillis, minutes, trAmt,
 * notified}]: rentState "0" lock commanded open, "1" riding, "5" temporarily locked, "2" returned, "9" the lock
 * did not open. In the seed a rent may give minutesAgo (start) and rideMinutes (a returned ride's length)
 * instead of the times. Amounts in fen, charged to the user's function card when the bike is returned.</li>
 * <li>"bikeRules" {minBalance, freeMinutes, unitMinutes, unitFee}: renting needs minBalance on the card; a
 * ride is free for freeMinutes, then unitFee per started unitMinutes.</li>
 * <li>"meterSites" [{siteName, lat, lng, availparking}]: parking-meter places.</li>
 * <li>"greenPoints" [{certNo, name, greenPoints, greenIcon}]: green-travel points of residents.</li>
 * </ul>
 * The lock is a device: the stand-in answers its report of a command at the next F014, and a test reports
 * what happens at the bike itself (temporary lock, docking) with {@link #lockBike} and {@link #dockBike}.
 */
public final class BikeRoutes {

    void register(Map<String, Route> t) {
        t.put("F012", new Route() { public Reply handle(Req r) { return sites(r, "bikeSites"); } });
        t.put("F017", new Route() { public Reply handle(Req r) { return sites(r, "meterSites"); } });
        t.put("F013", new Route() { public Reply handle(Req r) { return open(r); } });
        t.put("F014", new Route() { public Reply handle(Req r) { return verify(r); } });
        t.put("F016", new Route() { public Reply handle(Req r) { return continueRide(r); } });
        t.put("F015", new Route() { public Reply handle(Req r) { return bills(r); } });
        t.put("B001", new Route() { public Reply handle(Req r) { return greenRank(r); } });
    }

    // ---- sites (F012 bikes, F017 meters) ----

    /** BikeMapResponly: data [{siteName, distance (m), availbike, availparking, lat, lng}] nearest first, currPage, totalPage, rideinfodata. */
    private Reply sites(Req r, String table) {
        Store.User u = r.requireUser();
        final double lat = num(r.get("lat"));
        final double lng = num(r.get("lng"));
        String key = r.get("querySiteName");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table(table)) {
            JsonObject s = e.getAsJsonObject();
            if (key.length() > 0 && !str(s, "siteName").contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("siteName", str(s, "siteName"));
            o.addProperty("distance", Math.round(distance(lat, lng, num(str(s, "lat")), num(str(s, "lng")))));
            if ("bikeSites".equals(table)) {
                int free = freeBikes(r.store, str(s, "siteNo"));
                o.addProperty("availbike", free);
                o.addProperty("availparking", Math.max(0, (int) num(str(s, "capacity")) - docked(r.store, str(s, "siteNo"))));
            } else {
                o.addProperty("availparking", (int) num(str(s, "availparking")));
            }
            o.addProperty("lat", str(s, "lat"));
            o.addProperty("lng", str(s, "lng"));
            list.add(o);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong());
            }
        });
        int size = Math.max(1, (int) num(r.get("pageSize")));
        int page = Math.max(1, (int) num(r.get("pageNum")));
        int from = Math.min(list.size(), (page - 1) * size);
        JsonArray data = new JsonArray();
        for (JsonObject o : list.subList(from, Math.min(list.size(), from + size))) data.add(o);
        Reply reply = Reply.ok("查询成功").put("data", data).put("currPage", page)
                .put("totalPage", (list.size() + size - 1) / size);
        if ("bikeSites".equals(table)) reply.put("rideinfodata", rideInfo(r, u));
        return reply;
    }

    /**
     * The ride the map shows: the rent named by rentNo, else the user's open rent, else a return the user has
     * not been told of yet. A return ("2") is reported once.
     */
    private JsonObject rideInfo(Req r, Store.User u) {
        JsonObject rent = null;
        if (r.has("rentNo")) rent = rentOf(r.store, u, r.get("rentNo"));
        if (rent == null) rent = openRent(r.store, u.userId);
        if (rent == null) {
            for (JsonElement e : r.store.table("bikeRents")) {
                JsonObject o = e.getAsJsonObject();
                if (owner(o) == u.userId && "2".equals(str(o, "rentState")) && !"true".equals(str(o, "notified"))) rent = o;
            }
        }
        JsonObject ride = new JsonObject();
        if (rent == null) return ride;
        String state = str(rent, "rentState");
        ride.addProperty("rentState", state);
        ride.addProperty("rentNo", str(rent, "rentNo"));
        ride.addProperty("minutes", minutes(rent) + "分钟");
        ride.addProperty("trAmt", String.valueOf((long) num(str(rent, "trAmt"))));
        if ("2".equals(state)) rent.addProperty("notified", "true");
        return ride;
    }

    // ---- rent: F013 open, F014 verify, F016 continue ----

    /** OpenLockResponly: rentNo of the new rent (state "0": the lock is told to open). */
    private Reply open(Req r) {
        Store.User u = r.requireUser();
        String bikeNo = r.need("bikeNo", "请扫描车辆二维码");
        if (openRent(r.store, u.userId) != null) throw new Fail("110101", "您有车辆未归还，请先归还再租用！");
        JsonObject bike = bike(r.store, bikeNo);
        if (bike == null) throw new Fail("999992", "租车失败:车辆不存在");
        if (str(bike, "siteNo").length() == 0 || rentOfBike(r.store, str(bike, "bikeNo")) != null) {
            throw new Fail("999992", "租车失败:该车已租用");
        }
        Store.Card card = functionCard(r.store, u.userId);
        if (card == null) throw new Fail("110104", "请先绑定市民卡");
        if (card.balance < rule(r.store, "minBalance", 200)) throw new Fail("110102", "账户余额不足！");
        JsonObject rent = new JsonObject();
        rent.addProperty("rentNo", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + (r.store.table("bikeRents").size() + 1));
        rent.addProperty("userId", u.userId);
        rent.addProperty("bikeNo", str(bike, "bikeNo"));
        rent.addProperty("cardNo", card.cardNo);
        rent.addProperty("rentState", "0");
        rent.addProperty("startMillis", System.currentTimeMillis());
        r.store.table("bikeRents").add(rent);
        return Reply.ok("开锁指令已发送").put("rentNo", str(rent, "rentNo")).put("rentState", "0");
    }

    /** OpenLockResponly: rentState after the lock's report ("1" open and riding, "9" the lock did not open). */
    private Reply verify(Req r) {
        Store.User u = r.requireUser();
        JsonObject rent = rentOf(r.store, u, r.need("rentNo", "缺少租车流水号"));
        if (rent == null) throw new Fail("110105", "租车记录不存在");
        if ("0".equals(str(rent, "rentState"))) {
            JsonObject bike = bike(r.store, str(rent, "bikeNo"));
            if (bike != null && "ok".equals(str(bike, "lock"))) {
                rent.addProperty("rentState", "1");
                bike.addProperty("siteNo", "");
            } else {
                rent.addProperty("rentState", "9");
                rent.addProperty("endMillis", System.currentTimeMillis());
            }
        }
        return Reply.ok("查询成功").put("rentNo", str(rent, "rentNo")).put("rentState", str(rent, "rentState"));
    }

    /** OpenLockResponly: rentNo; a temporarily locked bike's lock is told to open (the ride goes on). */
    private Reply continueRide(Req r) {
        Store.User u = r.requireUser();
        JsonObject rent = rentOf(r.store, u, r.need("rentNo", "缺少租车流水号"));
        JsonObject bike = rent == null ? null : bike(r.store, str(rent, "bikeNo"));
        if (rent == null || !"5".equals(str(rent, "rentState")) || bike == null || !"ok".equals(str(bike, "lock"))) {
            throw new Fail("110103", "临时锁车开锁失败");
        }
        rent.addProperty("rentState", "0");
        return Reply.ok("开锁指令已发送").put("rentNo", str(rent, "rentNo")).put("rentState", "0");
    }

    // ---- bills ----

    /**
     * BikeBillRespony: the user's returned rides, newest first: data [{bikeNo, minutes, payWay, payWayName,
     * startTime, trAmt}], currPage, totalPage, totalCount. startDate alone ("yyyy-MM") is a month; with
     * endDate the days from startDate to endDate ("yyyy-MM-dd").
     */
    private Reply bills(Req r) {
        Store.User u = r.requireUser();
        String start = r.get("startDate");
        String end = r.get("endDate");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<JsonObject> rides = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("bikeRents")) {
            JsonObject o = e.getAsJsonObject();
            if (owner(o) != u.userId || !"2".equals(str(o, "rentState"))) continue;
            String when = fmt.format(new Date(startMillis(o)));
            if (end.length() == 0 ? !when.startsWith(start)
                    : when.substring(0, 10).compareTo(start) < 0 || when.substring(0, 10).compareTo(end) > 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("bikeNo", str(o, "bikeNo"));
            b.addProperty("minutes", minutes(o) + "分钟");
            b.addProperty("payWay", "01");
            b.addProperty("payWayName", "市民卡");
            b.addProperty("startTime", when);
            b.addProperty("trAmt", String.valueOf((long) num(str(o, "trAmt"))));
            rides.add(b);
        }
        Collections.sort(rides, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "startTime").compareTo(str(a, "startTime"));
            }
        });
        int size = Math.max(1, (int) num(r.get("pageSize")));
        int page = Math.max(1, (int) num(r.get("pageNum")));
        int from = Math.min(rides.size(), (page - 1) * size);
        JsonArray data = new JsonArray();
        for (JsonObject o : rides.subList(from, Math.min(rides.size(), from + size))) data.add(o);
        return Reply.ok("查询成功").put("data", data).put("currPage", page)
                .put("totalPage", Math.max(1, (rides.size() + size - 1) / size)).put("totalCount", rides.size());
    }

    // ---- green-travel ranking ----

    /**
     * GreenRankResp: data [{certNo, name, greenRank, greenPoints, greenIcon}] by points, currPage, totalPage
     * (strings); name, userRank, greenPoints, userIcon of the user (one without points ranks after the list;
     * an unverified user: the masked phone and no rank).
     */
    private Reply greenRank(Req r) {
        Store.User u = r.requireUser();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("greenPoints")) all.add(e.getAsJsonObject());
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare((long) num(str(b, "greenPoints")), (long) num(str(a, "greenPoints")));
            }
        });
        int size = Math.max(1, (int) num(r.get("pageSize")));
        int page = Math.max(1, (int) num(r.get("pageNum")));
        int from = Math.min(all.size(), (page - 1) * size);
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject p = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("certNo", str(p, "certNo"));
            o.addProperty("name", str(p, "name"));
            o.addProperty("greenRank", String.valueOf(i + 1));
            o.addProperty("greenPoints", String.valueOf((long) num(str(p, "greenPoints"))));
            o.addProperty("greenIcon", r.link(str(p, "greenIcon")));
            data.add(o);
        }
        Reply reply = Reply.ok("查询成功").put("data", data).put("currPage", String.valueOf(page))
                .put("totalPage", String.valueOf(Math.max(1, (all.size() + size - 1) / size)))
                .put("userIcon", r.link(u.imgPath == null ? "" : u.imgPath));
        if (!"0".equals(u.verifyFlag) || u.certNo == null) {
            String phone = u.phone == null ? "" : u.phone;
            return reply.put("name", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone)
                    .put("userRank", "").put("greenPoints", "0");
        }
        int rank = 0;
        long points = 0;
        for (int i = 0; i < all.size(); i++) {
            if (u.certNo.equalsIgnoreCase(str(all.get(i), "certNo"))) {
                rank = i + 1;
                points = (long) num(str(all.get(i), "greenPoints"));
            }
        }
        return reply.put("name", u.name == null ? "" : u.name)
                .put("userRank", String.valueOf(rank == 0 ? all.size() + 1 : rank)).put("greenPoints", String.valueOf(points));
    }

    // ---- what happens at the bike (reported by the lock; tests call these) ----

    /** The rider locks the bike away from a site: a riding rent becomes temporarily locked ("5"). */
    public static void lockBike(Store store, String bikeNo) {
        synchronized (store) {
            JsonObject rent = rentOfBike(store, bikeNo);
            if (rent == null || !"1".equals(str(rent, "rentState"))) throw new IllegalStateException("bike not ridden: " + bikeNo);
            rent.addProperty("rentState", "5");
        }
    }

    /**
     * The bike is docked at a site: its rent is returned ("2"), the ride's fee (fen) is charged to the rent's
     * card and returned.
     */
    public static long dockBike(Store store, String bikeNo, String siteNo) {
        synchronized (store) {
            JsonObject rent = rentOfBike(store, bikeNo);
            if (rent == null || !("1".equals(str(rent, "rentState")) || "5".equals(str(rent, "rentState")))) {
                throw new IllegalStateException("bike not ridden: " + bikeNo);
            }
            rent.addProperty("endMillis", System.currentTimeMillis());
            long minutes = minutes(rent);
            long free = rule(store, "freeMinutes", 60);
            long unit = Math.max(1, rule(store, "unitMinutes", 60));
            long fee = minutes <= free ? 0 : (minutes - free + unit - 1) / unit * rule(store, "unitFee", 100);
            Store.Card card = store.cardByNo(str(rent, "cardNo"));
            if (card != null && fee > 0) {
                card.balance -= fee;
                CodeRoutes.record(store, card, "02", "公共自行车", false, fee, "06", "公共自行车");
            }
            rent.addProperty("trAmt", fee);
            rent.addProperty("rentState", "2");
            rent.addProperty("notified", "false");
            bike(store, bikeNo).addProperty("siteNo", siteNo);
            return fee;
        }
    }

    // ---- helpers ----

    private static JsonObject bike(Store store, String no) {
        for (JsonElement e : store.table("bikes")) {
            JsonObject b = e.getAsJsonObject();
            if (no.equals(str(b, "bikeNo")) || no.equals(str(b, "lockNo"))) return b;
        }
        return null;
    }

    private static boolean open(JsonObject rent) {
        String s = str(rent, "rentState");
        return "0".equals(s) || "1".equals(s) || "5".equals(s);
    }

    private static JsonObject openRent(Store store, int userId) {
        for (JsonElement e : store.table("bikeRents")) {
            JsonObject o = e.getAsJsonObject();
            if (owner(o) == userId && open(o)) return o;
        }
        return null;
    }

    private static JsonObject rentOfBike(Store store, String bikeNo) {
        for (JsonElement e : store.table("bikeRents")) {
            JsonObject o = e.getAsJsonObject();
            if (bikeNo.equals(str(o, "bikeNo")) && open(o)) return o;
        }
        return null;
    }

    private static JsonObject rentOf(Store store, Store.User u, String rentNo) {
        JsonObject o = store.find("bikeRents", "rentNo", rentNo);
        return o != null && owner(o) == u.userId ? o : null;
    }

    private static int owner(JsonObject rent) {
        return (int) num(str(rent, "userId"));
    }

    /** The card rides are charged to: the user's function card, else the first bound card. */
    private static Store.Card functionCard(Store store, int userId) {
        List<Store.Card> cards = store.cardsOf(userId);
        for (Store.Card c : cards) if ("1".equals(c.isFuncCard)) return c;
        return cards.isEmpty() ? null : cards.get(0);
    }

    private static long rule(Store store, String name, long def) {
        JsonElement e = store.object("bikeRules").get(name);
        return e == null ? def : e.getAsLong();
    }

    /** Start of the rent (a seeded rent's minutesAgo is fixed here on first use). */
    private static long startMillis(JsonObject rent) {
        if (!rent.has("startMillis")) {
            long now = System.currentTimeMillis();
            long start = now - (long) num(str(rent, "minutesAgo")) * 60000L;
            rent.addProperty("startMillis", start);
            if (rent.has("rideMinutes")) rent.addProperty("endMillis", start + (long) num(str(rent, "rideMinutes")) * 60000L);
        }
        return rent.get("startMillis").getAsLong();
    }

    /** Minutes ridden (started minutes), up to the end of the rent or now. */
    private static long minutes(JsonObject rent) {
        long start = startMillis(rent);
        long end = rent.has("endMillis") ? rent.get("endMillis").getAsLong() : System.currentTimeMillis();
        return Math.max(1, (end - start + 59999) / 60000);
    }

    private static int docked(Store store, String siteNo) {
        int n = 0;
        for (JsonElement e : store.table("bikes")) if (siteNo.equals(str(e.getAsJsonObject(), "siteNo"))) n++;
        return n;
    }

    private static int freeBikes(Store store, String siteNo) {
        int n = 0;
        for (JsonElement e : store.table("bikes")) {
            JsonObject b = e.getAsJsonObject();
            if (siteNo.equals(str(b, "siteNo")) && rentOfBike(store, str(b, "bikeNo")) == null) n++;
        }
        return n;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
