// Stand-in for Firebase Cloud Messaging's topic-subscription session (the object a successful
// messaging start-up hands to its listener): it keeps the stored token and whether a topic sync
// is pending. No messaging server is reachable, so no token is ever stored; scheduleSync only
// records that a sync is pending and when it is due.
package remote;

import java.util.concurrent.atomic.AtomicReference;

public final class RemoteSession {

    /** The messaging token, once one has been fetched (never, in the stand-in). */
    public final AtomicReference<String> tokenStore = new AtomicReference<>();

    /** True from scheduleSync until the sync has run. */
    public boolean pending;

    /** When the scheduled sync is due (System.currentTimeMillis), 0 when none is. */
    public long syncDueAtMillis;

    public synchronized void scheduleSync(long delayMillis) {
        pending = true;
        syncDueAtMillis = System.currentTimeMillis() + Math.max(0L, delayMillis);
    }
}
