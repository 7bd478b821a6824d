/*
 * Checks the preview clock formats: tenths are truncated, not rounded, hours appear from one hour
 * on, and values of 100 hours or more show 99:59:59.
 */
package com.synerix.android.mvmaker.mveditor.export.preview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatUtilsTest {

    @Test
    public void previewClockShowsTenthsAndSwitchesToHoursAndCaps() {
        // 560 ms is 0.56 s, which is shown as .5.
        assertEquals("00:00.5", TimeFormatUtils.formatTimeWithMillis(560));
        // 61,250 ms is 1 min 1.25 s, shown as 01:01.2.
        assertEquals("01:01.2", TimeFormatUtils.formatTimeWithMillis(61_250));
        assertEquals("01:00:05.3", TimeFormatUtils.formatTimeWithMillis(3_605_300));
        assertEquals("99:59:59.0", TimeFormatUtils.formatTimeWithMillis(100L * 3_600_000));
    }

    @Test
    public void previewClockWithoutTenths() {
        // Without tenths, 999 ms still shows zero seconds.
        assertEquals("00:00", TimeFormatUtils.formatTime(999));
        assertEquals("10:07", TimeFormatUtils.formatTime(607_900));
        assertEquals("02:03:04", TimeFormatUtils.formatTime((2 * 3600 + 3 * 60 + 4) * 1000L));
        assertEquals("99:59:59", TimeFormatUtils.formatTime(100L * 3_600_000));
    }
}
