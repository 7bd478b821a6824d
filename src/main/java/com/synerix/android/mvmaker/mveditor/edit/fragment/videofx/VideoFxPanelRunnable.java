/*
 * Deferred UI step for the bottom panel fragment, chosen by an action code: 3 refreshes the effect
 * track, and every other code, including 0, 1, 2 and unknown values, refreshes the popup buttons.
 * VideoFxPanelListener posts action 3 after showing the panel again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFxPanelRunnable implements Runnable {

    public final int action;
    public final VideoFxBottomPanelFragment fragment;

    public VideoFxPanelRunnable(VideoFxBottomPanelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoFxBottomPanelFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Each branch null-checks the fragment first, so a runnable built with a null
                // fragment throws when it runs.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updatePopupButtons();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updatePopupButtons();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updatePopupButtons();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getTrackView().refresh();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updatePopupButtons();
                return;
        }
    }
}
