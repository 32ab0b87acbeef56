// Backend stand-in (test side): the request/reply cryptography of the app protocol.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key pair 1: the app's RsaUtils holds the public half and wraps each request's 3DES key with it
 * (field key1); only this class holds the private half. Key pair 2: the app holds the private
 * half (RsaUtils.privateDecrypt) for replies in the encrypted form; this class holds the public
 * half. Sensitive fields are "DESede/ECB/PKCS5Padding" Base64 text. The signature is the one
 * UsualUtils.getSign makes: lower-case hex MD5 of the sorted non-empty fields joined as
 * name=value&amp;..., then "key=" + nonce, then the shared secret.
 */
final class Crypto {
    /** The secret BaseHttpManager passes to UsualUtils.getSign. */
    static final String SIGN_SECRET = "123456";

    /** Private half of the key whose public half is in the app (PKCS#8 DER, Base64). */
    private static final String SERVER_PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCZTgEBk93u6pbKu3BF15JWlSjx"
            + "NQwrzyumq/i448gb43eY6NjMvKsEaOnkoHNCeGpKY3wNpbzPC7AOX73epF+ZUbO/r3B2sC7fls0C"
            + "6BFVXaQRULsvZLT3HnOXDMQntfbad3LcBu452gmhEVjIt2UEFjTkStxKiTgeNOQuxVrBn9kN2BNk"
            + "RW2AneWP57uqMIF1j06EFldE3p6CIuxyqOP0gXEHjU9t6PQMvjwntx11v3DYrv1mcIDP9r9RqRkF"
            + "IXKMzRQu2BEVJ2qfaL4zp/hDf8IC9X1kIta2HikQKk11JAtKWtWW/EJ8c6Aqi3ArU5ipocVU13Uq"
            + "Y+dR2Qecu4ulAgMBAAECggEABuVfXjbMkOa0icIMttePmZ10DgWY2o+jIwgxU//LDJYa1yICPpNu"
            + "DfC6NLKS/LZ18YqwFd0StS2NadgcrlsugbMPJtw5bt1V/nDGIA9YWEKyEqVTBjq9eTBBetX0LOUe"
            + "iY09+W/GX4vTSw+AsuatAJYPIwXLCv9JKvKuIPx3rKX2QznX+6ObKSLFfIfFrqYeZucfPMiHLkAA"
            + "QqOJ37YuX2qAQReHmzDDHyPpvZA4z4DWN6XSoZjykAdVKD+S8R/a2bHpLMT8VXvH4dGo8NuK/TKS"
            + "X1NWiNq8njio/Z+ozgtCivQcjmhn6IZ1hwjwinCSHvKWZjvjrCMq2J2I2wu+MQKBgQDOPd44hqXs"
            + "K2xpTyz6qX45T5eAJgdjBl2GuRI0RuPGL7ejPioDTvLvwNI7lfeyAN9ZmtgRf45KjZxaEbnY6lP2"
            + "ZQABfdfC/bqd1Z3VLphS1VNFxwm4A7q+QBcdBYRgeEYfJQteMv8gA3xsXQGeGyPbZvee8GECWYOI"
            + "NYq4senqrwKBgQC+SpUw4XrKNnVWzJqa7k3OI2d34muzZSGzK7s5zJcVpA+mki1llsQk9NHfyjIw"
            + "FTW84y02+xEXQokvcjzH3Ak7abt0wodUehBJAIpo+Y5xnDyAPNCEDqsBzMFMGpHqaIqBqcTqJWGq"
            + "jfLbGQwdfjOC8l1EinkP0VMWL2CXHdPz6wKBgQC80fW+6L/F/meN7rgucbknfVAmOirvJWfBLXWW"
            + "OQTWcN9+7C4Iw2I10OJpPT7+UEAsSFDjjFXYudfYunvdNYRThFrCAtXkJuqREH8lKzi4Nai8rKKg"
            + "P4HcJs9CecedjuAcKY1D3Aqp46cpiuktOInWmGnCsS8PuKZssSBlQjX37wKBgFN10smFm51lFUHk"
            + "q0qYineG/7KNFD+yc31qCMvo97r+If8kzdRos86hsgs9W5XLN66I1SPwKibRf+nXaOEfmMz+KsGj"
            + "MEfU4Z+jJRG1oswhgkecZLgG1uoLLBx86tKs11LXaw5nJtbvOzztV2r4Fw+vzUhqk35kiNSKIwsk"
            + "gfnRAoGBALG5aDlFpuKKqf0SBNUzd5r3hiZjCzIu9Am7V+wpEzWGgBlfVLzb3MzeBmdw8u/pUnw+"
            + "gHfxO5RX+5KkI0A8p4DnDKHBPVFS99vmV5EMR/clr8h0fb6YGrTBwkzcTEK8moK7nWZPiO/d10qC"
            + "q/CMEfdaqC4Yx6odrTKxYKcyAXlT";

    /** Public half of the key whose private half is in the app (X.509 DER, Base64). */
    private static final String APP_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2UmwvTxCfxgneMvclNIgdKDEYEpZ1sXw"
            + "nq7cMEnUkKnRtkG8pqtI20R5dvYNTVg48kfwC/HjB8a0EyPkoqRSnG2XW0WULAnooFgyb3YAGZ++"
            + "gT+kzzYZFCUSCqBEgmp8LydUSEaxMKGPjKMtaM0mCC5zJNcTKFwMJfv0di9OTmt0vMU41khT1suA"
            + "+QmXmu5YVHyUCauDt9hNiwvZu4e3T7CBZksFKFg26HdQuOh3wc/NRhNcR4/j1srLw8mVyu9au9ys"
            + "rR5QB38zxVZlFQLHeF5gwOYaB9+a3s4ayci5GGhKOSTe2m7qCb5heeyYEgArq0IkZjLIL1U6vlGM"
            + "g+djkQIDAQAB";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    static String rsaDecrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(b64(SERVER_PRIVATE_KEY))));
        return new String(cipher.doFinal(b64(base64)), StandardCharsets.UTF_8);
    }

    static String rsaEncryptForApp(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(b64(APP_PUBLIC_KEY))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String des3Decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
        return new String(cipher.doFinal(b64(base64)), StandardCharsets.UTF_8);
    }

    static String des3Encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The sign UsualUtils.getSign gives for these (still encrypted) fields and nonce. */
    static String sign(Map<String, String> fields, String nonce) {
        TreeMap<String, String> sorted = new TreeMap<String, String>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if ("key".equals(e.getKey()) || "sign".equals(e.getKey())) continue;
            if (e.getValue() != null && e.getValue().length() > 0) sorted.put(e.getKey(), e.getValue());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(nonce);
        return md5(text + SIGN_SECRET);
    }

    static String md5(String text) {
        return hex("MD5", text);
    }

    /** SHA-1 hex, lower case: the form the seed keeps login passwords in. */
    static String sha1(String text) {
        return hex("SHA-1", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random text of letters and digits (3DES keys, session ids). */
    static String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append((char) ('0' + RANDOM.nextInt(10)));
        return sb.toString();
    }

    private static byte[] b64(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
