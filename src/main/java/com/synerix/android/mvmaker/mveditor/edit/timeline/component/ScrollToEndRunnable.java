/*
 * Runs a layout adjustment: it asks the editor's track view scroll clip component to adjust with
 * mode 4. TrackLayoutAdjuster.adjustForMode uses 4 for the picture-in-picture track. Both kinds do
 * the same thing.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToEndRunnable implements Runnable {

    public final int kind;
    public final TimelineClipEditor editor;

    public ScrollToEndRunnable(TimelineClipEditor timelineClipEditor, int kind) {
        this.kind = kind;
        this.editor = timelineClipEditor;
    }

    @Override
    public void run() {
        TimelineClipEditor timelineClipEditor = this.editor;
        switch (this.kind) {
            case 0:
                // Throws at once if the editor is null, before the track view is reached.
                Intrinsics.checkNotNullParameter(timelineClipEditor, "this$0");
                timelineClipEditor.trackView.getScrollClipComponent().adjustForMode(4);
                return;
            default:
                Intrinsics.checkNotNullParameter(timelineClipEditor, "this$0");
                timelineClipEditor.trackView.getScrollClipComponent().adjustForMode(4);
                return;
        }
    }
}
