package format;

import app.kit.Kit;

/**
 * Times as the screens show them (play positions, lengths).
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** [ms] as a clock: "mm:ss", or "h:mm:ss" from one hour on. */
    public static String format(long ms) {
        return Kit.clock(ms, false);
    }

    /** [ms] as a clock: "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long ms) {
        return Kit.clock(ms, false);
    }
}
