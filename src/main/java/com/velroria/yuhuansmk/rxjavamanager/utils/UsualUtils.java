/*
 * Static helpers whose only shared state is lastClickTime, which the synchronized double-tap check
 * reads and updates. getSign parses a JSON body, builds the signing text and hashes it through
 * md5. The money converters work on text with BigDecimal, so no binary floating-point rounding
 * enters.
 */
package com.velroria.yuhuansmk.rxjavamanager.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Small shared helpers: the request signature, fen/yuan conversion and the double-tap guard.
 */
public class UsualUtils {
    /** Taps closer together than this (ms) count as one. */
    private static final long CLICK_INTERVAL = 1000L;
    /**
     * Time of the last tap that was let through; it starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * Signs a request body. The non-empty top-level values of {@code json}, except "key" and
     * "sign", are sorted by name and joined as {@code name=value&...}; then {@code key=<nonce>}
     * is appended, and the sign is the lower-case hex MD5 of that text followed by the secret
     * {@code secret}. Returns {"key": nonce, "sign": sign}; the caller sends both with the body.
     */
    public static JSONObject getSign(String json, String secret) throws JSONException {
        JSONObject body = new JSONObject(json);
        // The TreeMap keeps names in natural String order, giving the signing text a fixed, sorted
        // sequence.
        TreeMap<String, String> sorted = new TreeMap<>();
        Iterator<String> keys = body.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // Null values are skipped like empty ones; nested objects and arrays are turned into
            // text whole by String.valueOf.
            if ("key".equals(name) || "sign".equals(name) || body.isNull(name)) continue;
            String value = String.valueOf(body.get(name));
            if (value.length() > 0) sorted.put(name, value);
        }
        // The nonce is the current time in milliseconds, so two signs made in the same millisecond
        // share it.
        String nonce = String.valueOf(System.currentTimeMillis());
        StringBuilder text = new StringBuilder();
        for (String name : sorted.keySet()) {
            text.append(name).append('=').append(sorted.get(name)).append('&');
        }
        // For {"b":"2","a":"1","c":""} and nonce N, the text becomes a=1&b=2&key=N before the
        // secret is appended.
        text.append("key=").append(nonce);
        JSONObject result = new JSONObject();
        result.put("key", nonce);
        result.put("sign", md5(text.toString() + secret));
        return result;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so negative bytes print as
                // exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fen (cents) to yuan with two decimals: "1234" → "12.34". Empty or unreadable → "0.00". */
    public static String fenToYuan(String fen) {
        try {
            // Rounds half up after the shift: "1234.5" becomes 12.345 and prints as "12.35". A
            // null argument also ends in the catch and gives "0.00".
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /** Yuan to whole fen (cents): "12.34" → "1234", "20" → "2000". Empty or unreadable → "0". */
    public static String yuanToFem(String yuan) {
        try {
            // "12.345" shifts to 1234.5 and rounds to "1235"; toPlainString keeps large or shifted
            // values out of exponent notation.
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /** True when called again within {@link #CLICK_INTERVAL} of the previous accepted tap. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Rejected taps do not move lastClickTime, so the window counts from the last accepted
        // tap. Tapping every 600 ms therefore passes every other tap: 0 passes, 600 fails, 1200
        // passes.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
