/*
 * Holds a synchronized set and a reference queue, the kinds of objects ReferenceCleaner's
 * constructor takes.
 */
package mlkit.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final Set references = Collections.synchronizedSet(new HashSet());
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
}
