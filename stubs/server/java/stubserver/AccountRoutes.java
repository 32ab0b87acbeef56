// Backend stand-in (test side): login and account codes (SMS, register, passwords, devices, real name, profile).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Account codes. SMS handleTypes: 12 register, 13 real name, 15 change phone, 16 forgot login
 * password, 17 service password, 19 payment password, 20 cancel account, 23 code login (others,
 * e.g. 18, are accepted as they come). M001 makes a code per phone and handleType; M002 checks it
 * and leaves a 10-minute verification that the follow-up code (U001, U003, U004, U015, U020,
 * U007) uses up; U002 (code login) and U023 check the code themselves.
 */
final class AccountRoutes {

    void register(Map<String, Route> t) {
        t.put("M001", new Route() { public Reply handle(Req r) { return sendCode(r); } });
        t.put("M002", new Route() { public Reply handle(Req r) { return verifyCode(r); } });
        t.put("U001", new Route() { public Reply handle(Req r) { return registerUser(r); } });
        t.put("U002", new Route() { public Reply handle(Req r) { return login(r); } });
        t.put("U003", new Route() { public Reply handle(Req r) { return resetLoginPwd(r); } });
        t.put("U004", new Route() { public Reply handle(Req r) { return resetServicePwd(r); } });
        t.put("U005", new Route() { public Reply handle(Req r) { return userInfo(r); } });
        t.put("U006", new Route() { public Reply handle(Req r) { return realNameCheck(r); } });
        t.put("U007", new Route() { public Reply handle(Req r) { return realNameSubmit(r); } });
        t.put("U015", new Route() { public Reply handle(Req r) { return changePhone(r); } });
        t.put("U020", new Route() { public Reply handle(Req r) { return setPayPwd(r); } });
        t.put("U021", new Route() { public Reply handle(Req r) { return checkPayPwd(r); } });
        t.put("U023", new Route() { public Reply handle(Req r) { return cancelAccount(r); } });
        t.put("U034", new Route() { public Reply handle(Req r) { return editProfile(r); } });
        t.put("U059", new Route() { public Reply handle(Req r) { return listDevices(r); } });
        t.put("U060", new Route() { public Reply handle(Req r) { return deleteDevices(r); } });
        t.put("OCR01", new Route() { public Reply handle(Req r) { return ocr(r); } });
    }

    // ---- SMS ----

    private Reply sendCode(Req r) {
        String phone = phone(r, "verifyNo");
        String type = r.need("handleType", "缺少业务类型");
        Store.User owner = r.store.userByPhone(phone);
        if (("12".equals(type) || "15".equals(type)) && owner != null) throw new Fail("100103", "该手机号已注册");
        if (("16".equals(type) || "20".equals(type) || "23".equals(type)) && owner == null) throw new Fail("100104", "该手机号未注册");
        String code = r.store.newSmsCode(phone, type);
        System.out.println("[backend] SMS to " + phone + ": 您的验证码为" + code + "（业务类型" + type + "），5分钟内有效");
        return Reply.ok("验证码已发送");
    }

    private Reply verifyCode(Req r) {
        String phone = phone(r, "verifyNo");
        String type = r.need("handleType", "缺少业务类型");
        r.store.useSmsCode(phone, type, r.need("authCode", "请输入验证码"));
        r.store.markVerified(phone, type);
        return Reply.ok("验证成功");
    }

    // ---- register, login, passwords ----

    private Reply registerUser(Req r) {
        String phone = phone(r, "loginName");
        String pwd = r.need("pwd", "请设置登录密码");
        if (r.store.userByPhone(phone) != null) throw new Fail("100103", "该手机号已注册");
        r.store.useVerified(phone, "12");
        Store.User u = new Store.User();
        u.userId = r.store.nextUserId();
        u.phone = phone;
        u.pwd = pwd;
        u.funcCode = r.store.settingText("defaultFuncCode", "CITI_CODE");
        u.funcState = "0";
        authorise(u, r);
        u.sesId = Crypto.randomText(32);
        r.store.users.add(u);
        return Reply.ok("注册成功").put("userId", u.userId).put("ses_id", u.sesId).put("loginName_jm", mask(phone));
    }

    private Reply login(Req r) {
        String phone = phone(r, "loginName");
        Store.User u = r.store.userByPhone(phone);
        String termId = r.get("termId");
        if ("2".equals(r.get("loginType"))) {
            if (u == null) throw new Fail("100104", "该手机号未注册");
            String code = r.need("authCode", "请输入验证码");
            if (!r.store.smsCodeMatches(phone, "23", code)) throw new Fail("100101", "验证码错误或已失效");
            if (device(u, termId) == null && u.devices.size() >= r.store.setting("maxDevices", 3)) {
                throw new Fail("900010", "授权设备已满");
            }
            r.store.useSmsCode(phone, "23", code);
        } else {
            if (u == null || !r.get("pwd").equalsIgnoreCase(u.pwd)) throw new Fail("100105", "账号或密码错误");
            if (device(u, termId) == null && !u.devices.isEmpty()) throw new Fail("900011", "您当前的设备未授权，请使用验证码登录");
        }
        authorise(u, r);
        u.sesId = Crypto.randomText(32);
        return Reply.ok("登录成功").put("userId", u.userId).put("ses_id", u.sesId).put("loginName_jm", mask(phone));
    }

