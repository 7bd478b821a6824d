/*
 * Phantom reference to a ReferenceTracker, registered with the given queue, which carries a set
 * and a no-op cleanup action. The queue receives it after the tracker becomes phantom reachable.
 */
package mlkit.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner extends PhantomReference {
    public final Set references;
    public final Runnable cleanupAction;

    public ReferenceCleaner(ReferenceTracker localizationResults, ReferenceQueue referenceQueue, Set set) {
        super(localizationResults, referenceQueue);
        NoOpRunnable noOpRunnable = NoOpRunnable.INSTANCE;
        this.references    = set;
        this.cleanupAction = noOpRunnable;
    }
}
