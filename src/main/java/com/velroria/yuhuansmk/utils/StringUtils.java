/*
 * Static text helpers with no shared state: each method works only on its arguments and returns a
 * new string, boolean or date. The money methods all end in changeMoney(String, int), and the
 * masking methods all end in setEncryptionMsg. ID checking uses isDate plus a weighted checksum,
 * and SHA builds on byteArrayToHexString. The date helpers create a fresh SimpleDateFormat on
 * every call instead of sharing one.
 */
package com.velroria.yuhuansmk.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.velroria.yuhuansmk.utils.pay.PayWayType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the screens: password digest, ID-card check, money (fen to yuan), masking of
 * personal data, dates and distances.
 */
public class StringUtils {

    /** SHA-1 of the text as lower-case hex; login passwords are sent in this form. */
    public static String SHA(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The SHA-1 digest is always 20 bytes, so the result is 40 hex characters;
            // byteArrayToHexString gives upper case, which is lowered here.
            return byteArrayToHexString(digest.digest(text.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception, including a null text,
            // whose getBytes throws inside the try.
            return "";
        }
    }

    /** A password rule: 6 to 12 characters, letters and digits only, with at least one of each. */
    public static boolean CheckMyname(String text) {
        if (text == null) {
            return false;
        }
        // Both look-aheads must find their character before the class limits the whole text:
        // "abc123" passes, "abcdef" fails for lack of a digit, and "abc-123" fails on the hyphen.
        return Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,12}$", text);
    }

    /**
     * Weight for each of the first 17 characters, applied position by position in IDCardValidate.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Expected last character, indexed by the weighted sum modulo 11, so index 2 means 'X'.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Checks a resident ID number: 18 characters (17 digits and a check digit or X, verified by the
     * GB 11643 weights) with a real birth date, or the old 15-digit form with a real birth date.
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing first lets a lower-case trailing x and surrounding spaces
        // pass.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() == 15) {
            // The old form carries a six-digit yyMMdd at positions 6 to 11; the "19" prefix gives
            // isDate a full year, and this form has no check digit to verify.
            return id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
        }
        // Only the last character may be X; any other letter, or a wrong length, fails here.
        if (id.length() != 18 || !id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        // Characters 6 to 13 hold the birth date as yyyyMMdd.
        if (!isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The loop stops before index 17, where an X may be, so every summed character is a
            // digit.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Example: a weighted sum of 200 gives 200 % 11 = 2, so the number is valid only if it
        // ends in X.
        return ID_CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as "19900230", which a lenient format would roll into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A birth date later than the current moment is refused.
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** An amount in fen as yuan text with the given number of decimals: ("1234", 2) gives "12.34". */
    public static String changeMoney(String fen, int scale) {
        // A null or empty amount is shown as zero, e.g. "0.00" with scale 2.
        if (TextUtils.isEmpty(fen)) {
            fen = "0";
        }
        try {
            // Dividing by 100 always terminates, so divide needs no rounding mode, and rounding
            // happens only in setScale: ("1235", 1) gives 12.35 and then "12.4". toPlainString
            // keeps large values out of exponent form.
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged and untrimmed.
            return fen;
        }
    }

    public static String changeMoney(int fen, int scale) {
        return changeMoney(String.valueOf(fen), scale);
    }

    /** Like changeMoney, but a positive amount is written with a "+" (income in a record list). */
    public static String changeMoney2(int fen, int scale) {
        String yuan = changeMoney(fen, scale);
        // Only positive amounts get a sign: zero prints without one, and negatives keep the "-"
        // from BigDecimal, so -500 at scale 2 gives "-5.00".
        return fen > 0 ? "+" + yuan : yuan;
    }

    /** A balance in fen as yuan with two decimals. */
    public static String formatMoney(String fen) {
        return changeMoney(fen, 2);
    }

    public static String formatMoney(int fen) {
        return changeMoney(fen, 2);
    }

    public static String formatMoney(Integer fen) {
        // A null Integer is treated as zero, so it is never unboxed.
        return changeMoney(fen == null ? 0 : fen, 2);
    }