    private Reply resetLoginPwd(Req r) {
        String phone = phone(r, "loginName");
        String pwd = r.need("newPwd", "请设置新密码");
        Store.User u = r.store.userByPhone(phone);
        if (u == null) throw new Fail("100104", "该手机号未注册");
        r.store.useVerified(phone, "16");
        u.pwd = pwd;
        u.sesId = null;
        return Reply.ok("密码重置成功，请重新登录");
    }

    private Reply resetServicePwd(Req r) {
        Store.User u = r.requireUser();
        String pwd = r.need("servPwd", "请输入服务密码");
        r.store.useVerified(u.phone, "17");
        u.servPwd = pwd;
        return Reply.ok("服务密码设置成功");
    }

    private Reply setPayPwd(Req r) {
        Store.User u = r.requireUser();
        String pwd = r.need("cmPwd", "请输入支付密码");
        if (!pwd.matches("\\d{6}")) throw new Fail("100201", "支付密码须为6位数字");
        r.store.useVerified(u.phone, "19");
        u.payPwd = pwd;
        u.payPwdErrors = 0;
        return Reply.ok("支付密码设置成功");
    }

    /** CmPwdResp: checkFlag "0" right, "1" wrong; errNum wrong entries so far. */
    private Reply checkPayPwd(Req r) {
        Store.User u = r.requireUser();
        if (u.payPwd == null || u.payPwd.length() == 0) throw new Fail("100202", "请先设置支付密码");
        if (u.payPwd.equals(r.get("cmPwd"))) {
            u.payPwdErrors = 0;
            return Reply.ok("密码正确").put("checkFlag", "0").put("errNum", "0");
        }
        u.payPwdErrors++;
        return Reply.ok("密码错误").put("checkFlag", "1").put("errNum", String.valueOf(u.payPwdErrors));
    }

    private Reply changePhone(Req r) {
        Store.User u = r.requireUser();
        String phone = phone(r, "loginName");
        if (r.store.userByPhone(phone) != null) throw new Fail("100103", "该手机号已注册");
        r.store.useVerified(phone, "15");
        u.phone = phone;
        return Reply.ok("手机号修改成功");
    }

    private Reply cancelAccount(Req r) {
        Store.User u = r.requireUser();
        String phone = phone(r, "verifyNo");
        if (!phone.equals(u.phone)) throw new Fail("100106", "手机号与当前账号不符");
        r.store.useSmsCode(phone, "20", r.need("authCode", "请输入验证码"));
        for (Store.Card c : r.store.cards) if (c.userId == u.userId) c.userId = 0;
        r.store.users.remove(u);
        return Reply.ok("账号已注销");
    }

    // ---- devices ----

    /** DevicesManagerResponly: data [{termId, termDev, loginTime}], latest login first. */
    private Reply listDevices(Req r) {
        Store.User u = r.store.userByPhone(phone(r, "loginName"));
        if (u == null) throw new Fail("100104", "该手机号未注册");
        return Reply.ok("查询成功").put("data", devices(u));
    }

    /** termId: the ids to remove joined by '|'. Answers the remaining list. */
    private Reply deleteDevices(Req r) {
        Store.User u = r.store.userByPhone(phone(r, "loginName"));
        if (u == null) throw new Fail("100104", "该手机号未注册");
        String ids = r.need("termId", "请选择要删除的设备");
        int removed = 0;
        for (String id : ids.split("\\|")) {
            for (Iterator<Store.Device> it = u.devices.iterator(); it.hasNext(); ) {
                if (it.next().termId.equals(id)) {
                    it.remove();
                    removed++;
                }
            }
        }
        if (removed == 0) throw new Fail("100107", "设备不存在");
        return Reply.ok("删除成功").put("data", devices(u));
    }

    // ---- real name ----

    private Reply realNameCheck(Req r) {
        Store.User u = r.requireUser();
        checkIdentity(r, u);
        return Reply.ok("校验通过");
    }

    /** AuthResp: servPwd, the new service password. */
    private Reply realNameSubmit(Req r) {
        Store.User u = r.requireUser();
        Store.Person p = checkIdentity(r, u);
        String cmPwd = r.need("cmPwd", "请设置支付密码");
        r.store.useVerified(r.get("reservePhone"), "13");
        u.name = p.name;
        u.certNo = p.certNo;
        u.certAddress = r.has("cert_address") ? r.get("cert_address") : p.address;
        u.payPwd = cmPwd;
        u.payPwdErrors = 0;
        u.servPwd = Crypto.randomDigits(6);
        u.verifyFlag = "0";
        return Reply.ok("实名认证成功").put("servPwd", u.servPwd);
    }

