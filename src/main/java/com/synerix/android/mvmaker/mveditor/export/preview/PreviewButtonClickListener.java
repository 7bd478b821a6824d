/*
 * Click handler for the preview screen that holds its activity and an action code; every action, 0
 * or any other value, ends in the same togglePlayback call on MediaPreviewActivity.
 */
package com.synerix.android.mvmaker.mveditor.export.preview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewButtonClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPreviewActivity activity;

    public PreviewButtonClickListener(MediaPreviewActivity mediaPreviewActivity, int action) {
        this.action = action;
        this.activity = mediaPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        MediaPreviewActivity activity = this.activity;
        // The action code picks a branch, but both branches do the same thing, so any code toggles
        // playback; checkNotNullParameter throws if the listener was built with a null activity.
        switch (this.action) {
            case 0:
                int defaultProgress = MediaPreviewActivity.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.togglePlayback();
                return;
            default:
                int fallbackProgress = MediaPreviewActivity.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.togglePlayback();
                return;
        }
    }
}
