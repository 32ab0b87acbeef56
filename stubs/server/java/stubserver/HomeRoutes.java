// Backend stand-in (test side): start and home page codes (banners, notices, menus, update, street, cards).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home codes (start, home page, "My" tab header). Menus (seed "menus") carry MeunBean's fields; "position" places them: "top" (home
 * grid, fixed), "foot" (home pictures), "gh" (union-card menu, LS02); "scope" groups them for
 * the all-services page (seed "menuScopes"). A user's services are the menus with is_fixed "0"
 * plus the chosen ones (LS03; before any choice, the menus with "mine": "1"); at most
 * settings.mineMax chosen ones.
 */
public final class HomeRoutes {

    void register(Map<String, Route> t) {
        t.put("OP01", new Route() { public Reply handle(Req r) { return banners(r); } });
        t.put("OP02", new Route() { public Reply handle(Req r) { return notices(r); } });
        t.put("OP03", new Route() { public Reply handle(Req r) { return bannerClick(r); } });
        t.put("OP06", new Route() { public Reply handle(Req r) { return appVersion(r); } });
        t.put("LS01", new Route() { public Reply handle(Req r) { return homeMenus(r); } });
        t.put("LS02", new Route() { public Reply handle(Req r) { return unionMenus(r); } });
        t.put("LS03", new Route() { public Reply handle(Req r) { return saveMyMenus(r); } });
        t.put("LS04", new Route() { public Reply handle(Req r) { return allMenus(r); } });
        t.put("LS07", new Route() { public Reply handle(Req r) { return hit(r); } });
        t.put("SC001", new Route() { public Reply handle(Req r) { return street(r); } });
        t.put("U009", new Route() { public Reply handle(Req r) { return cardList(r); } });
        t.put("F010", new Route() { public Reply handle(Req r) { return balance(r); } });
    }

    // ---- banners, notices, update ----

