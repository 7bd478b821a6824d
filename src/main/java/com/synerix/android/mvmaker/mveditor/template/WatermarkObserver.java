/*
 * Reacts to a Boolean value by removing the watermark from the current project's timeline when the
 * value is true. Type 0 and every other type run identical steps, so type does not change the
 * behaviour. A false value, or no current project, leaves the timeline untouched.
 */
package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper;
import com.meicam.sdk.NvsTimeline;

import timelineutil.TimelineUtils;

public final class WatermarkObserver implements androidx.lifecycle.q0_2 {
    public final TemplateEditActivity activity;
    /**
     * Picks the switch branch in b, though both branches do the same thing.
     */
    public final int type;

    public WatermarkObserver(TemplateEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void b(Object value) {
        int type = this.type;
        TemplateEditActivity activity = this.activity;
        switch (type) {
            case 0: {
                // value must be a non-null Boolean, because unboxing a null throws.
                boolean isVip = (Boolean) value;
                boolean instanceActive = TemplateEditActivity.sInstanceActive;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isVip) {
                    TemplateViewModel viewModel = activity.getTemplateViewModel();
                    MediaEditProject project = StreamingProjectManager.currentProject;
                    if (project != null) {
                        NvsTimeline timeline = project.getTimeline();
                        int watermarkWidth = WatermarkHelper.watermarkWidth;
                        // stopSync runs before the timeline is edited; then deleteWatermark
                        // removes the watermark and refreshTrackLayer is called on the same
                        // timeline.
                        StreamingContextController.stopSync();
                        timeline.deleteWatermark();
                        TimelineUtils.refreshTrackLayer(-1L, timeline, 0);
                    }
                }
            }
            break;
            default: {
                boolean isVip = (Boolean) value;
                boolean instanceActive = TemplateEditActivity.sInstanceActive;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isVip) {
                    TemplateViewModel viewModel = activity.getTemplateViewModel();
                    MediaEditProject project = StreamingProjectManager.currentProject;
                    if (project != null) {
                        NvsTimeline timeline = project.getTimeline();
                        int watermarkWidth = WatermarkHelper.watermarkWidth;
                        StreamingContextController.stopSync();
                        timeline.deleteWatermark();
                        TimelineUtils.refreshTrackLayer(-1L, timeline, 0);
                    }
                }
            }
            break;
        }
    }
}
