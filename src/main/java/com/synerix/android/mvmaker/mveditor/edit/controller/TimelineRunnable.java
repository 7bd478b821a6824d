/*
 * Runnable for a CaptionEffectViewController that runs one UI refresh, chosen by kind. Kinds 0, 1
 * and 2 refresh the level menu. Kind 3 refreshes the track view's scroll clip component with
 * argument 0. Any other kind updates visibility and, only while the play state is
 * EditMode.TextMode, also refreshes the level menu and keyframe effects.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import app.timeline.EditMode;

public final class TimelineRunnable implements Runnable {
    public final int kind;

    public final CaptionEffectViewController controller;

    public TimelineRunnable(CaptionEffectViewController captionEffectViewController, int kind) {
        this.kind = kind;
        this.controller = captionEffectViewController;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.kind) {

            case 0:

                CaptionEffectViewController captionEffectViewController = this.controller;
                captionEffectViewController.refreshLevelMenu();
                return;

            case 1:

                CaptionEffectViewController captionEffectViewController2 = this.controller;
                captionEffectViewController2.refreshLevelMenu();
                return;

            case 2:

                CaptionEffectViewController captionEffectViewController3 = this.controller;
                captionEffectViewController3.refreshLevelMenu();
                return;

            case 3:

                CaptionEffectViewController captionEffectViewController5 = this.controller;
                captionEffectViewController5.trackView.getScrollClipComponent().refresh(0);
                return;

            default:

                CaptionEffectViewController captionEffectViewController4 = this.controller;
                captionEffectViewController4.updateVisibility();
                // The mode is checked when the task runs, so if the editor has left text mode by
                // then, the level menu and keyframe refresh are skipped.
                if (captionEffectViewController4.getEditModel().playState.getValue() == EditMode.TextMode) {
                    captionEffectViewController4.refreshLevelMenu();
                    captionEffectViewController4.refreshKeyframeFx();
                }
        }
    }
}
