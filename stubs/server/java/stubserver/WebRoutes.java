// Backend stand-in (test side): web pages with JavaScript bridges, resident service card, e-social-security card, PDF.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Codes: U033 (social-security page address), U018 (resident service card application; its photos
 * are BT05 uploads, see EbikeRoutes), A004 / A001 / A002 (e-social-security card: check, sign, signed result).
 * Pages (GET): /web/bridge.html, /web/dsb.html, /web/location.html, /web/shc.html, /yuhuan.html (bus
 * tab) call the app's JavaScript methods from buttons; /web/cbzm answers the insurance-certificate link, /web/cbzm.pdf
 * is the certificate; /essc/main?SIGN is the card issuer's page the e-social-security SDK opens.
 * <p>
 * Applications go to the list section "serviceCardApplications" ({userId, name, certNo, address,
 * frontImg, headImg, time}). A004 checks name and ID number against the person registry; A001 issues
 * a sign for the checked person, the issuer's page turns it into a signed result (actionType 001, or
 * 002 when the holder had signed before) and A002 takes that result: state "0" signs the holder in
 * (essFlag "1", real name verified), state "1" withdraws the card (essFlag "0").
 */
final class WebRoutes {

    /** A person the holder asked for, by sign (A001) and by sign number (issuer's page). */
    private static final class Sign {
        final int userId;
        final Store.Person person;

        Sign(int userId, Store.Person person) {
            this.userId = userId;
            this.person = person;
        }
    }

    /** The person A004 accepted, by user. */
    private final Map<Integer, Store.Person> checked = new HashMap<Integer, Store.Person>();
    private final Map<String, Sign> signs = new HashMap<String, Sign>();
    private final Map<String, Sign> signNos = new HashMap<String, Sign>();

    void register(Map<String, Route> t) {
        t.put("U033", new Route() { public Reply handle(Req r) { return shcPage(r); } });
        t.put("U018", new Route() { public Reply handle(Req r) { return applyServiceCard(r); } });
        t.put("A004", new Route() { public Reply handle(Req r) { return esscCheck(r); } });
        t.put("A001", new Route() { public Reply handle(Req r) { return esscSign(r); } });
        t.put("A002", new Route() { public Reply handle(Req r) { return esscResult(r); } });
        Backend.PAGES.put("/web/bridge.html", html(BRIDGE_PAGE));
        Backend.PAGES.put("/web/dsb.html", html(DSB_PAGE));
        Backend.PAGES.put("/web/location.html", html(LOCATION_PAGE));
        Backend.PAGES.put("/web/shc.html", html(SHC_PAGE));
        Backend.PAGES.put("/yuhuan.html", html(BUS_PAGE));
        Backend.PAGES.put("/web/cbzm", new Backend.Page() {
            public String[] get(Backend b, String query) {
                JsonObject o = new JsonObject();
                o.addProperty("success", "true");
                o.addProperty("downloadUrl", b.url() + "/web/cbzm.pdf");
                o.addProperty("message", "查询成功");
                return new String[]{"application/json; charset=utf-8", o.toString()};
            }
        });
        Backend.PAGES.put("/web/cbzm.pdf", new Backend.Page() {
            public String[] get(Backend b, String query) {
                return new String[]{"application/pdf", PDF};
            }
        });
        Backend.PAGES.put("/essc/main", new Backend.Page() {
            public String[] get(Backend b, String query) {
                synchronized (b.store()) {
                    return new String[]{"application/json; charset=utf-8", issuerPage(b.store(), query)};
                }
            }
        });
    }

    // ---- social-security page, resident service card ----

    /** U033Resp: sc_url, the social-security page (for a logged-in user). */
    private Reply shcPage(Req r) {
        r.requireUser();
        return Reply.ok("查询成功").put("sc_url", r.link("/web/shc.html"));
    }

