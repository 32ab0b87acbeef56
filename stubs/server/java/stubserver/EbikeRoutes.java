// Backend stand-in (test side): the electric-bike codes F100-F125 and the picture upload BT05.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Electric bikes. Seed sections: "ebikeServices" (service areas: polygon pointList [[lng,lat]...] and
 * the price rules), "ebikeParkings" (return points as polygons), "ebikes" (bikes with battery, range,
 * position, state free/riding/fault, helmetLocked, aligned = the camera sees the stop line), "ebikeParts"
 * (parts for fault reports), "ebikeRiders" (userId, electricPin, izAuth), "ebikeRides" (rides and their
 * orders), "ebikeRepairs" (fault reports).
 * A ride: F102 opens it (ridingState "2"; the helmet stays in its lock until F101 opens it), F105/F116 lock and unlock it for a while ("3"/"2"), F107 checks
 * the return (helmet locked, bike inside a parking and square to its line), F109 ends it and prices it
 * (izPaid "3" to pay, "4" paid), F117 pays it from the user's citizen-card balance (orderState "00",
 * or "02" when the balance is short: the order stays unpaid).
 */
final class EbikeRoutes {

    void register(Map<String, Route> t) {
        t.put("F111", new Route() { public Reply handle(Req r) { return pin(r); } });
        t.put("F115", new Route() { public Reply handle(Req r) { return bind(r); } });
        t.put("F119", new Route() { public Reply handle(Req r) { return userState(r); } });
        t.put("F112", new Route() { public Reply handle(Req r) { return authorise(r); } });
        t.put("F124", new Route() { public Reply handle(Req r) { return serviceArea(r); } });
        t.put("F121", new Route() { public Reply handle(Req r) { return nearbyBikes(r); } });
        t.put("F110", new Route() { public Reply handle(Req r) { return serviceList(r); } });
        t.put("F120", new Route() { public Reply handle(Req r) { return parkings(r); } });
        t.put("F100", new Route() { public Reply handle(Req r) { return bikeInfo(r); } });
        t.put("F123", new Route() { public Reply handle(Req r) { return priceRules(r); } });
        t.put("F102", new Route() { public Reply handle(Req r) { return unlock(r); } });
        t.put("F103", new Route() { public Reply handle(Req r) { return rideState(r); } });
        t.put("F104", new Route() { public Reply handle(Req r) { return tempLockCheck(r); } });
        t.put("F105", new Route() { public Reply handle(Req r) { return tempLock(r); } });
        t.put("F116", new Route() { public Reply handle(Req r) { return tempUnlock(r); } });
        t.put("F122", new Route() { public Reply handle(Req r) { return findBike(r); } });
        t.put("F101", new Route() { public Reply handle(Req r) { return helmet(r); } });
        t.put("F107", new Route() { public Reply handle(Req r) { return returnCheck(r); } });
        t.put("F108", new Route() { public Reply handle(Req r) { return partCheck(r); } });
        t.put("F109", new Route() { public Reply handle(Req r) { return lockAndEnd(r); } });
        t.put("F118", new Route() { public Reply handle(Req r) { return orderToSettle(r); } });
        t.put("F117", new Route() { public Reply handle(Req r) { return pay(r); } });
        t.put("F113", new Route() { public Reply handle(Req r) { return trips(r); } });
        t.put("F125", new Route() { public Reply handle(Req r) { return parts(r); } });
        t.put("BT05", new Route() { public Reply handle(Req r) { return upload(r); } });
        t.put("F114", new Route() { public Reply handle(Req r) { return report(r); } });
        // The body's trcode must name the code posted to, as the real host checks.
        for (final String code : new String[]{"F100", "F101", "F102", "F103", "F104", "F105", "F107", "F108", "F109", "F110",
                "F111", "F112", "F113", "F114", "F115", "F116", "F117", "F118", "F119", "F120", "F121", "F122", "F123", "F124",
                "F125", "BT05"}) {
            final Route route = t.get(code);
            t.put(code, new Route() {
                public Reply handle(Req r) throws Exception {
                    if (r.has("trcode") && !code.equals(r.get("trcode"))) throw new Fail("999995", "交易码与请求地址不符");
                    return route.handle(r);
                }
            });
        }
    }

