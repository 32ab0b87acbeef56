/*
 * Generates random key text and runs Triple DES in ECB mode with PKCS5 padding, passing cipher
 * text through the app's Base64 class. encrypt3DES takes the key as bytes, while decryptByDES3
 * takes it as text and converts it with UTF-8. A key from generateString therefore works on both
 * sides once its UTF-8 bytes are used for encryption.
 */
package com.velroria.yuhuansmk.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES ("DESede/ECB/PKCS5Padding") for the sensitive request fields and for replies in the
 * encrypted form. The key is the 24-character text made by {@link #generateString(int)} (one per
 * request, sent RSA-wrapped as key1); cipher texts travel as Base64.
 */
public class Des3Utils {
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random text of letters and digits of the given length. */
    public static String generateString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHARS. All are ASCII, so a
            // 24-character text gives exactly the 24 key bytes DESede uses.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** Encrypts data with a 24-byte key; returns Base64 text. */
    public static String encrypt3DES(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, ALGORITHM));
        return Base64.encode(cipher.doFinal(data));
    }

    /** Decrypts Base64 text with the key text; returns the UTF-8 plain text. */
    public static String decryptByDES3(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A key other than the one used to encrypt normally fails at unpadding, so a
        // BadPaddingException is thrown instead of wrong text being returned.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM));
        return new String(cipher.doFinal(Base64.decode(data)), "UTF-8");
    }
}