    /**
     * ApplyCitizenCardRequest: the phone must have passed M002 (handleType 18), the ID number and name
     * must be a person of the registry not verified by another account, both photos must be pictures
     * uploaded by BT05, the payment password six characters. The account is then "applied" (verifyFlag "2").
     */
    private Reply applyServiceCard(Req r) {
        Store.User u = r.requireUser();
        String certNo = r.need("certNo", "请输入身份证号码").toUpperCase();
        String name = r.need("Name", "请输入姓名");
        String pwd = r.need("cmPwd", "请设置支付密码");
        if (pwd.length() != 6) throw new Fail("100802", "请输入6位支付密码");
        String front = uploaded(r, "cert_front_img", "请上传身份证照片");
        String head = uploaded(r, "head_img", "请上传人面图片");
        Store.Person p = r.store.personByCertNo(certNo);
        if (p == null || !p.name.equals(name)) throw new Fail("100803", "姓名与身份证号码不匹配");
        Store.User other = r.store.userByCertNo(certNo);
        if (other != null && other != u) throw new Fail("100303", "该身份证已被其他账号实名认证");
        if ("0".equals(u.verifyFlag)) throw new Fail("100804", "您已完成实名认证");
        r.store.useVerified(u.phone, "18");
        u.name = p.name;
        u.certNo = p.certNo;
        u.certAddress = r.has("cert_address") ? r.get("cert_address") : p.address;
        u.payPwd = pwd;
        u.verifyFlag = "2";
        JsonObject a = new JsonObject();
        a.addProperty("userId", u.userId);
        a.addProperty("name", p.name);
        a.addProperty("certNo", p.certNo);
        a.addProperty("address", u.certAddress);
        a.addProperty("frontImg", front);
        a.addProperty("headImg", head);
        a.addProperty("time", Store.now());
        r.store.table("serviceCardApplications").add(a);
        return Reply.ok("申请成功");
    }

    /** The path of an uploaded image named by the field (prePath + imgPath as BT05 answered). */
    private static String uploaded(Req r, String field, String msg) {
        String link = r.need(field, msg);
        String prefix = r.link("/").substring(0, r.link("/").length() - 1);
        String path = link.startsWith(prefix) ? link.substring(prefix.length()) : link;
        byte[] img = r.store.files.get(path);
        if (img == null || !isImage(img)) throw new Fail("100805", msg);
        return path;
    }

    /** JPEG, PNG or WebP, by the file's first bytes. */
    private static boolean isImage(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) return true;
        if (b.length >= 4 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return true;
        return b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P';
    }

    // ---- e-social-security card ----

    /** ElecCardReadyResp: Flag "0" when name and ID number are a registered person free for this user; else "1" and Note. */
    private Reply esscCheck(Req r) {
        Store.User u = r.requireUser();
        String certNo = r.need("certNo", "请输入身份证号码").toUpperCase();
        Store.Person p = r.store.personByCertNo(certNo);
        if (p == null || !p.name.equals(r.get("name"))) {
            return Reply.ok("查询成功").put("Flag", "1").put("Note", "未查询到您的社保信息，请核对姓名和身份证号码");
        }
        Store.User other = r.store.userByCertNo(certNo);
        if (other != null && other != u) {
            return Reply.ok("查询成功").put("Flag", "1").put("Note", "该身份证已被其他账号绑定");
        }
        checked.put(u.userId, p);
        return Reply.ok("查询成功").put("Flag", "0").put("Note", "");
    }

    /** ElecSignResp: certNo, name and ess_sign for the person A004 accepted (or the account's verified person). */
    private Reply esscSign(Req r) {
        Store.User u = r.requireUser();
        Store.Person p = checked.get(u.userId);
        if (p == null && "0".equals(u.verifyFlag)) p = r.store.personByCertNo(u.certNo);
        if (p == null) throw new Fail("100901", "请先完成身份校验");
        String sign = "ESS" + Crypto.randomText(16);
        signs.put(sign, new Sign(u.userId, p));
        return Reply.ok("签发成功").put("certNo", p.certNo).put("name", p.name).put("ess_sign", sign);
    }