    // ---- rider ----

    /** F111Responly: the session user's electricPin (created on first use), isRegist "1". */
    private Reply pin(Req r) {
        Store.User u = r.requireUser();
        synchronized (r.store) {
            JsonObject rider = r.store.find("ebikeRiders", "userId", String.valueOf(u.userId));
            if (rider == null) {
                rider = new JsonObject();
                rider.addProperty("userId", String.valueOf(u.userId));
                rider.addProperty("electricPin", "EP" + u.userId + Crypto.randomDigits(6));
                rider.addProperty("izAuth", false);
                r.store.table("ebikeRiders").add(rider);
            }
            return Reply.ok("查询成功").put("electricPin", str(rider, "electricPin")).put("isRegist", "1");
        }
    }

    /** The rider of electricPin; it must be the session user's. */
    private static JsonObject rider(Req r) {
        Store.User u = r.requireUser();
        JsonObject rider = r.store.find("ebikeRiders", "electricPin", r.need("electricPin", "缺少用户标识"));
        if (rider == null || !str(rider, "userId").equals(String.valueOf(u.userId))) {
            throw new Fail("200005", "用户标识无效，请重新进入"); // a code the app answers with "re-enter the service"
        }
        return rider;
    }

    private static JsonObject authorisedRider(Req r) {
        JsonObject rider = rider(r);
        if (!rider.has("izAuth") || !rider.get("izAuth").getAsBoolean()) throw new Fail("110101", "请先开通电单车服务");
        return rider;
    }

    /** F115: binds the terminal (termId) and the position to the rider. */
    private Reply bind(Req r) {
        JsonObject rider = rider(r);
        synchronized (r.store) {
            rider.addProperty("termId", r.get("termId"));
            rider.addProperty("lat", r.get("lat"));
            rider.addProperty("lng", r.get("lng"));
        }
        return Reply.ok("绑定成功");
    }

    /** F119Responly: data {izNeedAuth, izAuth, payState ("7": an order to pay), ridingState ("6" riding, "5" locked for a while, "3" may ride), serviceId}, isAgeNomal. */
    private Reply userState(Req r) {
        JsonObject rider = rider(r);
        Store.User u = r.requireUser();
        boolean auth = rider.has("izAuth") && rider.get("izAuth").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("izAuth", auth);
        data.addProperty("izNeedAuth", !auth);
        JsonObject open = openRide(r, u);
        JsonObject unpaid = unpaidOrder(r, u);
        if (open != null) {
            data.addProperty("ridingState", "3".equals(str(open, "ridingState")) ? "5" : "6");
            data.addProperty("serviceId", str(open, "serviceId"));
        } else if (unpaid != null) {
            data.addProperty("payState", "7");
            data.addProperty("ridingState", "0");
            data.addProperty("serviceId", str(unpaid, "serviceId"));
        } else {
            data.addProperty("ridingState", "3");
        }
        return Reply.ok("查询成功").put("data", data).put("isAgeNomal", ageNormal(u) ? "true" : "false");
    }

    /** Riders must be 15 to 70 years old (from the verified certNo). */
    private static boolean ageNormal(Store.User u) {
        if (u.certNo == null || u.certNo.length() < 14 || !"0".equals(u.verifyFlag)) return false;
        int year;
        try {
            year = Integer.parseInt(u.certNo.substring(6, 10));
        } catch (NumberFormatException e) {
            return false;
        }
        int age = Integer.parseInt(Store.today().substring(0, 4)) - year;
        return age >= 15 && age <= 70;
    }

    /** F112: opens the service for the rider (verified real name, age 15-70). */
    private Reply authorise(Req r) {
        JsonObject rider = rider(r);
        Store.User u = r.requireUser();
        if (!"0".equals(u.verifyFlag)) throw new Fail("110102", "请先完成实名认证");
        if (!ageNormal(u)) throw new Fail("110103", "使用公共自行车功能年龄为15周岁~70周岁");
        synchronized (r.store) {
            rider.addProperty("izAuth", true);
        }
        return Reply.ok("开通成功");
    }

