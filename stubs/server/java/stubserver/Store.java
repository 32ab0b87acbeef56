// Backend stand-in (test side): the in-memory state, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's state. Users, persons (the identity registry OCR and real-name checks use) and
 * cards are typed; every other seed section (menus, banners, notices, appVersions, messages,
 * settings, and whatever later parts add) is kept as JSON under its name, see {@link #table}.
 * Routes run one at a time (the server has one worker thread); tests changing state while the
 * app runs should synchronize on the store.
 */
public final class Store {
    /** A registered account. The login password is kept in the form the app sends (SHA-1 hex). */
    public static final class User {
        public int userId;
        public String phone;
        public String pwd;
        public String nickname;
        public String imgPath;
        /** Real-name data, set by U007: name, certNo, certAddress; verifyFlag "0" verified, "1" not, "2" applied. */
        public String name;
        public String certNo;
        public String certAddress;
        public String verifyFlag = "1";
        public String essFlag = "0";
        public String labFlag = "0";
        public String servPwd;
        public String payPwd;
        /** Wrong payment-password entries so far (U021 errNum). */
        public int payPwdErrors;
        public String province;
        public String city;
        public String region;
        public String town;
        public String letterAddr;
        public String bankCardNo;
        /** The user's default code (shown by the centre button): func code, state, jump url. */
        public String funcCode;
        public String funcState;
        public String jumpUrl;
        public String sesId;
        public List<Device> devices = new ArrayList<Device>();
        /** The chosen "my services" menu ids (LS03); null = the menus marked mine "1". */
        public List<String> menuIds;
        public List<String> clockIns = new ArrayList<String>();
    }

    /** An authorised login device. */
    public static final class Device {
        public String termId;
        public String termDev;
        public String loginTime;
    }

    /** A person of the identity registry (what an ID card shows). */
    public static final class Person {
        public String name;
        public String certNo;
        public String address;
        public String phone;
    }

    /** A citizen card; userId is the account it is bound to (0: none). Amounts in fen. */
    public static final class Card {
        public int bindId;
        public int userId;
        public String cardNo;
        public String subCardNo;
        public String certNo;
        public String name;
        public String cardType;
        public String cardTypeName;
        public String cardState;
        public String bindType;
        public String isFuncCard;
        public String bindOrg;
        public String bindOrgName;
        public long balance;
        /** Canteen account balance; null when the card has none. */
        public Long diningBalance;
    }

    /** A code sent by SMS and when it stops being valid. */
    static final class SmsCode {
        final String code;
        final long until;

        SmsCode(String code, long until) {
            this.code = code;
            this.until = until;
        }
    }

    public final List<User> users;
    public final List<Person> persons;
    public final List<Card> cards;
    private final Map<String, JsonElement> tables = new LinkedHashMap<String, JsonElement>();
    /** Hit counters (LS07) and banner clicks (OP03), by name. */
    public final Map<String, Integer> counters = new HashMap<String, Integer>();
    /** Uploaded files served by GET, by path. */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Map<String, SmsCode> smsCodes = new HashMap<String, SmsCode>();
    final Map<String, Long> smsVerified = new HashMap<String, Long>();
    final Map<String, String> lastSms = new HashMap<String, String>();

    Store(JsonObject seed) {
        Gson gson = new Gson();
        users = gson.fromJson(take(seed, "users"), new TypeToken<ArrayList<User>>() {}.getType());
        persons = gson.fromJson(take(seed, "persons"), new TypeToken<ArrayList<Person>>() {}.getType());
        cards = gson.fromJson(take(seed, "cards"), new TypeToken<ArrayList<Card>>() {}.getType());
        for (User u : users) {
            if (u.devices == null) u.devices = new ArrayList<Device>();
            if (u.clockIns == null) u.clockIns = new ArrayList<String>();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) tables.put(e.getKey(), e.getValue());
    }

    private static JsonElement take(JsonObject seed, String name) {
        JsonElement e = seed.remove(name);
        return e == null ? new JsonArray() : e;
    }

    /** Reads seed.json from the class path (stubs/server/resources), else from -Dstub.seed or the source tree. */
    static Store load() {
        try {
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in == null) {
                String path = System.getProperty("stub.seed", "stubs/server/resources/seed.json");
                in = new FileInputStream(new File(path));
            }
            try {
                return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot read seed.json", e);
        }
    }

    /** A seed section that is a list (menus, banners, notices, ...); an empty list when absent. */
    public synchronized JsonArray table(String name) {
        JsonElement e = tables.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            tables.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A seed section that is an object (settings, ...); an empty object when absent. */
    public synchronized JsonObject object(String name) {
        JsonElement e = tables.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            tables.put(name, e);
        }
        return e.getAsJsonObject();
    }

    /** A number from the "settings" section. */
    public int setting(String name, int def) {
        JsonElement e = object("settings").get(name);
        return e == null ? def : e.getAsInt();
    }

    /** A text from the "settings" section. */
    public String settingText(String name, String def) {
        JsonElement e = object("settings").get(name);
        return e == null ? def : e.getAsString();
    }

    public synchronized User userById(int userId) {
        for (User u : users) if (u.userId == userId) return u;
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User userByCertNo(String certNo) {
        for (User u : users) if (certNo != null && certNo.equalsIgnoreCase(u.certNo) && "0".equals(u.verifyFlag)) return u;
        return null;
    }

    public synchronized Person personByCertNo(String certNo) {
        for (Person p : persons) if (certNo != null && certNo.equalsIgnoreCase(p.certNo)) return p;
        return null;
    }

    public synchronized Person personByPhone(String phone) {
        for (Person p : persons) if (phone != null && phone.equals(p.phone)) return p;
        return null;
    }

    public synchronized Card cardByNo(String cardNo) {
        for (Card c : cards) if (cardNo != null && (cardNo.equals(c.cardNo) || cardNo.equals(c.subCardNo))) return c;
        return null;
    }

    public synchronized List<Card> cardsOf(int userId) {
        List<Card> list = new ArrayList<Card>();
        for (Card c : cards) if (c.userId == userId) list.add(c);
        return list;
    }

    synchronized int nextUserId() {
        int max = 1000;
        for (User u : users) max = Math.max(max, u.userId);
        return max + 1;
    }

    /** An element of a list section whose field has the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Removes the elements of a list section whose field has the value; returns how many. */
    public synchronized int remove(String table, String field, String value) {
        int n = 0;
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public synchronized int count(String name) {
        Integer n = counters.get(name);
        return n == null ? 0 : n;
    }

    synchronized int increment(String name) {
        int n = count(name) + 1;
        counters.put(name, n);
        return n;
    }

    // ---- SMS codes: one per phone and handleType; a checked code is used up ----

    /** A 4-digit code: the app's code fields take 4 characters (GetCodeActivity, PwdEditText, code login). */
    synchronized String newSmsCode(String phone, String handleType) {
        String code = Crypto.randomDigits(4);
        smsCodes.put(phone + "|" + handleType, new SmsCode(code, System.currentTimeMillis() + 5 * 60 * 1000L));
        lastSms.put(phone, code);
        return code;
    }

    /** True when the code is the valid one for this phone and handleType (not used up). */
    synchronized boolean smsCodeMatches(String phone, String handleType, String code) {
        SmsCode c = smsCodes.get(phone + "|" + handleType);
        return c != null && c.code.equals(code) && c.until >= System.currentTimeMillis();
    }

    /** Checks and uses up the code; refuses with a message when it does not match. */
    synchronized void useSmsCode(String phone, String handleType, String code) {
        if (!smsCodeMatches(phone, handleType, code)) throw new Fail("100101", "验证码错误或已失效");
        smsCodes.remove(phone + "|" + handleType);
    }

    /** Records that M002 verified this phone for this handleType (valid 10 minutes). */
    synchronized void markVerified(String phone, String handleType) {
        smsVerified.put(phone + "|" + handleType, System.currentTimeMillis() + 10 * 60 * 1000L);
    }

    /** Uses up an M002 verification; refuses when there is none. */
    synchronized void useVerified(String phone, String handleType) {
        Long until = smsVerified.remove(phone + "|" + handleType);
        if (until == null || until < System.currentTimeMillis()) throw new Fail("100102", "请先完成短信验证码校验");
    }

    public synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