    /** The issuer's page: the signed result for a sign A001 issued (used up), as the SDK reports it. */
    private String issuerPage(Store store, String query) {
        Sign s = query == null ? null : signs.remove(query);
        JsonObject o = new JsonObject();
        if (s == null) {
            o.addProperty("actionType", "000");
            o.addProperty("message", "签发信息无效或已使用");
            return o.toString();
        }
        Store.User u = store.userById(s.userId);
        String signNo = "SN" + Crypto.randomDigits(12);
        signNos.put(signNo, s);
        o.addProperty("actionType", u != null && "1".equals(u.essFlag) ? "002" : "001");
        o.addProperty("aab301", "331021");
        o.addProperty("signLevel", "3");
        o.addProperty("signNo", signNo);
        return o.toString();
    }

    /** ElecInfoReq: the signed result of the issuer's page; state "0" signs in, "1" withdraws. */
    private Reply esscResult(Req r) {
        Store.User u = r.requireUser();
        Sign s = signNos.get(r.need("signNo", "缺少签发号"));
        if (s == null || s.userId != u.userId) throw new Fail("100902", "签发号无效");
        if ("1".equals(r.get("state"))) {
            u.essFlag = "0";
            return Reply.ok("成功");
        }
        Store.User other = r.store.userByCertNo(s.person.certNo);
        if (other != null && other != u) throw new Fail("100303", "该身份证已被其他账号实名认证");
        u.name = s.person.name;
        u.certNo = s.person.certNo;
        if (u.certAddress == null || u.certAddress.length() == 0) u.certAddress = s.person.address;
        u.essFlag = "1";
        u.verifyFlag = "0";
        return Reply.ok("成功");
    }

    // ---- pages ----

    private static Backend.Page html(final String body) {
        return new Backend.Page() {
            public String[] get(Backend b, String query) {
                return new String[]{"text/html; charset=utf-8", body};
            }
        };
    }

    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>%s</title></head><body><h3>%s</h3>"
            + "<pre id=\"out\"></pre><script>function show(v){document.getElementById('out').textContent=String(v);}</script>";

    private static String page(String title, String buttons) {
        return String.format(HEAD, title, title) + buttons + "</body></html>";
    }

    private static String button(String label, String script) {
        return "<p><button onclick=\"" + script.replace("\"", "&quot;") + "\">" + label + "</button></p>";
    }

    /** CommonWebviewActivity: window.app (stock JavaScript interface). */
    private static final String BRIDGE_PAGE = page("便民服务",
            button("用户信息", "show(app.getUserInfo())")
            + button("设备信息", "show(app.getDeviceInfo())")
            + button("位置信息", "show(app.getLocations())")
            + button("登录", "app.jumpLogin()")
            + "<p>卡号 <input id=\"cardNo\"> 金额(分) <input id=\"amt\" value=\"1000\"></p>"
            + button("充值", "app.startChange(cardNo.value)")
            + button("充值50元", "app.startChangeAmt(JSON.stringify({cardNo:cardNo.value,amt:'50'}))")
            + button("网页充值(微信)", "app.appRecharge(JSON.stringify({cardNo:cardNo.value,rechgAmt:amt.value,orderType:'00',name:'',payWay:'01',redirectUrl:location.href}))")
            + button("网页充值(支付宝)", "app.appRecharge(JSON.stringify({cardNo:cardNo.value,rechgAmt:amt.value,orderType:'00',name:'',payWay:'02',redirectUrl:location.href}))")
            + button("实名认证", "app.jumpRealName()")
            + button("交易记录", "app.jumpTradeRcoder()")
            + button("修改地址", "app.jumpChangeAdress()")
            + button("扫一扫", "app.ScanData()")
            + button("扫描蓝牙码", "app.ScanBleData()")
            + button("拨打电话", "app.callPhone('0576-80000001')")
            + button("提示", "app.showAndroidToast('你好')")
            + button("地图导航", "app.callMap(JSON.stringify({lat_bd:'28.13',lng_bd:'121.23',biz_address:'玉环市市民服务中心'}))")
            + button("读取NFC", "app.appNFCRead('onNfc')")
            + button("打开蓝牙", "app.openTheBluetooth()")
            + button("绑定蓝牙", "app.boundBluetooth()")
            + button("发送蓝牙指令", "app.readBluetooth('A0')")
            + button("解绑蓝牙", "app.unBoundBluetooth()")
            + button("公交乘车码", "app.appFunc(JSON.stringify({func_code:'BUS_CODE',vilidate:'4'}))")
            + button("确认签名", "app.confirmSignature('data:image/png;base64,iVBORw0KGgo=')")
            + button("返回首页", "app.closeHtml()")
            + button("关闭", "app.closeWeb()")
            + "<img src=\"/img/menu/web.png\" alt=\"长按保存\">"
            + "<p><input type=\"file\" accept=\"image/*\"></p>"
            + "<script>function getscan(v){show('扫码：'+v);}function getblescan(v){show('蓝牙码：'+v);}"
            + "function onNfc(v){show('NFC：'+v);}function theDisconnect(v){show('蓝牙：'+v);}</script>");

