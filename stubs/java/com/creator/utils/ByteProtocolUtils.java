// Stand-in for com.creator's byte helpers (a private library, not served): only the members this app calls.
package com.creator.utils;

public final class ByteProtocolUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteProtocolUtils() {
    }

    /** The low `length` bytes of value, most significant first: (1000, 4) gives 00 00 03 E8. */
    public static byte[] longToByteArray(long value, int length) {
        byte[] out = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }

    /** Two lower-case hex digits per byte. */
    public static String bytesToHexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }

    /** The bytes of a hex string (either case, even length). */
    public static byte[] hexStrToBytes(String hex) {
        String s = hex.trim();
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + s.length());
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + s);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