    // ---- map ----

    /** F124Responly: data {id} of the service area holding lat/lng. */
    private Reply serviceArea(Req r) {
        JsonObject s = serviceAt(r, num(r.need("lat", "缺少定位信息")), num(r.need("lng", "缺少定位信息")));
        if (s == null) throw new Fail("110201", "当前位置不在服务区内");
        JsonObject data = new JsonObject();
        data.addProperty("id", str(s, "id"));
        return Reply.ok("查询成功").put("data", data);
    }

    /** F121Responly: free bikes of serviceId [{lat, lng, restBattery, restMileage}], within radius metres of lat/lng when given. */
    private Reply nearbyBikes(Req r) {
        String serviceId = r.need("serviceId", "缺少服务区");
        double radius = r.has("radius") ? num(r.get("radius")) : -1;
        JsonArray data = new JsonArray();
        synchronized (r.store) {
            for (JsonElement e : r.store.table("ebikes")) {
                JsonObject b = e.getAsJsonObject();
                if (!serviceId.equals(str(b, "serviceId")) || !"free".equals(str(b, "state"))) continue;
                if (radius > 0 && r.has("lat") && r.has("lng")
                        && metres(num(r.get("lat")), num(r.get("lng")), num(str(b, "lat")), num(str(b, "lng"))) > radius) continue;
                JsonObject o = new JsonObject();
                o.addProperty("lat", num(str(b, "lat")));
                o.addProperty("lng", num(str(b, "lng")));
                o.addProperty("restBattery", num(str(b, "restBattery")));
                o.addProperty("restMileage", str(b, "restMileage"));
                data.add(o);
            }
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** F110Responly: data [{id}] of the service areas. */
    private Reply serviceList(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("ebikeServices")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(e.getAsJsonObject(), "id"));
            data.add(o);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** F120Responly: data {parkings [{pointList [[lng,lat]...], centerLat, centerLng, serviceId, name}]} of serviceId. */
    private Reply parkings(Req r) {
        String serviceId = r.need("serviceId", "缺少服务区");
        if (r.store.find("ebikeServices", "id", serviceId) == null) throw new Fail("110202", "服务区不存在");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.table("ebikeParkings")) {
            JsonObject p = e.getAsJsonObject();
            if (!serviceId.equals(str(p, "serviceId"))) continue;
            JsonObject o = new JsonObject();
            o.add("pointList", p.get("pointList"));
            o.addProperty("centerLat", str(p, "centerLat"));
            o.addProperty("centerLng", str(p, "centerLng"));
            o.addProperty("serviceId", serviceId);
            o.addProperty("name", str(p, "name"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("parkings", list);
        return Reply.ok("查询成功").put("data", data);
    }

    // ---- bike and price ----

    /** F100Resopnly: data {errType ("1" usable), carId, restMileage, serviceId, msg, lat, lng, imei}. */
    private Reply bikeInfo(Req r) {
        rider(r);
        JsonObject b = bike(r, r.need("bikeNo", "请输入车辆编号"));
        JsonObject data = new JsonObject();
        String state = str(b, "state");
        data.addProperty("errType", "free".equals(state) ? "1" : "riding".equals(state) ? "3" : "2");
        if ("riding".equals(state)) data.addProperty("msg", "车辆使用中，请换一辆车");
        else if (!"free".equals(state)) data.addProperty("msg", str(b, "faultMsg").length() > 0 ? str(b, "faultMsg") : "车辆暂不可用");
        data.addProperty("carId", str(b, "carId"));
        data.addProperty("restMileage", str(b, "restMileage"));
        data.addProperty("serviceId", str(b, "serviceId"));
        data.addProperty("lat", str(b, "lat"));
        data.addProperty("lng", str(b, "lng"));
        data.addProperty("imei", str(b, "imei"));
        return Reply.ok("查询成功").put("data", data);
    }

    /** F123Responly: data = the price rules of serviceId (or of the area holding lat/lng). */
    private Reply priceRules(Req r) {
        JsonObject s = r.has("serviceId") ? r.store.find("ebikeServices", "id", r.get("serviceId")) : null;
        if (s == null && r.has("lat") && r.has("lng")) s = serviceAt(r, num(r.get("lat")), num(r.get("lng")));
        if (s == null) throw new Fail("110201", "当前位置不在服务区内");
        return Reply.ok("查询成功").put("data", s.getAsJsonObject("price"));
    }

    // ---- ride ----

    /** F102Responly: opens a ride on bikeNo: data {carId, orderId, rideTime, lat, lng, restBattery, restMileage, costFee, rideDistance}. */
    private Reply unlock(Req r) {
        JsonObject rider = authorisedRider(r);
        Store.User u = r.requireUser();
        synchronized (r.store) {
            if (openRide(r, u) != null) throw new Fail("110301", "您有进行中的行程");
            if (unpaidOrder(r, u) != null) throw new Fail("110302", "您有未支付的订单，请先支付");
            Store.Card card = payCard(r, u);
            if (card == null) throw new Fail("110303", "请先绑定市民卡");
            if (card.balance <= 0) throw new Fail("110304", "市民卡余额不足，请充值后再试");
            JsonObject b = bike(r, r.need("bikeNo", "缺少车辆编号"));
            if (!"free".equals(str(b, "state"))) throw new Fail("110305", "车辆暂不可用");
            b.addProperty("state", "riding");
            JsonObject ride = new JsonObject();
            ride.addProperty("id", "EB" + System.currentTimeMillis() + Crypto.randomDigits(3));
            ride.addProperty("userId", String.valueOf(u.userId));
            ride.addProperty("electricPin", str(rider, "electricPin"));
            ride.addProperty("carId", str(b, "carId"));
            ride.addProperty("serviceId", str(b, "serviceId"));
            ride.addProperty("startMillis", System.currentTimeMillis());
            ride.addProperty("startTime", Store.now());
            ride.addProperty("startLat", str(b, "lat"));
            ride.addProperty("startLng", str(b, "lng"));
            ride.addProperty("addressStart", place(r, num(str(b, "lat")), num(str(b, "lng"))));
            ride.addProperty("ridingState", "2");
            ride.addProperty("izPaid", "0");
            r.store.table("ebikeRides").add(ride);
            return Reply.ok("开锁成功").put("data", rideData(r, ride, b));
        }
    }

    /** F103Responly: the rider's open ride (ridingState "2" riding, "3" locked for a while), or ridingState "1" (rideTime "0"): none. */
    private Reply rideState(Req r) {
        rider(r);
        Store.User u = r.requireUser();
        synchronized (r.store) {
            JsonObject ride = openRide(r, u);
            if (ride == null) {
                JsonObject data = new JsonObject();
                data.addProperty("ridingState", "1");
                data.addProperty("rideTime", "0");
                return Reply.ok("无骑行订单").put("data", data);
            }
            JsonObject b = r.store.find("ebikes", "carId", str(ride, "carId"));
            JsonObject data = rideData(r, ride, b);
            data.addProperty("ridingState", str(ride, "ridingState"));
            data.addProperty("helmetPopup", "1");
            data.addProperty("helmetState", b.get("helmetLocked").getAsBoolean() ? "2" : "1");
            return Reply.ok("查询成功").put("data", data);
        }
    }

    /** F104Responly: may the ride be locked for a while: izMatch "true", or "false" with matchMsg "helmet" (the helmet is not locked). */
    private Reply tempLockCheck(Req r) {
        JsonObject ride = myRide(r);
        JsonObject b = r.store.find("ebikes", "carId", str(ride, "carId"));
        if (!"2".equals(str(ride, "ridingState"))) throw new Fail("110306", "车辆已临时锁车");
        boolean helmet = b.get("helmetLocked").getAsBoolean();
        return Reply.ok("查询成功").put("izMatch", helmet ? "true" : "false").put("matchMsg", helmet ? "" : "helmet");
    }

    /** F105: locks the bike for a while (the ride goes on). */
    private Reply tempLock(Req r) {
        JsonObject ride = myRide(r);
        synchronized (r.store) {
            if (!"2".equals(str(ride, "ridingState"))) throw new Fail("110306", "车辆已临时锁车");
            if (!r.store.find("ebikes", "carId", str(ride, "carId")).get("helmetLocked").getAsBoolean()) {
                throw new Fail("110307", "请锁好头盔再进行临时锁车");
            }
            ride.addProperty("ridingState", "3");
        }
        return Reply.ok("临时锁车成功");
    }

    /** F116: unlocks a bike locked for a while. */
    private Reply tempUnlock(Req r) {
        JsonObject ride = myRide(r);
        synchronized (r.store) {
            if (!"3".equals(str(ride, "ridingState"))) throw new Fail("110308", "车辆未临时锁车");
            ride.addProperty("ridingState", "2");
        }
        return Reply.ok("开锁成功");
    }

    /** F122: the bike of imei rings. */
    private Reply findBike(Req r) {
        JsonObject b = r.store.find("ebikes", "imei", r.need("imei", "缺少车辆信息"));
        if (b == null) throw new Fail("110002", "车辆不存在");
        // Here ringing is only counted: the store counter named "F122:" plus the carId goes up by
        // one, and nothing is sent to any bike, whereas a real service would have to signal the
        // bike itself to make it ring.
        r.store.increment("F122:" + str(b, "carId"));
        return Reply.ok("车辆已响铃，请留意铃声");
    }

    /** F101: opens the helmet lock of the rider's bike. */
    private Reply helmet(Req r) {
        JsonObject ride = myRide(r);
        synchronized (r.store) {
            r.store.find("ebikes", "carId", str(ride, "carId")).addProperty("helmetLocked", false);
        }
        return Reply.ok("头盔锁已打开");
    }

    /** F107Responly: returnType "1101" may return, "2251" helmet not locked, "2243" not square to a parking's stop line. */
    private Reply returnCheck(Req r) {
        JsonObject ride = myRide(r);
        JsonObject b = r.store.find("ebikes", "carId", str(ride, "carId"));
        String type;
        if (!b.get("helmetLocked").getAsBoolean()) type = "2251";
        else if (parkingAt(r, num(str(b, "lat")), num(str(b, "lng"))) == null || !b.get("aligned").getAsBoolean()) type = "2243";
        else type = "1101";
        return Reply.ok("查询成功").put("returnType", type);
    }

    /** F108Responly: does the part (partNames "helmet" or "camera") see the return done right: izMatch "1"/"0", partName. */
    private Reply partCheck(Req r) {
        JsonObject ride = myRide(r);
        JsonObject b = r.store.find("ebikes", "carId", str(ride, "carId"));
        String part = r.need("partNames", "缺少部件");
        boolean ok;
        if ("helmet".equals(part)) ok = b.get("helmetLocked").getAsBoolean();
        else if ("camera".equals(part)) ok = b.get("aligned").getAsBoolean() && parkingAt(r, num(str(b, "lat")), num(str(b, "lng"))) != null;
        else throw new Fail("110309", "部件不存在");
        return Reply.ok("查询成功").put("izMatch", ok ? "1" : "0").put("partName", part);
    }

    /** F109Responly: locks the bike and ends the ride: data {orderState "3" (to pay) or "4" (nothing to pay)}. */
    private Reply lockAndEnd(Req r) {
        JsonObject ride = myRide(r);
        synchronized (r.store) {
            JsonObject b = r.store.find("ebikes", "carId", str(ride, "carId"));
            if (!"1101".equals(str(returnCheck(r).json(), "returnType"))) throw new Fail("110310", "请按还车规范停放车辆");
            long millis = System.currentTimeMillis() - ride.get("startMillis").getAsLong();
            long mile = Math.round(distance(ride, b));
            long cost = cost(r, ride, millis, mile);
            ride.addProperty("ridingState", "end");
            ride.addProperty("endTime", Store.now());
            ride.addProperty("addressEnd", place(r, num(str(b, "lat")), num(str(b, "lng"))));
            ride.addProperty("ridingTime", String.valueOf(millis));
            ride.addProperty("mile", String.valueOf(mile));
            ride.addProperty("payCost", String.valueOf(cost));
            ride.addProperty("izPaid", cost > 0 ? "3" : "4");
            b.addProperty("state", "free");
            JsonObject data = new JsonObject();
            data.addProperty("orderState", cost > 0 ? "3" : "4");
            return Reply.ok("关锁成功").put("data", data);
        }
    }

    /** F118Responly: the rider's latest ended order: data {izPaid ("3" to pay, "4" paid), carId, id, payCost, serviceId, ridingTime, mile}. */
    private Reply orderToSettle(Req r) {
        rider(r);
        Store.User u = r.requireUser();
        JsonObject order = unpaidOrder(r, u);
        if (order == null) {
            for (JsonObject o : orders(r, u)) {
                order = o;
                break;
            }
        }
        if (order == null) throw new Fail("110311", "暂无订单");
        return Reply.ok("查询成功").put("data", orderData(order));
    }

    /** F117Responly: pays orderId from the user's citizen-card balance: orderState "00" paid, "02" balance short. */
    private Reply pay(Req r) {
        rider(r);
        Store.User u = r.requireUser();
        synchronized (r.store) {
            JsonObject order = r.store.find("ebikeRides", "id", r.need("orderId", "缺少订单号"));
            if (order == null || !str(order, "userId").equals(String.valueOf(u.userId)) || !order.has("payCost")) {
                throw new Fail("110312", "订单不存在");
            }
            if ("4".equals(str(order, "izPaid"))) return Reply.ok("订单已支付").put("orderState", "00");
            long cost = (long) num(str(order, "payCost"));
            Store.Card card = payCard(r, u);
            if (card == null || card.balance < cost) return Reply.ok("余额不足").put("orderState", "02");
            card.balance -= cost;
            CodeRoutes.record(r.store, card, "02", "电动自行车", false, cost, "06", "电动自行车");
            order.addProperty("izPaid", "4");
            order.addProperty("payCard", card.cardNo);
            order.addProperty("payTime", Store.now());
            return Reply.ok("支付成功").put("orderState", "00");
        }
    }

    /** F113Responly: the rider's ended orders, newest first, paged (pageNum, pageSize). */
    private Reply trips(Req r) {
        rider(r);
        Store.User u = r.requireUser();
        List<JsonObject> list = orders(r, u);
        int size = (int) num(r.get("pageSize"));
        int page = (int) num(r.get("pageNum"));
        int from = size > 0 && page > 0 ? Math.min(list.size(), (page - 1) * size) : 0;
        int to = size > 0 && page > 0 ? Math.min(list.size(), from + size) : list.size();
        JsonArray data = new JsonArray();
        for (JsonObject o : list.subList(from, to)) {
            JsonObject d = orderData(o);
            d.addProperty("addressStart", str(o, "addressStart"));
            d.addProperty("addressEnd", str(o, "addressEnd"));
            d.addProperty("startTime", str(o, "startTime"));
            d.addProperty("endTime", str(o, "endTime"));
            data.add(d);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    // ---- faults ----

    /** F125Responly: data [{content, id, type}] of the parts. */
    private Reply parts(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("ebikeParts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("content", str(p, "content"));
            o.addProperty("id", str(p, "id"));
            o.addProperty("type", str(p, "type"));
            data.add(o);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** BT05Responly: stores the base64 image (files = folder) and answers prePath + imgPath, its address. */
    private Reply upload(Req r) {
        r.requireUser();
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(r.need("image", "请选择图片"));
        } catch (IllegalArgumentException e) {
            throw new Fail("100401", "图片格式错误");
        }
        if (img.length == 0) throw new Fail("100401", "图片格式错误");
        String folder = r.has("files") ? r.get("files").replaceAll("[^A-Za-z0-9_-]", "") : "img";
        String imgPath;
        synchronized (r.store) {
            imgPath = folder + "/" + System.currentTimeMillis() + "-" + r.store.increment("BT05") + ".jpg";
            r.store.files.put("/upload/" + imgPath, img);
        }
        return Reply.ok("上传成功").put("prePath", r.link("/upload/")).put("imgPath", imgPath);
    }

    /** F114: records a fault report (bikeNo, repairPart "id,id,", reportPhoto "url,url,", reportDesc, position). */
    private Reply report(Req r) {
        JsonObject rider = rider(r);
        JsonObject b = bike(r, r.need("bikeNo", "请输入车辆编码"));
        JsonArray partIds = new JsonArray();
        for (String id : r.need("repairPart", "请选择报修部件").split(",")) {
            if (id.trim().length() == 0) continue;
            if (r.store.find("ebikeParts", "id", id.trim()) == null) throw new Fail("110502", "报修部件不存在");
            partIds.add(id.trim());
        }
        JsonArray photos = new JsonArray();
        String uploads = r.link("/upload/");
        for (String url : r.need("reportPhoto", "请上传问题照片").split(",")) {
            if (url.trim().length() == 0) continue;
            String path = url.trim().startsWith(uploads) ? "/upload/" + url.trim().substring(uploads.length()) : url.trim();
            synchronized (r.store) {
                if (!r.store.files.containsKey(path)) throw new Fail("110503", "照片未上传");
            }
            photos.add(url.trim());
        }
        if (partIds.size() == 0 || photos.size() == 0) throw new Fail("110504", "请选择报修部件并上传照片");
        JsonObject rep = new JsonObject();
        rep.addProperty("userId", str(rider, "userId"));
        rep.addProperty("bikeNo", str(b, "carId"));
        rep.addProperty("serviceId", r.get("serviceId"));
        rep.addProperty("imei", r.get("imei"));
        rep.addProperty("lat", r.get("lat"));
        rep.addProperty("lng", r.get("lng"));
        rep.add("parts", partIds);
        rep.add("photos", photos);
        rep.addProperty("reportDesc", r.get("reportDesc"));
        rep.addProperty("time", Store.now());
        synchronized (r.store) {
            r.store.table("ebikeRepairs").add(rep);
        }
        return Reply.ok("报修成功，感谢您的反馈");
    }

    // ---- helpers ----

    private static JsonObject bike(Req r, String carId) {
        JsonObject b = r.store.find("ebikes", "carId", carId);
        if (b == null) throw new Fail("110002", "车辆不存在");
        return b;
    }

    /** The session rider's open ride, which must be on bikeNo when one is given. */
    private static JsonObject myRide(Req r) {
        rider(r);
        JsonObject ride = openRide(r, r.requireUser());
        if (ride == null) throw new Fail("110313", "暂无骑行中的订单");
        if (r.has("bikeNo") && !r.get("bikeNo").equals(str(ride, "carId"))) throw new Fail("110314", "车辆编号与骑行订单不符");
        if (r.has("orderId") && !r.get("orderId").equals(str(ride, "id"))) throw new Fail("110315", "订单号与骑行订单不符");
        return ride;
    }

    private static JsonObject openRide(Req r, Store.User u) {
        synchronized (r.store) {
            for (JsonElement e : r.store.table("ebikeRides")) {
                JsonObject o = e.getAsJsonObject();
                String s = str(o, "ridingState");
                if (str(o, "userId").equals(String.valueOf(u.userId)) && ("2".equals(s) || "3".equals(s))) return o;
            }
        }
        return null;
    }

    private static JsonObject unpaidOrder(Req r, Store.User u) {
        for (JsonObject o : orders(r, u)) if ("3".equals(str(o, "izPaid"))) return o;
        return null;
    }

    /** The user's ended rides, newest first. */
    private static List<JsonObject> orders(Req r, Store.User u) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        synchronized (r.store) {
            for (JsonElement e : r.store.table("ebikeRides")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "userId").equals(String.valueOf(u.userId)) && "end".equals(str(o, "ridingState"))) list.add(o);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("startMillis").getAsLong(), a.get("startMillis").getAsLong());
            }
        });
        return list;
    }

    private static JsonObject orderData(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"izPaid", "carId", "id", "payCost", "serviceId", "ridingTime", "mile"}) d.addProperty(f, str(o, f));
        return d;
    }

