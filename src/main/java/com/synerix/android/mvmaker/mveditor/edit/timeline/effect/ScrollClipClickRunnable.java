/*
 * Replays a click on a timeline clip view while the tag_scroll_clip flag is set on that view, then
 * hands the stored scroll offset to the caption track container's updateEffectInfo.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R.ViewIds;

public final class ScrollClipClickRunnable implements Runnable {
    public final View view;
    public final CaptionTrackContainer container;
    public final float scrollOffset;

    public ScrollClipClickRunnable(View view, CaptionTrackContainer container, float scrollOffset) {
        this.view = view;
        this.container = container;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void run() {
        int trackType = CaptionTrackContainer.TRACK_TYPE_CAPTION;
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        CaptionTrackContainer this$0 = this.container;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Marks the click as coming from a scroll only while it is performed
        view.setTag(ViewIds.tag_scroll_clip, true);
        view.performClick();
        // Clearing the tag right after performClick keeps later ordinary clicks from reading it as
        // true; updateEffectInfo runs only after the click listener has returned.
        view.setTag(ViewIds.tag_scroll_clip, null);
        this$0.updateEffectInfo(this.scrollOffset, null);
    }
}
