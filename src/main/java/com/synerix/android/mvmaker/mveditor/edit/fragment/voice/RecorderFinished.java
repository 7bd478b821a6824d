/*
 * Finished outcome of a recording, holding the total duration in ms and the list of recorded file
 * paths, stored by reference as given.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

import java.util.ArrayList;
import java.util.List;

public final class RecorderFinished extends RecorderResult {
    public final long durationMs;
    public final List filePaths;

    public RecorderFinished(long durationMs, ArrayList filePaths) {
        this.durationMs = durationMs;
        this.filePaths = filePaths;
    }
}
