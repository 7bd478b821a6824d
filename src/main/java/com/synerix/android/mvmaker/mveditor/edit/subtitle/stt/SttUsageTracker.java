package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import com.synerix.android.mvmaker.base.AppPrefs;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;


/**
 * Reads daily recognition usage kept in app preferences. USE_WINDOW_MILLIS is 3 hours, which is
 * 10,800,000 ms.
 */
public abstract class SttUsageTracker {
    public static final int DEFAULT_COUNT;
    public static final long USE_WINDOW_MILLIS;

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        DEFAULT_COUNT = 0;
        USE_WINDOW_MILLIS = timeUnit.toMillis(3L);
    }

    /** Today's usage may not go past this (the edit menu's name for USE_WINDOW_MILLIS). */
    public static final long usageLimit = USE_WINDOW_MILLIS;

    /** Today's recognised time so far (the edit menu's name for getTodayUseTimes). */
    public static long currentUsage() {
        return getTodayUseTimes();
    }

    /** Returns today's recognition count, or 0 if the last use was on another day. */
    public static long getTodayUseTimes() {
        lazy.SynchronizedLazyValue prefsHolder = AppPrefs.holder;
        long lastUseMillis = AppPrefs.getLong("stt_use_date", 0L);
        // A count from an earlier local day in the system time zone reads as 0. The stored default
        // date of 0 is never today, so 0 is returned.
        if (Instant.ofEpochMilli(lastUseMillis).atZone(ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now())) {
            return AppPrefs.getLong("stt_use_times", 0L);
        }
        return 0L;
    }
}
