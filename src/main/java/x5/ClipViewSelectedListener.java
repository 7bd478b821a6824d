package x5;

import android.view.View;

/**
 * Told when a clip view of a timeline track (caption, pip or audio container) is tapped: the
 * track type (0 text, 3 audio, 4 pip), the view, whether the timeline should scroll to it and
 * whether it keeps its position.
 */
public interface ClipViewSelectedListener {
    void onClipViewSelected(int type, View view, boolean adjustScroll, boolean keepPosition);
}
