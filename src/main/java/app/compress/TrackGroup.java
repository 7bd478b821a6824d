/*
 * Pairs a string key with a list of values, keeping the list reference it is given. Loading the
 * class sets FLAG to 0 and wraps the items of a ListHolder(13) in an unmodifiable view.
 */
package app.compress;

import holder.ListHolder;

import java.util.Collections;
import java.util.List;

public final class TrackGroup {
    public static final int FLAG;
    public final String key;
    public final List values;
    static {
        FLAG = 0;
        Collections.unmodifiableList((List)(new ListHolder(13).items));
    }

    public TrackGroup(String key, List values) {
        this.key = key;
        this.values = values;
    }
}
