package util;

import app.kit.Kit;

/**
 * Times as the screens show them (play positions, lengths).
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** [ms] as a clock: "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long ms) {
        return Kit.clock(ms, false);
    }

    /** [ms] as a clock: "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatPosition(long ms) {
        return Kit.clock(ms, false);
    }

    /** A length in microseconds as seconds with one decimal: "3.5s". */
    public static String formatSliderLabelTime(long us) {
        return String.format(java.util.Locale.US, "%.1fs", us / 1000000.0);
    }
}
