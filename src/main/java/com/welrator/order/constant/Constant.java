/*
 * Builds the backend host once, when the class loads, and derives the Retrofit base and endpoint
 * addresses from it. web() moves page URLs onto that same host.
 */
package com.welrator.order.constant;

/**
 * Addresses of the canteen backend. All of them hang off one host, read from the system property
 * {@code order.host} (e.g. {@code http://127.0.0.1:8080/order/}, ending with "/").
 * <p>
 * NetworkBussiness rewrites the Retrofit URLs: a URL containing "silentLogin" becomes LOGIN_DOMAIN
 * whole, one containing "api" becomes SAOMA_DOMAIN + its last path segment, one containing "getLogo"
 * becomes AUTH_DOMAIN + its last path segment. So BASE_URL ends with "/" and holds no "api", and
 * the two domains carry no trailing "/".
 */
public class Constant {

    /**
     * Host of the web pages the canteen entries open; the code names it in StartActivity.
     */
    private static final String CODE_WEB_HOST = "http://203.0.113.1:7001/";

    /**
     * 服务器地址
     */
    public static final String HOST = host();

    /**
     * Retrofit base; MyService paths start with app/ or api/.
     */
    public static String BASE_URL = HOST;

    /**
     * 静默登录地址
     */
    public static String LOGIN_DOMAIN = HOST + "app/silentLogin";

    /**
     * 扫码相关接口 (api/*)
     */
    public static String SAOMA_DOMAIN = HOST + "api";

    /**
     * 商家logo接口
     */
    public static String AUTH_DOMAIN = HOST + "api";

    private static String host() {
        // This is read during class initialisation, so the property must be set before anything
        // first touches Constant; later changes are never seen.
        String host = System.getProperty("order.host");
        // An unset or whitespace-only property falls back to the built-in default host.
        if (host == null || host.trim().length() == 0) {
            return "http://canteen.example/order/";
        }
        host = host.trim();
        // Whitespace is trimmed and a missing trailing slash is added, so " x/order " becomes
        // "x/order/" and the derived addresses join without doubled or missing slashes.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * A web page address: the host the code names for its pages is replaced by HOST (the
     * {@code order.host} setting), so that host is never called.
     */
    public static String web(String url) {
        // Null and URLs on any other host are returned unchanged.
        if (url == null || !url.startsWith(CODE_WEB_HOST)) {
            return url;
        }
        // The prefix is swapped and the rest is kept, so CODE_WEB_HOST + "pay/index.html" becomes
        // HOST + "pay/index.html"; both hosts end in "/", so the path joins cleanly.
        return HOST + url.substring(CODE_WEB_HOST.length());
    }
}