    private static JsonObject rideData(Req r, JsonObject ride, JsonObject b) {
        long millis = System.currentTimeMillis() - ride.get("startMillis").getAsLong();
        long mile = Math.round(distance(ride, b));
        JsonObject d = new JsonObject();
        d.addProperty("carId", str(b, "carId"));
        d.addProperty("orderId", str(ride, "id"));
        d.addProperty("rideTime", String.valueOf(millis));
        d.addProperty("lat", str(b, "lat"));
        d.addProperty("lng", str(b, "lng"));
        d.addProperty("restBattery", String.valueOf((int) num(str(b, "restBattery"))));
        d.addProperty("restMileage", str(b, "restMileage"));
        d.addProperty("costFee", String.valueOf(cost(r, ride, millis, mile)));
        d.addProperty("rideDistance", String.valueOf(mile));
        d.addProperty("imei", str(b, "imei"));
        return d;
    }

    /**
     * The price of a ride in fen: free within freeTime; else startingPrice for startingTime and startingDistance,
     * plus timeOutCostPerMin per started timeUnit beyond, plus overDistanceCostPerMter per started km beyond;
     * at most mostMoneyOneday.
     */
    private static long cost(Req r, JsonObject ride, long millis, long mile) {
        JsonObject s = r.store.find("ebikeServices", "id", str(ride, "serviceId"));
        JsonObject p = s.getAsJsonObject("price");
        if (millis <= p.get("freeTime").getAsLong()) return 0;
        long cost = p.get("startingPrice").getAsLong();
        long overTime = millis - p.get("startingTime").getAsLong();
        if (overTime > 0) {
            long unit = p.get("timeUnit").getAsLong();
            cost += ((overTime + unit - 1) / unit) * p.get("timeOutCostPerMin").getAsLong();
        }
        long overDistance = mile - p.get("startingDistance").getAsLong();
        if (overDistance > 0) cost += ((overDistance + 999) / 1000) * p.get("overDistanceCostPerMter").getAsLong();
        return Math.min(cost, p.get("mostMoneyOneday").getAsLong());
    }

