package androidx.core.view;

import android.view.View;

import com.vidma.editor.R;

/**
 * Posted by the timeline after it built a clip view (the program's class, not one of
 * androidx.core): the clip is selected by clicking its view. For a copy or a new caption (kinds 2, 3,
 * 6) the click is marked as coming from a scroll, so the timeline brings the new clip under the
 * playhead; after a split (kinds 1 audio, 5 pip) the playhead already sits on the clip.
 * Kind 1: AudioSplitHandler; 2: AudioEditController (copied audio); 3: TrackView (added caption);
 * 5: PipTrackContainer (split pip); 6: PipEffectViewController (copied pip).
 */
public final class ClipViewClickAction implements Runnable {
    public final View view;
    public final int kind;

    public ClipViewClickAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 5:
                view.performClick();
                return;
            case 2:
            case 3:
            case 6:
                view.setTag(R.id.tag_scroll_clip, Boolean.TRUE);
                view.performClick();
                view.setTag(R.id.tag_scroll_clip, null);
                return;
            default:
                throw new IllegalStateException("ClipViewClickAction: no action for kind " + kind);
        }
    }
}
