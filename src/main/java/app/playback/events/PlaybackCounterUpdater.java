/*
 * Applies one load report to a FolderPickerViewModel listener by adding the reported bytes and
 * count to per-session totals, which are keyed by a session id from its sessionManager. Kind 0
 * only checks that the listener is a non-null BaseVfx.
 */
package app.playback.events;

import com.google.android.exoplayer2.Timeline;

import java.util.HashMap;

import mediasource.PeriodId;

public final class PlaybackCounterUpdater implements util.MattingControllerModule {

    public final int kind;
    public final CutRectCallback mediaPeriodId;
    public final int windowIndex;
    public final long bytesLoaded;

    public PlaybackCounterUpdater(CutRectCallback cutRectCallback, int windowIndex, long bytesLoaded, long ignoredValue, int kind) {
        this.kind = kind;
        this.mediaPeriodId = cutRectCallback;
        this.windowIndex = windowIndex;
        this.bytesLoaded = bytesLoaded;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 does a cast and a null check. Any other kind updates the totals, and a BaseVfx
        // that is not a FolderPickerViewModel throws ClassCastException.
        switch (this.kind) {
            case 0: {
                BaseVfx listener = (BaseVfx) obj;
                listener.getClass();
                return;
            }
            default: {
                FolderPickerViewModel listener2 = (FolderPickerViewModel) ((BaseVfx) obj);
                listener2.getClass();
                CutRectCallback cutRectCallback = this.mediaPeriodId;
                PeriodId periodId = cutRectCallback.periodId;
                // Without a PeriodId nothing is recorded, and neither map is touched.
                if (periodId != null) {
                    Timeline timeline = cutRectCallback.timeline;
                    String sessionId = listener2.sessionManager.getSessionId(timeline, periodId);
                    HashMap map = listener2.loadedBytesBySession;
                    Long storedBytes = (Long) map.get(sessionId);
                    HashMap map2 = listener2.countsBySession;
                    Long storedCount = (Long) map2.get(sessionId);
                    // A missing entry counts as 0, and long addition wraps on overflow. Example: a
                    // session holding 1000 bytes and no count, given bytesLoaded 500 and
                    // windowIndex 2, ends with 1500 bytes and a count of 2.
                    long previousBytes = storedBytes == null ? 0L : storedBytes.longValue();
                    long loaded = this.bytesLoaded;
                    map.put(sessionId, previousBytes + loaded);
                    map2.put(sessionId, Long.valueOf((storedCount != null ? storedCount.longValue() : 0L) + this.windowIndex));
                    return;
                }
                return;
            }
        }
    }
}
