/*
 * Singleton ForegroundListener that remembers when the app last came to the foreground and, if
 * hasListeners is set, pushes a copy of that time to the state bridge of each view in
 * ViewRegistry.windowViews. It owns an ActivityLifecycleTracker built in mode 0, the mode that
 * casts its listener to ForegroundListener.
 */
package app.foreground;

import session.RankClipAdapter;

import java.util.Collections;
import java.util.Date;

import time.ClockSource;

public final class ForegroundTracker implements ForegroundListener {
    public static final ForegroundTracker instance;

    static {
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(0);

        ForegroundTracker self = new ForegroundTracker();
        self.clock = new ClockSource(26);
        self.lifecycleTracker = tracker;

        instance = self;
    }

    public Date foregroundSince;
    public ClockSource clock;
    public ActivityLifecycleTracker lifecycleTracker;
    public boolean foreground;
    public boolean hasListeners;

    @Override
    public final void onForegroundChanged(boolean foreground) {
        // Set foreground time when we go from background to foreground
        // *and* if there is no previous foreground time, or we come to
        // foreground after the previous foreground time.
        if (!this.foreground && foreground) {
            // Only a false-to-true transition records a time; repeated true calls keep the earlier
            // timestamp.
            Date foregroundSince = new Date();

            // The new time is kept only if it is later than the stored one, so a clock set
            // backwards leaves the older time in place.
            if (this.foregroundSince == null ||
                foregroundSince.after(this.foregroundSince)) {
                this.foregroundSince = foregroundSince;

                if (hasListeners) {
                    for (RankClipAdapter bridge : Collections.unmodifiableCollection(ViewRegistry.instance.windowViews)) {
                        // Each bridge gets its own clone, so changes made to the passed Date do
                        // not alter the stored field.
                        bridge.stateBridge.setForegroundSince(
                            this.foregroundSince != null ?
                                (Date) this.foregroundSince.clone()
                                : null);
                    }
                }
            }
        }

        // Updated on every call, including background transitions, so the next false-to-true edge
        // is detected.
        this.foreground = foreground;
    }
}