    private static double distance(JsonObject ride, JsonObject b) {
        return metres(num(str(ride, "startLat")), num(str(ride, "startLng")), num(str(b, "lat")), num(str(b, "lng")));
    }

    /** The card rides are paid from: the user's citizen card (type "01"), else the function card. */
    private static Store.Card payCard(Req r, Store.User u) {
        Store.Card fallback = null;
        for (Store.Card c : r.store.cardsOf(u.userId)) {
            if ("01".equals(c.cardType)) return c;
            if (fallback == null && "1".equals(c.isFuncCard)) fallback = c;
        }
        return fallback;
    }

    private static JsonObject serviceAt(Req r, double lat, double lng) {
        for (JsonElement e : r.store.table("ebikeServices")) {
            JsonObject s = e.getAsJsonObject();
            if (inside(s.getAsJsonArray("pointList"), lat, lng)) return s;
        }
        return null;
    }

    private static JsonObject parkingAt(Req r, double lat, double lng) {
        for (JsonElement e : r.store.table("ebikeParkings")) {
            JsonObject p = e.getAsJsonObject();
            if (inside(p.getAsJsonArray("pointList"), lat, lng)) return p;
        }
        return null;
    }

    private static String place(Req r, double lat, double lng) {
        JsonObject p = parkingAt(r, lat, lng);
        return p != null ? str(p, "name") : String.format("%.5f,%.5f", lat, lng);
    }

    /** Point in polygon (points [lng, lat]), by ray casting. */
    private static boolean inside(JsonArray polygon, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).getAsJsonArray().get(0).getAsDouble(), yi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = polygon.get(j).getAsJsonArray().get(0).getAsDouble(), yj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String name) {
        return HomeRoutes.str(o, name);
    }
}
