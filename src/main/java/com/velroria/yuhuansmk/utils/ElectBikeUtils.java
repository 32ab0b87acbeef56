/*
 * Formats distance and duration as display text with String.format and holds no state.
 */
package com.velroria.yuhuansmk.utils;

import java.util.concurrent.TimeUnit;

/**
 * Formatting for the electric-bike screens (the same rules as HomeBikeActivity's own helpers).
 */
public class ElectBikeUtils {

    /** Metres as kilometres with two decimals: 1530 gives "1.53". */
    public static String convertMetersToKilometers(double meters) {
        double kilometers = meters / 1000.0;
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator.
        return String.format("%.2f", kilometers);
    }

    /** Milliseconds as HH:MM:SS: 3725000 gives "01:02:05"; hours do not wrap at 24. */
    public static String millscoendtotime(Long time) {
        // A null time throws NullPointerException on unboxing. Minutes and seconds keep only the
        // remainder: 3725000 ms gives 62 min % 60 = 2 and 3725 s % 60 = 5.
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1));
    }
}