    /** AdBannerResponly / OP01Resp: list [{ad_id, file_url, ad_url}] of the itemType (and positionType when given). */
    private Reply banners(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (r.has("itemType") && !r.get("itemType").equals(str(b, "itemType"))) continue;
            if (r.has("positionType") && b.has("positionType") && !r.get("positionType").equals(str(b, "positionType"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ad_id", str(b, "ad_id"));
            o.addProperty("file_url", r.link(str(b, "file_url")));
            o.addProperty("ad_url", r.link(str(b, "ad_url")));
            list.add(o);
        }
        return Reply.ok("查询成功").put("list", page(r, list));
    }

    /** OP03Resp: ad_url of the tapped banner; counts the tap. */
    private Reply bannerClick(Req r) {
        JsonObject b = r.store.find("banners", "ad_id", r.need("adId", "缺少广告编号"));
        if (b == null) throw new Fail("100501", "广告不存在");
        r.store.increment("OP03:" + str(b, "ad_id"));
        return Reply.ok("查询成功").put("ad_url", r.link(str(b, "ad_url")));
    }

    /** NoticeResponly: data [{noticeTime, imgUrl, noticeTitle, linkUrl}] of the noticeType, newest first. */
    private Reply notices(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (r.has("noticeType") && !r.get("noticeType").equals(str(n, "noticeType"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("noticeTitle", str(n, "noticeTitle"));
            o.addProperty("noticeTime", str(n, "noticeTime"));
            o.addProperty("imgUrl", r.link(str(n, "imgUrl")));
            o.addProperty("linkUrl", r.link(str(n, "linkUrl")));
            list.add(o);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "noticeTime").compareTo(str(a, "noticeTime"));
            }
        });
        return Reply.ok("查询成功").put("data", page(r, list));
    }

    /** UpAppResponly: the latest version for term_sys (ver_no, file_url, description, force_update "0" = must update). */
    private Reply appVersion(Req r) {
        JsonObject v = r.store.find("appVersions", "term_sys", r.get("term_sys"));
        if (v == null) return Reply.ok("暂无版本信息");
        return Reply.ok("查询成功")
                .put("ver_no", str(v, "ver_no"))
                .put("file_url", r.link(str(v, "file_url")))
                .put("description", str(v, "description"))
                .put("force_update", str(v, "force_update"));
    }

    /**
     * A test's own call: the update check (OP06, term_sys "2") offers this version, and its APK is
     * served at /download/yuhuansmk{verNo}.apk. Closing the returned handle puts the previous
     * version back.
     */
    public static AutoCloseable offerUpdate(final Store store, String verNo, String description, String forceUpdate, byte[] apk) {
        final String path = "/download/yuhuansmk" + verNo + ".apk";
        final JsonObject offer = new JsonObject();
        offer.addProperty("term_sys", "2");
        offer.addProperty("ver_no", verNo);
        offer.addProperty("file_url", path);
        offer.addProperty("description", description);
        offer.addProperty("force_update", forceUpdate);
        final JsonObject previous;
        synchronized (store) {
            previous = store.find("appVersions", "term_sys", "2");
            store.remove("appVersions", "term_sys", "2");
            store.table("appVersions").add(offer);
            store.files.put(path, apk);
        }
        return new AutoCloseable() {
            @Override
            public void close() {
                synchronized (store) {
                    store.remove("appVersions", "term_sys", "2");
                    if (previous != null) store.table("appVersions").add(previous);
                    store.files.remove(path);
                }
            }
        };
    }

    // ---- menus ----

    /** MeunResp: topdata (position top), middata (the user's services not on top), footdata, ghgfMenu. */
    private Reply homeMenus(Req r) {
        JsonArray top = new JsonArray();
        JsonArray mid = new JsonArray();
        for (JsonObject m : byPosition(r, "top")) top.add(out(r, m));
        for (JsonObject m : myMenus(r, r.user())) {
            if (!"top".equals(str(m, "position"))) mid.add(out(r, m));
        }
        JsonArray foot = new JsonArray();
        for (JsonObject m : byPosition(r, "foot")) foot.add(out(r, m));
        JsonArray gh = new JsonArray();
        for (JsonObject m : byPosition(r, "gh")) gh.add(out(r, m));
        return Reply.ok("查询成功").put("topdata", top).put("middata", mid).put("footdata", foot).put("ghgfMenu", gh);
    }

    /** MeunResp.ghgfMenu: the union-card menus; gh_more "0" gives the first seven (the app adds an "all" tile). */
    private Reply unionMenus(Req r) {
        List<JsonObject> gh = byPosition(r, "gh");
        if ("0".equals(r.get("gh_more")) && gh.size() > 7) gh = gh.subList(0, 7);
        JsonArray data = new JsonArray();
        for (JsonObject m : gh) data.add(out(r, m));
        return Reply.ok("查询成功").put("ghgfMenu", data);
    }

    /** AllMeunResp: alldata [{scope, codeValue, sort, meunList}], minedata (the user's services), count (how many may be chosen). */
    private Reply allMenus(Req r) {
        List<JsonObject> scopes = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("menuScopes")) scopes.add(e.getAsJsonObject());
        sortBy(scopes, "sort");
        JsonArray all = new JsonArray();
        for (JsonObject s : scopes) {
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonElement e : r.store.table("menus")) {
                JsonObject m = e.getAsJsonObject();
                if (str(s, "codeValue").equals(str(m, "scope"))) items.add(m);
            }
            sortBy(items, "all_sort");
            JsonArray list = new JsonArray();
            for (JsonObject m : items) list.add(out(r, m));
            JsonObject o = new JsonObject();
            o.addProperty("scope", str(s, "scope"));
            o.addProperty("codeValue", str(s, "codeValue"));
            o.addProperty("sort", str(s, "sort"));
            o.add("meunList", list);
            all.add(o);
        }
        JsonArray mine = new JsonArray();
        for (JsonObject m : myMenus(r, r.user())) mine.add(out(r, m));
        return Reply.ok("查询成功").put("alldata", all).put("minedata", mine)
                .put("count", String.valueOf(r.store.setting("mineMax", 7)));
    }

    /** ServiceSaveReq.menuIds "3,7,12": the user's services in this order (fixed ones stay in any case). */
    private Reply saveMyMenus(Req r) {
        Store.User u = r.requireUser();
        Set<String> chosen = new LinkedHashSet<String>();
        for (String id : r.get("menuIds").split(",")) {
            id = id.trim();
            if (id.length() == 0) continue;
            JsonObject m = r.store.find("menus", "id", id);
            if (m == null) throw new Fail("100601", "服务不存在：" + id);
            if (!"0".equals(str(m, "is_fixed"))) chosen.add(id);
        }
        int max = r.store.setting("mineMax", 7);
        if (chosen.size() > max) throw new Fail("100602", "最多可添加" + max + "个服务");
        u.menuIds = new ArrayList<String>(chosen);
        return Reply.ok("保存成功");
    }

    private static List<JsonObject> myMenus(Req r, Store.User u) {
        List<JsonObject> fixed = new ArrayList<JsonObject>();
        List<JsonObject> chosen = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("menus")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("scope")) continue;
            if ("0".equals(str(m, "is_fixed"))) fixed.add(m);
            else if ((u == null || u.menuIds == null) && "1".equals(str(m, "mine"))) chosen.add(m);
        }
        sortBy(fixed, "sort");
        sortBy(chosen, "sort");
        if (u != null && u.menuIds != null) {
            for (String id : u.menuIds) {
                JsonObject m = r.store.find("menus", "id", id);
                if (m != null) chosen.add(m);
            }
        }
        fixed.addAll(chosen);
        return fixed;
    }

    private static List<JsonObject> byPosition(Req r, String position) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : r.store.table("menus")) {
            JsonObject m = e.getAsJsonObject();
            if (position.equals(str(m, "position"))) list.add(m);
        }
        sortBy(list, "sort");
        return list;
    }

    /** A menu as MeunBean reads it: picture and page addresses made absolute, seed-only fields left out. */
    private static JsonObject out(Req r, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("mine");
        if (o.has("img_url")) o.addProperty("img_url", r.link(str(m, "img_url")));
        if (o.has("jump_url")) o.addProperty("jump_url", r.link(str(m, "jump_url")));
        return o;
    }

    // ---- counters, street ----

    private Reply hit(Req r) {
        r.store.increment("LS07:" + r.need("hitsTypeId", "缺少统计类型"));
        return Reply.ok("成功");
    }

    /** SC001Resp: street (the user's street) and info (that street's service info, seed "streets"). */
    private Reply street(Req r) {
        Store.User u = r.requireUser();
        String street = u.town == null ? "" : u.town;
        JsonObject s = r.store.find("streets", "street", street);
        return Reply.ok("查询成功").put("street", street).put("info", s == null ? "" : str(s, "info"));
    }

    // ---- cards ----

    /** QueryCardResp / BusCardResponly: data [{bindId, cardNo, subCardNo, balance, cardTypeName, ...}] of the user's bound cards. */
    private Reply cardList(Req r) {
        Store.User u = r.requireUser();
        JsonArray data = new JsonArray();
        for (Store.Card c : r.store.cardsOf(u.userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("bindId", c.bindId);
            o.addProperty("cardNo", c.cardNo);
            o.addProperty("subCardNo", c.subCardNo);
            o.addProperty("balance", String.valueOf(c.balance));
            o.addProperty("bindType", c.bindType);
            o.addProperty("cardState", c.cardState);
            o.addProperty("cardType", c.cardType);
            o.addProperty("isFuncCard", c.isFuncCard);
            o.addProperty("bindOrg", c.bindOrg);
            o.addProperty("bindOrgName", c.bindOrgName);
            o.addProperty("cardTypeName", c.cardTypeName);
            o.addProperty("name", c.name);
            data.add(o);
        }
        return Reply.ok("查询成功").put("data", data);
    }

    /** BalanceResp: cardBalance, diningBalance (only when the card has a canteen account), balanceList [{balance, kindName}]; fen. */
    private Reply balance(Req r) {
        Store.User u = r.requireUser();
        Store.Card c = r.store.cardByNo(r.need("cardNo", "请选择卡片"));
        if (c == null || c.userId != u.userId) throw new Fail("100701", "卡片不存在或未绑定");
        JsonArray list = new JsonArray();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("balance", c.balance);
        wallet.addProperty("kindName", "电子钱包");
        list.add(wallet);
        Reply reply = Reply.ok("查询成功").put("cardBalance", String.valueOf(c.balance));
        if (c.diningBalance != null) {
            JsonObject dining = new JsonObject();
            dining.addProperty("balance", c.diningBalance);
            dining.addProperty("kindName", "食堂账户");
            list.add(dining);
            reply.put("diningBalance", String.valueOf(c.diningBalance));
        }
        return reply.put("balanceList", list);
    }

    // ---- helpers ----

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void sortBy(List<JsonObject> list, final String field) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(num(str(a, field)), num(str(b, field)));
            }
        });
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** The page pageNum (from 1) of pageSize entries; everything when they are not given. */
    private static JsonArray page(Req r, List<JsonObject> list) {
        int size = (int) num(r.get("pageSize"));
        int num = (int) num(r.get("pageNum"));
        int from = 0, to = list.size();
        if (size > 0 && size < Integer.MAX_VALUE && num > 0 && num < Integer.MAX_VALUE) {
            from = Math.min(list.size(), (num - 1) * size);
            to = Math.min(list.size(), from + size);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : list.subList(from, to)) out.add(o);
        return out;
    }
}
