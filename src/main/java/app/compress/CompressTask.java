/*
 * Groups a source, a list of items, a config and a path, keeping the references it is given.
 * Loading the class sets EMPTY to 0 and wraps the second field of a CompressRecordStore(3) in an
 * unmodifiable list view.
 */
package app.compress;

import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressRecordStore;

import java.util.Collections;
import java.util.List;

public final class CompressTask {
    public static final int EMPTY;
    public final CompressSource source;
    public final List items;
    public final CompressConfig config;
    public final String path;
    static {
        EMPTY = 0;
        Collections.unmodifiableList(
                (List)(new CompressRecordStore(3).second));
    }
    public CompressTask(CompressSource source,
            List items,
            CompressConfig config,
            String path) {
        this.source = source;
        this.items = items;
        this.config = config;
        this.path = path;
    }
}