    private static final String DSB_SCRIPT = "<script>var n=0;function dsb(m,a,f){var cb='cb'+(++n);"
            + "window[cb]=function(v,done){show(m+' → '+JSON.stringify(v));if(done)delete window[cb];};"
            + "show(DSBridgeNative.call(m,a===undefined?'':JSON.stringify(a),cb));}</script>";

    /** DSBWebActivity: DSBridge namespace "app". */
    private static final String DSB_PAGE = page("网上办事", DSB_SCRIPT
            + button("用户信息", "dsb('app.getUserInfo')")
            + button("设备信息", "dsb('app.getDeviceInfo')")
            + button("登录", "dsb('app.jumpLogin')")
            + button("充值", "dsb('app.startChange')")
            + button("实名认证", "dsb('app.jumpRealName')")
            + button("交易记录", "dsb('app.jumpTradeRcoder')")
            + button("修改地址", "dsb('app.jumpChangeAdress')")
            + button("扫一扫", "dsb('app.ScanData',{})")
            + button("选择图片", "dsb('app.chooseImage')")
            + button("拨打电话", "dsb('app.callPhone','0576-80000001')")
            + button("确认签名", "dsb('app.confirmSignature','data:image/png;base64,iVBORw0KGgo=')")
            + button("关闭", "dsb('app.closeWeb')")
            + button("退出", "dsb('app.ExitWebview',{})")
            + "<p><input type=\"file\" accept=\"image/*\"></p>");

    /** CommonBridgeWebActivity: wendu DSBridge namespace "test". */
    private static final String LOCATION_PAGE = page("附近服务", DSB_SCRIPT
            + "<script>function addValue(a,b){return a+b;}</script>"
            + button("定位", "dsb('test.startLocation',{})")
            + button("拍照", "dsb('test.getPhoto',{})"));

    /** The bus tab of the traffic screen (CommonWebViewFragment; its address is the setting app.web plus /yuhuan.html). */
    private static final String BUS_PAGE = page("公交出行",
            button("用户信息", "show(app.getUserInfo())")
            + button("登录", "app.jumpLogin()")
            + button("返回首页", "app.closeHtml()"));

    /** FragmentShc: window.app on the fragment. */
    private static final String SHC_PAGE = page("社保服务",
            button("用户信息", "show(app.getUserInfo())")
            + button("设备信息", "show(app.getDeviceInfo())")
            + button("登录", "app.jumpLogin()")
            + button("充值", "app.startChange()")
            + button("实名认证", "app.jumpRealName()")
            + button("交易记录", "app.jumpTradeRcoder()")
            + button("修改地址", "app.jumpChangeAdress()"));

    /** A one-page PDF (ASCII, so it is served as text). */
    private static final String PDF;

    static {
        String content = "BT /F1 18 Tf 72 720 Td (Social insurance certificate) Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.US_ASCII).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        PDF = pdf.toString();
    }
}
