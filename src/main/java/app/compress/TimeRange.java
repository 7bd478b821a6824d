/*
 * Pairs startTimeUs with a TimeWindow; loading the class sets FLAG to 0 and constructs an i_2(1).
 */
package app.compress;

import androidx.recyclerview.widget.i_2;

public final class TimeRange {
    public static final int FLAG;
    public final long startTimeUs;
    public final TimeWindow window;
    static {
        FLAG = 0;
        new i_2(1);
    }

    public TimeRange(long startTimeUs, TimeWindow window) {
        this.startTimeUs = startTimeUs;
        this.window = window;
    }
}
