/*
 * Runnable that refreshes part of a PipEffectViewController's UI, chosen by kind. Kinds 0, 1 and 2
 * refresh the menu. Kind 3 refreshes the timeline layout and refreshes the menu only while the
 * edit model's play state is EditMode.PipMode. It then updates the position on the current
 * project's timeline if a project is open. Any other kind refreshes the track view's scroll clip
 * component.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import app.timeline.EditMode;
import timeline.TimelineUtils;

public final class PipTimelineRunnable implements Runnable {
    public final int kind;

    public final PipEffectViewController controller;

    public PipTimelineRunnable(PipEffectViewController pipEffectViewController, int kind) {
        this.kind = kind;
        this.controller = pipEffectViewController;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.kind) {

            case 0:

                PipEffectViewController pipEffectViewController = this.controller;
                pipEffectViewController.refreshMenu();
                return;

            case 1:

                PipEffectViewController pipEffectViewController2 = this.controller;
                pipEffectViewController2.refreshMenu();
                return;

            case 2:

                PipEffectViewController pipEffectViewController3 = this.controller;
                pipEffectViewController3.refreshMenu();
                return;

            case 3:

                PipEffectViewController pipEffectViewController4 = this.controller;
                pipEffectViewController4.refreshTimelineLayout();
                // The play state is read when the task runs, not when it is posted, so the menu
                // refresh follows the mode at that moment.
                if (pipEffectViewController4.getEditModel().playState.getValue() == EditMode.PipMode) {
                    pipEffectViewController4.refreshMenu();
                }
                MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                if (mediaEditProject != null) {
                    // -1L is passed as the position argument. The whole call is skipped when no
                    // project is current.
                    TimelineUtils.updateTimelinePosition(-1L, mediaEditProject.getTimeline(), 0);
                }
                return;

            default:

                PipEffectViewController pipEffectViewController5 = this.controller;
                pipEffectViewController5.trackView.getScrollClipComponent().refresh();
        }
    }
}
