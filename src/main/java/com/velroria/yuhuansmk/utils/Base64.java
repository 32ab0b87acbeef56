/*
 * Thin static wrappers over android.util.Base64 that fix the flags, so every caller encodes and
 * decodes the same way.
 */
package com.velroria.yuhuansmk.utils;

/**
 * Base64 text for the request encryption (RsaUtils, Des3Utils, BaseHttpManager): standard
 * alphabet with padding, encoded on one line; decoding skips line breaks.
 */
public class Base64 {

    /** Decodes Base64 text to bytes. */
    public static byte[] decode(String data) {
        // Malformed Base64 makes the platform decoder throw IllegalArgumentException, which
        // reaches the caller unchanged.
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    /** Encodes bytes as one line of Base64 text. */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
