/*
 * Turns millisecond positions into clock strings for the preview: formatTime gives mm:ss or
 * hh:mm:ss, and formatTimeWithMillis adds one tenths-of-a-second digit, both padding through
 * formatTwoDigits. Both switch to an hours field at 60 minutes and return a fixed ceiling string
 * once hours pass 99. The int overloads only widen to long and delegate.
 */
package com.synerix.android.mvmaker.mveditor.export.preview;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcat;

import java.util.Arrays;

public final class TimeFormatUtils {

    /** [ms] as a clock, "mm:ss" (h:mm:ss from one hour on), as the other TimeFormatters give it. */
    public static String formatDuration(long ms) {
        return format.TimeFormatter.formatDuration(ms);
    }

    public static final String formatTimeWithMillis(long timeMs) {
        long msPerSecond = 1000;
        // Integer division truncates toward zero, so any time under one second, and any negative
        // time, gives totalSeconds <= 0 and takes the early return.
        long totalSeconds = timeMs / msPerSecond;
        if (totalSeconds <= 0) {
            return com.mbridge.msdk.dycreator.baseview.a_2.g("00:00.", (timeMs % msPerSecond) / 100);
        }
        long sixty = 60;
        long totalMinutes = totalSeconds / sixty;
        String result;
        if (totalMinutes < 60) {
            long seconds = totalSeconds % sixty;
            // Example: 65432 ms gives totalSeconds 65, totalMinutes 1, seconds 5 and tenths 432 /
            // 100 = 4, so "01:05.4".
            result = formatTwoDigits(totalMinutes) + ":" + formatTwoDigits(seconds) + "." + (timeMs % msPerSecond) / 100;
        } else {
            long hours = totalMinutes / sixty;
            // More than 99 hours would need a third hour digit, so a capped string is returned
            // instead.
            if (hours > 99) {
                return "99:59:59.0";
            }
            long minutes = totalMinutes % sixty;
            result = formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":"
                    + formatTwoDigits(totalSeconds - 3600 * hours - sixty * minutes) + "." + (timeMs % msPerSecond) / 100;
        }
        return result;
    }

    public static final String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        if (totalSeconds <= 0) {
            return "00:00";
        }
        long sixty = 60;
        long totalMinutes = totalSeconds / sixty;
        if (totalMinutes < 60) {
            return StringConcat.concat(formatTwoDigits(totalMinutes), ":", formatTwoDigits(totalSeconds % sixty));
        }
        long hours = totalMinutes / sixty;
        if (hours > 99) {
            return "99:59:59";
        }
        long minutes = totalMinutes % sixty;
        // Seconds are what is left after whole hours and minutes: 3725000 ms gives totalSeconds
        // 3725, totalMinutes 62, hours 1, minutes 2 and seconds 3725 - 3600 - 120 = 5, so
        // "01:02:05".
        long seconds = (totalSeconds - (3600 * hours)) - (minutes * sixty);
        return formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
    }

    public static String formatTwoDigits(long value) {
        String format;
        // Only 0 to 9 gain a leading zero; 10 and above, and negatives, are printed as they are,
        // e.g. 7 gives "07", 42 gives "42" and -3 gives "-3".
        if (0 <= value && value < 10) {
            Object[] args = new Object[1];
            args[0] = Long.valueOf(value);
            format = String.format("0%1$1d", Arrays.copyOf(args, 1));
        } else {
            Object[] args = new Object[1];
            args[0] = Long.valueOf(value);
            format = String.format("%1$1d", Arrays.copyOf(args, 1));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /** formatTime for a position the preview keeps as an int (ms). */
    public static String formatTime(int timeMs) {
        return formatTime((long) timeMs);
    }

    /** formatTimeWithMillis for a position the preview keeps as an int (ms). */
    public static String formatTimeWithMillis(int timeMs) {
        return formatTimeWithMillis((long) timeMs);
    }
}
