// Backend stand-in (test side): codes of the "My" tab and the screens it opens (certificates, feedback, address, FAQ, service outlets, clock-in, invite).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * "My" tab codes. Certificates (seed "certs") are the codes a user can make the default one
 * (shown by the centre button through U005 funcCode/funcState/jumpUrl); special "1" ones cannot
 * be made the default. Outlets (seed "outlets", "outletRegions", "outletTypes") are searched by
 * name, region and business type, nearest first when the app sends a position.
 */
public final class MyRoutes {

    void register(Map<String, Route> t) {
        t.put("LS05", new Route() { public Reply handle(Req r) { return certs(r); } });
        t.put("LS06", new Route() { public Reply handle(Req r) { return setDefaultCert(r); } });
        t.put("U016", new Route() { public Reply handle(Req r) { return feedback(r); } });
        t.put("U017", new Route() { public Reply handle(Req r) { return address(r); } });
        t.put("OP15", new Route() { public Reply handle(Req r) { return faq(r); } });
        t.put("OP04", new Route() { public Reply handle(Req r) { return outlets(r); } });
        t.put("OP05", new Route() { public Reply handle(Req r) { return outlet(r); } });
        t.put("DK03", new Route() { public Reply handle(Req r) { return clockIn(r); } });
        t.put("U056", new Route() { public Reply handle(Req r) { return invite(r); } });
        t.put("F018", new Route() { public Reply handle(Req r) { return tuitionBill(r); } });
        t.put("F019", new Route() { public Reply handle(Req r) { return tuitionPay(r); } });
    }