    private Store.Person checkIdentity(Req r, Store.User u) {
        if ("0".equals(u.verifyFlag)) throw new Fail("100301", "您已完成实名认证");
        String name = r.need("name", "请输入姓名");
        String certNo = r.need("certNo", "请输入身份证号").toUpperCase();
        phone(r, "reservePhone");
        Store.Person p = r.store.personByCertNo(certNo);
        if (p == null || !p.name.equals(name)) throw new Fail("100302", "姓名与身份证号不匹配");
        Store.User other = r.store.userByCertNo(certNo);
        if (other != null && other != u) throw new Fail("100303", "该身份证已被其他账号实名认证");
        return p;
    }

    /** Ocr01Resp: name, num, address of the ID card. Reads the person registry entry of the session's user. */
    private Reply ocr(Req r) {
        r.need("img_content", "请上传身份证照片");
        Store.User u = r.user();
        Store.Person p = null;
        if (u != null) {
            p = r.store.personByCertNo(u.certNo);
            if (p == null) p = r.store.personByPhone(u.phone);
        }
        if (p == null) throw new Fail("100304", "未能识别身份证信息，请手动填写");
        return Reply.ok("识别成功").put("name", p.name).put("num", p.certNo).put("address", p.address);
    }

    // ---- profile ----

    /** UserMessageResponly. */
    private Reply userInfo(Req r) {
        Store.User u = r.requireUser();
        List<Store.Card> cards = r.store.cardsOf(u.userId);
        Store.Card card = cards.isEmpty() ? null : cards.get(0);
        for (Store.Card c : cards) {
            if ("0".equals(c.isFuncCard)) { // the default card, as the app's card list reads it
                card = c;
                break;
            }
        }
        int unread = 0;
        for (JsonElement e : r.store.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (HomeRoutes.str(m, "userId").equals(String.valueOf(u.userId)) && !"true".equals(HomeRoutes.str(m, "read"))) unread++;
        }
        return Reply.ok("查询成功")
                .put("mobileNo", u.phone)
                .put("loginName", u.phone)
                .put("name", u.name)
                .put("certNo", u.certNo)
                .put("nikeName", u.nickname)
                .put("imgPath", r.link(u.imgPath))
                .put("verifyFlag", u.verifyFlag)
                .put("essFlag", u.essFlag)
                .put("labFlag", u.labFlag)
                .put("messageCout", String.valueOf(unread))
                .put("cardNo", card == null ? null : card.cardNo)
                .put("cardTypeName", card == null ? null : card.cardTypeName)
                .put("bankCaardNo", u.bankCardNo)
                .put("province", u.province)
                .put("city", u.city)
                .put("region", u.region)
                .put("town", u.town)
                .put("letterAddr", u.letterAddr)
                .put("funcCode", u.funcCode)
                .put("funcState", u.funcState)
                .put("jumpUrl", r.link(u.jumpUrl));
    }

    /** U034Resp: imgPath (new avatar address). image = Base64 picture, nickname = new nickname. */
    private Reply editProfile(Req r) {
        Store.User u = r.requireUser();
        if (!r.has("image") && !r.has("nickname")) throw new Fail("100000", "没有要修改的内容");
        if (r.has("nickname")) u.nickname = r.get("nickname");
        if (r.has("image")) {
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(r.get("image"));
            } catch (IllegalArgumentException e) {
                throw new Fail("100401", "图片格式错误");
            }
            String path = "/upload/avatar/" + u.userId + "-" + System.currentTimeMillis() + ".jpg";
            r.store.files.put(path, img);
            u.imgPath = path;
        }
        return Reply.ok("修改成功").put("imgPath", r.link(u.imgPath));
    }

    // ---- helpers ----

    private static String phone(Req r, String field) {
        String phone = r.need(field, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("100100", "请输入正确的11位手机号");
        return phone;
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static Store.Device device(Store.User u, String termId) {
        for (Store.Device d : u.devices) if (d.termId.equals(termId)) return d;
        return null;
    }

    /** Adds the request's device to the user's authorised ones (or refreshes its login time). */
    private static void authorise(Store.User u, Req r) {
        Store.Device d = device(u, r.get("termId"));
        if (d == null) {
            d = new Store.Device();
            d.termId = r.get("termId");
            u.devices.add(d);
        }
        if (r.has("termModel")) d.termDev = r.get("termModel");
        if (d.termDev == null || d.termDev.length() == 0) d.termDev = "未知设备";
        d.loginTime = Store.now();
    }

    private static JsonArray devices(Store.User u) {
        List<Store.Device> list = new ArrayList<Store.Device>(u.devices);
        Collections.sort(list, new Comparator<Store.Device>() {
            @Override
            public int compare(Store.Device a, Store.Device b) {
                return String.valueOf(b.loginTime).compareTo(String.valueOf(a.loginTime));
            }
        });
        JsonArray data = new JsonArray();
        for (Store.Device d : list) {
            JsonObject o = new JsonObject();
            o.addProperty("termId", d.termId);
            o.addProperty("termDev", d.termDev);
            o.addProperty("loginTime", d.loginTime);
            data.add(o);
        }
        return data;
    }
}
