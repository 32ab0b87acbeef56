/*
 * Server addresses, H5 page addresses, WeChat ids, key names and backend transaction codes as
 * static fields. HOST, HOSTOther and the page addresses are worked out from system properties
 * once, when the class is initialized, in the order they are declared. The transaction codes are
 * literals, each equal to its own name.
 */
package com.velroria.yuhuansmk.app;

/**
 * Addresses, ids and backend transaction codes of the app.
 * The backend base address and the web pages' host are settings: the system properties {@code app.host}
 * and {@code app.web}; without them the app's own addresses apply.
 * Every backend code is sent as the last path segment: {@code HOST + "/" + code}.
 */
public class Constant {

    /**
     * Not a compile-time constant, so it is read when the class is initialized and is not inlined
     * into callers; setting app.host after Constant is first used has no effect.
     */
    public static final String HOST = System.getProperty("app.host", "http://union.example:8002/unionApp/interf/front");
    /**
     * Replaces the last path segment, together with any trailing slashes, with /other: a HOST
     * ending in /interf/front or /interf/front/ gives one ending in /interf/other. Relies on HOST
     * being declared above it and having a path segment after the host.
     */
    public static final String HOSTOther = HOST.replaceFirst("/[^/]+/*$", "/other");

    // H5 pages opened in the common web view
    public static final String register_agree = web("http://union.example:8002/unionApp/h5/registerAgreement.html");
    /**
     * Every page address goes through web, so one app.web setting moves all of them together while
     * their paths stay the same.
     */
    public static final String PrivacyAgreementWebUrl = web("http://union.example:8002/unionApp/h5/privacyPolicy.html");
    public static final String XXLB = web("http://union.example:8002/unionApp/h5/messageList.html");
    public static final String SHDC = web("http://union.example:8002/unionApp/h5/clockIn.html");
    public static final String TGURL = web("http://union.example:8002/unionApp/h5/invite.html");
    public static final String YJFK = web("http://union.example:8002/unionApp/h5/feedbackList.html");
    public static final String noPwdUrl = web("http://union.example:8002/unionApp/h5/noPwdAgreement.html");
    public static final String Hand_Sign_Url = web("http://union.example:8002/unionApp/h5/handSign.html");
    public static final String BIKE = web("http://union.example:8002/unionApp/h5/bike.html");
    public static final String CODEOPEN = web("http://union.example:8002/unionApp/h5/codeOpen.html");

    // WeChat
    public static final String wx_appid = "wx0000000000000000";
    public static final String gh_id = "gh_000000000000";
    public static final int MINIPROGRAM_TYPE = 0;

    /**
     * Key names grouped in a nested class, used as Constant.KEY.USER_BEAN; the values must not
     * change while anything keyed by them still has to be read back.
     */
    public static class KEY {
        public static final String USER_BEAN = "user_bean";
        public static final String USER_MESSAGE_BEAN = "user_message_bean";
        public static final String HOME_MEUN = "home_meun";
    }