    /** CertListBean: allData [{img_url, sort, func_name, func_code, is_func_cert ("0" = the default), special, viliDate, funcState, jumpUrl}]. */
    private Reply certs(Req r) {
        Store.User u = r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("certs")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("func_code", HomeRoutes.str(c, "func_code"));
            o.addProperty("func_name", HomeRoutes.str(c, "func_name"));
            o.addProperty("img_url", r.link(HomeRoutes.str(c, "img_url")));
            o.addProperty("sort", HomeRoutes.str(c, "sort"));
            o.addProperty("special", HomeRoutes.str(c, "special"));
            o.addProperty("viliDate", HomeRoutes.str(c, "viliDate"));
            o.addProperty("funcState", HomeRoutes.str(c, "funcState"));
            o.addProperty("jumpUrl", r.link(HomeRoutes.str(c, "jumpUrl")));
            o.addProperty("is_func_cert", HomeRoutes.str(c, "func_code").equals(u.funcCode) ? "0" : "1");
            data.add(o);
        }
        return Reply.ok("查询成功").put("allData", data);
    }

    private Reply setDefaultCert(Req r) {
        Store.User u = r.requireUser();
        JsonObject c = r.store.find("certs", "func_code", r.need("funcCode", "请选择证件"));
        if (c == null) throw new Fail("100801", "证件不存在");
        if (!"0".equals(HomeRoutes.str(c, "special"))) throw new Fail("100802", "该证件不能设为默认");
        u.funcCode = HomeRoutes.str(c, "func_code");
        u.funcState = HomeRoutes.str(c, "funcState");
        u.jumpUrl = HomeRoutes.str(c, "jumpUrl");
        return Reply.ok("设置成功");
    }

    /** Keeps the message in the "feedback" list. */
    private Reply feedback(Req r) {
        Store.User u = r.requireUser();
        String message = r.need("message", "请输入反馈内容");
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("message", message);
        o.addProperty("time", Store.now());
        r.store.table("feedback").add(o);
        return Reply.ok("提交成功，感谢您的反馈");
    }

    private Reply address(Req r) {
        Store.User u = r.requireUser();
        String province = r.need("province", "请选择所在地区");
        u.province = province;
        u.city = r.get("city");
        u.region = r.get("region");
        u.town = r.get("town");
        u.letterAddr = r.need("letterAddr", "请输入详细地址");
        return Reply.ok("保存成功");
    }

    /** CommonProblemResponly: data [{yyId, yyName, yyZsh5}] of the yyType. */
    private Reply faq(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("faqs")) {
            JsonObject f = e.getAsJsonObject();
            if (r.has("yyType") && !r.get("yyType").equals(HomeRoutes.str(f, "yyType"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("yyId", HomeRoutes.str(f, "yyId"));
            o.addProperty("yyName", HomeRoutes.str(f, "yyName"));
            o.addProperty("yyZsh5", r.link(HomeRoutes.str(f, "yyZsh5")));
            data.add(o);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /**
     * PointResp: data [{brchId, brchAddress, branchIcon, brchName, distance (m)}] (page pageNum of
     * pageSize), data1 regions [{brchRegion, regionName}], data2 types [{businessType, funcName}],
     * currPage, totalCount, totalPage.
     */
    private Reply outlets(Req r) {
        final double lat = number(r.get("lat"));
        final double lng = number(r.get("lng"));
        final boolean located = lat != 0 || lng != 0;
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("outlets")) {
            JsonObject p = e.getAsJsonObject();
            if (r.has("brchName") && !HomeRoutes.str(p, "brchName").contains(r.get("brchName"))) continue;
            if (r.has("brchRegion") && !r.get("brchRegion").equals(HomeRoutes.str(p, "brchRegion"))) continue;
            if (r.has("businessType") && !types(p).contains(r.get("businessType"))) continue;
            found.add(p);
        }
        if (located) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(distance(lat, lng, a), distance(lat, lng, b));
                }
            });
        }
        int size = (int) number(r.get("pageSize"));
        int page = Math.max(1, (int) number(r.get("pageNum")));
        if (size <= 0) size = 10;
        int from = Math.min(found.size(), (page - 1) * size);
        int to = Math.min(found.size(), from + size);
        JsonArray data = new JsonArray();
        for (JsonObject p : found.subList(from, to)) {
            JsonObject o = new JsonObject();
            o.addProperty("brchId", p.get("brchId").getAsInt());
            o.addProperty("brchName", HomeRoutes.str(p, "brchName"));
            o.addProperty("brchAddress", HomeRoutes.str(p, "brchAddress"));
            o.addProperty("branchIcon", r.link(HomeRoutes.str(p, "branchIcon")));
            if (located) o.addProperty("distance", String.valueOf(Math.round(distance(lat, lng, p))));
            data.add(o);
        }
        JsonArray regions = new JsonArray();
        for (JsonElement e : r.store.table("outletRegions")) regions.add(e.deepCopy());
        JsonArray types = new JsonArray();
        for (JsonElement e : r.store.table("outletTypes")) types.add(e.deepCopy());
        return Reply.ok("查询成功").put("data", data).put("data1", regions).put("data2", types)
                .put("currPage", page).put("totalCount", found.size())
                .put("totalPage", (found.size() + size - 1) / size);
    }

    /** PointDetailResp of brchId. */
    private Reply outlet(Req r) {
        JsonObject p = r.store.find("outlets", "brchId", r.need("brchId", "缺少网点编号"));
        if (p == null) throw new Fail("100901", "网点不存在");
        Reply reply = Reply.ok("查询成功");
        for (String f : new String[]{"brchName", "brchAddress", "businessScope", "businessHours", "lng", "lat", "brchTelNo", "brchType"}) {
            reply.put(f, HomeRoutes.str(p, f));
        }
        return reply.put("branchIcon", r.link(HomeRoutes.str(p, "branchIcon")));
    }

    private Reply clockIn(Req r) {
        Store.User u = r.requireUser();
        String today = Store.today();
        if (u.clockIns.contains(today)) return Reply.ok("今日已打卡");
        u.clockIns.add(today);
        return Reply.ok("打卡成功");
    }

    private Reply invite(Req r) {
        r.requireUser();
        return Reply.ok("成功");
    }

    /**
     * TuitionQueryResp: the open tuition bill (seed "tuitions") of the student with this name and
     * ID number: zfid, name, certNo, empName (school), payname, amount (fen).
     */
    private Reply tuitionBill(Req r) {
        r.requireUser();
        String name = r.need("name", "请输入姓名");
        String certNo = r.need("certNo", "请输入身份证号码");
        JsonObject bill = null;
        for (JsonElement e : r.store.table("tuitions")) {
            JsonObject t = e.getAsJsonObject();
            if (certNo.equalsIgnoreCase(HomeRoutes.str(t, "certNo")) && !"1".equals(HomeRoutes.str(t, "state"))) {
                bill = t;
                break;
            }
        }
        if (bill == null) throw new Fail("100910", "未查询到待缴学费");
        if (!name.equals(HomeRoutes.str(bill, "name"))) throw new Fail("100911", "姓名与身份证号码不符");
        Reply reply = Reply.ok("查询成功");
        for (String f : new String[]{"zfid", "name", "certNo", "empName", "payname", "amount"}) reply.put(f, HomeRoutes.str(bill, f));
        return reply;
    }

    /**
     * Pays the bill zfid (its name and ID number as sent) from the user's default card (as
     * CardRoutes), when it is unpaid and the card's balance covers it.
     */
    private Reply tuitionPay(Req r) {
        Store.User u = r.requireUser();
        JsonObject bill = r.store.find("tuitions", "zfid", r.need("zfid", "缺少缴费单号"));
        if (bill == null || !HomeRoutes.str(bill, "certNo").equalsIgnoreCase(r.get("certNo"))
                || !HomeRoutes.str(bill, "name").equals(r.get("name"))) {
            throw new Fail("100912", "缴费单不存在");
        }
        if ("1".equals(HomeRoutes.str(bill, "state"))) throw new Fail("100913", "该学费已缴纳");
        Store.Card c = CardRoutes.defaultCard(r, u);
        if (c == null) throw new Fail("101005", "您还没有可用的市民卡");
        long amount = Long.parseLong(HomeRoutes.str(bill, "amount"));
        if (c.balance < amount) throw new Fail("100914", "市民卡余额不足");
        c.balance -= amount;
        CodeRoutes.record(r.store, c, "02", "学费缴纳", false, amount, "06", HomeRoutes.str(bill, "empName"));
        bill.addProperty("state", "1");
        bill.addProperty("payTime", Store.now());
        return Reply.ok("支付成功");
    }

    private static List<String> types(JsonObject p) {
        List<String> list = new ArrayList<String>();
        if (p.has("businessTypes")) for (JsonElement e : p.getAsJsonArray("businessTypes")) list.add(e.getAsString());
        return list;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres from (lat, lng) to the outlet. */
    private static double distance(double lat, double lng, JsonObject p) {
        double lat2 = number(HomeRoutes.str(p, "lat"));
        double lng2 = number(HomeRoutes.str(p, "lng"));
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
