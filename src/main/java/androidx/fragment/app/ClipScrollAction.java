package androidx.fragment.app;

import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;

/**
 * TrackView's deferred scroll after a pip, audio (kind 9) or caption (kind 10) clip was selected
 * with adjustScroll (the program's class, not one of androidx.fragment): the timeline is moved so
 * the selected clip is under the playhead, then the range sliders follow. With keepPosition the
 * timeline only moves when the playhead is outside the clip; without it, it goes to the clip's
 * in point.
 */
public final class ClipScrollAction implements Runnable {
    public final TrackView trackView;
    public final View slider;
    public final Object clipInfo;
    public final boolean keepPosition;
    public final int kind;

    public ClipScrollAction(TrackView trackView, View slider, Object clipInfo, boolean keepPosition, int kind) {
        this.trackView = trackView;
        this.slider = slider;
        this.clipInfo = clipInfo;
        this.keepPosition = keepPosition;
        this.kind = kind;
    }

    @Override
    public void run() {
        long inPointMs;
        long outPointMs;
        switch (kind) {
            case 9: {
                MediaInfo info = (MediaInfo) clipInfo;
                inPointMs = info.getInPointMs();
                outPointMs = info.getOutPointMs();
                break;
            }
            case 10: {
                BaseCaptionInfo info = (BaseCaptionInfo) clipInfo;
                inPointMs = info.getInPointMs();
                outPointMs = info.getOutPointMs();
                break;
            }
            default:
                throw new IllegalStateException("ClipScrollAction: no action for kind " + kind);
        }
        View scrollView = (View) trackView.getParent();
        long positionMs = (long) (trackView.getMsPerPixel() * scrollView.getScrollX());
        if (!keepPosition || positionMs < inPointMs) {
            // force rounds up, so the playhead lands inside the clip and not a pixel before it.
            trackView.scrollToTargetPosition(inPointMs, true, true);
        } else if (positionMs > outPointMs) {
            trackView.scrollToTargetPosition(outPointMs, true, false);
        } else {
            trackView.syncRangeSliders();
        }
    }
}