    // backend transaction codes
    public static final String A001 = "A001";
    /**
     * The codes are compile-time constants, so javac copies their values into every class that
     * uses them, and changing one means rebuilding those classes. The request goes to HOST, a
     * slash and the value, for example a path ending in /A002.
     */
    public static final String A002 = "A002";
    public static final String A004 = "A004";
    public static final String B001 = "B001";
    public static final String BT05 = "BT05";
    public static final String F002 = "F002";
    public static final String F003 = "F003";
    public static final String F004 = "F004";
    public static final String F010 = "F010";
    /**
     * Per BikeMapResponly, this code answers with one page of nearby bike sites plus the user's
     * current ride.
     */
    public static final String F012 = "F012";
    public static final String F013 = "F013";
    public static final String F014 = "F014";
    public static final String F015 = "F015";
    public static final String F016 = "F016";
    /**
     * Per BikeMapResponly, this code shares that reply shape for parking-meter sites.
     */
    public static final String F017 = "F017";
    public static final String F018 = "F018";
    public static final String F019 = "F019";
    public static final String F020 = "F020";
    public static final String F021 = "F021";
    public static final String F022 = "F022";
    public static final String F024 = "F024";
    public static final String F025 = "F025";
    public static final String F026 = "F026";
    public static final String F027 = "F027";
    public static final String F028 = "F028";
    public static final String F029 = "F029";
    public static final String F030 = "F030";
    public static final String F031 = "F031";
    public static final String F032 = "F032";
    public static final String F100 = "F100";
    public static final String F101 = "F101";
    public static final String F102 = "F102";
    public static final String F103 = "F103";
    public static final String F104 = "F104";
    public static final String F105 = "F105";
    public static final String F107 = "F107";
    public static final String F108 = "F108";
    public static final String F109 = "F109";
    public static final String F110 = "F110";
    public static final String F111 = "F111";
    public static final String F112 = "F112";
    public static final String F113 = "F113";
    public static final String F114 = "F114";
    public static final String F115 = "F115";
    public static final String F116 = "F116";
    public static final String F117 = "F117";
    public static final String F118 = "F118";
    public static final String F119 = "F119";
    public static final String F120 = "F120";
    public static final String F121 = "F121";
    public static final String F122 = "F122";
    public static final String F123 = "F123";
    public static final String F124 = "F124";
    public static final String F125 = "F125";
    public static final String L001 = "L001";
    public static final String L002 = "L002";
    public static final String L003 = "L003";
    public static final String L004 = "L004";
    public static final String L007 = "L007";
    public static final String L008 = "L008";
    public static final String L009 = "L009";
    public static final String L010 = "L010";
    public static final String L011 = "L011";
    public static final String LS02 = "LS02";
    public static final String LS03 = "LS03";
    public static final String LS04 = "LS04";
    public static final String LS05 = "LS05";
    public static final String LS06 = "LS06";
    public static final String LS07 = "LS07";
    public static final String M001 = "M001";
    public static final String M002 = "M002";
    public static final String O002 = "O002";
    public static final String O003 = "O003";
    public static final String O008 = "O008";
    public static final String O009 = "O009";
    public static final String O010 = "O010";
    public static final String O015 = "O015";
    /**
     * Its reply is read as Ocr01Resp: the name, ID number and address taken from the photo.
     */
    public static final String OCR01 = "OCR01";
    public static final String OP01 = "OP01";
    public static final String OP02 = "OP02";
    public static final String OP03 = "OP03";
    public static final String OP06 = "OP06";
    public static final String OP09 = "OP09";
    public static final String OP15 = "OP15";
    public static final String P001 = "P001";
    public static final String P002 = "P002";
    public static final String U001 = "U001";
    public static final String U002 = "U002";
    public static final String U003 = "U003";
    public static final String U004 = "U004";
    public static final String U005 = "U005";
    public static final String U006 = "U006";
    public static final String U007 = "U007";
    public static final String U008 = "U008";
    public static final String U009 = "U009";
    public static final String U014 = "U014";
    public static final String U015 = "U015";
    public static final String U016 = "U016";
    public static final String U017 = "U017";
    public static final String U018 = "U018";
    public static final String U019 = "U019";
    public static final String U020 = "U020";
    public static final String U021 = "U021";
    public static final String U023 = "U023";
    public static final String U024 = "U024";
    public static final String U025 = "U025";
    public static final String U030 = "U030";
    public static final String U031 = "U031";
    public static final String U033 = "U033";
    public static final String U034 = "U034";
    public static final String U035 = "U035";
    public static final String U036 = "U036";
    public static final String U039 = "U039";
    public static final String U040 = "U040";
    public static final String U059 = "U059";
    public static final String U060 = "U060";

    /** A web page address of the app, with its scheme and host replaced by the {@code app.web} setting when it is set. */
    public static String web(String url) {
        // Read on every call, but the page fields above call this only once, while the class is
        // initialized.
        String host = System.getProperty("app.web");
        // Unset or empty leaves the address unchanged.
        if (host == null || host.isEmpty()) {
            return url;
        }
        // The pattern matches the scheme, "://" and everything up to the first following slash,
        // port included, and the setting replaces all of it. So the setting should hold a scheme
        // and host with no trailing slash; the original path starting /unionApp/h5/ follows it. An
        // address without a scheme does not match and is returned as it is.
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", host);
    }
}