    /**
     * Masks personal data for display. type 1: ID number (first 4 and last 4 shown); 2: mobile number
     * (11 digits, the middle 4 hidden); 3: name (only the last character shown); 4: address (the first 6
     * characters shown); 5: bank card (the last 4 shown). Empty text is returned as it is.
     */
    public static String desensit(String text, int type) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int len = text.length();
        switch (type) {
            case 1:
                // An 18-character number keeps its first and last four characters and shows ten
                // stars between them; 8 characters or fewer are returned whole, because those two
                // ends would cover everything.
                return len > 8 ? setEncryptionMsg(text, 4, len - 4) : text;
            case 2:
                // Only exactly 11 characters are masked: "13800001111" becomes "138****1111", and
                // any other length comes back as it is.
                return len == 11 ? setEncryptionMsg(text, 3, 7) : text;
            case 3:
                return setNameEncrypt(text);
            case 4:
                // Everything from index 6 to the end is starred, so a 10-character address keeps 6
                // characters and gets 4 stars.
                return len > 6 ? setEncryptionMsg(text, 6, len) : text;
            case 5:
                // A 16-digit card gives twelve stars followed by its last four digits.
                return len > 4 ? setEncryptionMsg(text, 0, len - 4) : text;
            default:
                return text;
        }
    }

    /** A name masked: only its last character shown. */
    public static String desensit(String name) {
        return desensit(name, 3);
    }

    /** Replaces the characters from start (inclusive) to end (exclusive) with "*". */
    public static String setEncryptionMsg(String text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Both bounds are clamped so bad indexes never throw: start falls in 0..length and end in
        // start..length, so ("abc", 5, 1) returns "abc" unchanged.
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        for (int i = start; i < end; i++) {
            sb.append('*');
        }
        sb.append(text.substring(end));
        return sb.toString();
    }

    /** A name with every character but the last replaced by "*". */
    public static String setNameEncrypt(String name) {
        // A one-character name is returned as it is, because starring its only character would
        // leave nothing visible.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        return setEncryptionMsg(name, 0, name.length() - 1);
    }

    /** A mobile number with its middle four digits hidden: 138****0000. */
    public static String getProtectedMobile(String mobile) {
        // Shorter numbers are returned unmasked; longer ones still have only indexes 3 to 6
        // hidden.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        return setEncryptionMsg(mobile, 3, 7);
    }

    /** The name of a payment way code ("00" 市民卡, "01" 微信 ...), or the code itself when unknown. */
    public static String getPayWay(String payWay) {
        // Linear search over all PayWayType constants, returning the name of the first one whose
        // code matches.
        for (PayWayType type : PayWayType.values()) {
            if (type.type.equals(payWay)) {
                return type.name;
            }
        }
        return payWay;
    }

    /** The current time as yyyyMMddHHmmss, used to name uploaded pictures. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static String longToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Formats a date: "1" for display (yyyy年MM月dd日), "3" for requests (yyyyMMdd). Null gives "". */
    public static String date2String(Date date, String type) {
        if (date == null) {
            return "";
        }
        String pattern;
        // Only "3" picks the compact form; any other type, null included, falls back to the
        // display pattern.
        if ("3".equals(type)) {
            pattern = "yyyyMMdd";
        } else {
            pattern = "yyyy年MM月dd日";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date string2Date(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Days from start to end (both yyyy-MM-dd); negative when end is before start, -1 when unreadable. */
    public static long checkDays(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date s = format.parse(start);
            Date e = format.parse(end);
            // Integer division truncates toward zero, so a partial day counts as none; parse
            // errors and null inputs both end in the catch.
            return (e.getTime() - s.getTime()) / (24L * 60 * 60 * 1000);
        } catch (Exception ex) {
            return -1;
        }
    }

    /** Shows the chosen period: the start alone, or "start 至 end" when there is an end. */
    public static void setTimeStr(TextView textView, String start, String end) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(end)) {
            textView.setText(start);
        } else {
            textView.setText(start + " 至 " + end);
        }
    }

    /** A distance in metres as text: below 1000 in metres ("850m"), else kilometres ("1.53km"). */
    public static String mToKm(double meters) {
        if (meters < 1000) {
            // The cast truncates, so 850.9 metres shows as "850m".
            return (long) meters + "m";
        }
        // Two decimals, rounded half up: 1534 metres gives "1.53km" and 1536 gives "1.54km".
        return new BigDecimal(meters / 1000.0).setScale(2, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    public static String mToKm(String meters) {
        try {
            return mToKm(Double.parseDouble(meters));
        } catch (Exception e) {
            // Text that does not parse, or null, is returned as it came.
            return meters;
        }
    }

    public static boolean isEmpty(String text) {
        // Unlike TextUtils.isEmpty, text made only of whitespace also counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) {
            return "";
        }
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0..255, so each byte becomes exactly
            // two upper-case digits.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
