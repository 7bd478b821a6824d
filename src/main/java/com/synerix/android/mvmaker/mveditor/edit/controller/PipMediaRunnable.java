/*
 * Runnable that selects a picture-in-picture clip on a PipEffectViewController's pip track by
 * calling performClickOnClip with the stored MediaInfo. Kinds 0 and 1 pass true for all three
 * flags. Kind 1 also runs the Chroma menu action when the media's provider equals "greenscreen".
 * Kind 2 passes false as the second flag. Any other kind clears the controller's draw component
 * before the click.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;

public final class PipMediaRunnable implements Runnable {
    /**
     * Fixed at construction. Values other than 0, 1 and 2 fall to the default branch.
     */
    public final int kind;

    public final PipEffectViewController controller;

    public final MediaInfo mediaInfo;

    public PipMediaRunnable(PipEffectViewController pipEffectViewController, MediaInfo mediaInfo, int kind) {
        this.kind = kind;
        this.controller = pipEffectViewController;
        this.mediaInfo = mediaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.kind) {

            case 0:

                PipEffectViewController pipEffectViewController = this.controller;
                MediaInfo pipMediaInfo = this.mediaInfo;
                pipEffectViewController.pipTrackContainer.performClickOnClip(pipMediaInfo, true, true, true);
                return;

            case 1:

                PipEffectViewController pipEffectViewController2 = this.controller;
                MediaInfo pipMediaInfo2 = this.mediaInfo;
                pipEffectViewController2.pipTrackContainer.performClickOnClip(pipMediaInfo2, true, true, true);
                // Intrinsics.areEqual accepts null, so a null provider simply skips the Chroma
                // action.
                if (kotlin.jvm.internal.Intrinsics.areEqual(pipMediaInfo2.getProvider(), "greenscreen")) {
                    pipEffectViewController2.getEditModel().performMenuAction(EditMenuItem.Chroma);
                    return;
                }
                return;

            case 2:

                PipEffectViewController pipEffectViewController3 = this.controller;
                pipEffectViewController3.pipTrackContainer.performClickOnClip(this.mediaInfo, true, false, true);
                return;

            default:

                PipEffectViewController pipEffectViewController4 = this.controller;
                MediaInfo pipMediaInfo3 = this.mediaInfo;

                DrawRectHandler2 drawRectHandler22 = pipEffectViewController4.drawComponent;
                // Only this branch clears the draw component, and it does so before the click; the
                // other kinds select the clip with the draw component left as it is.
                pipEffectViewController4.clearDrawComponent(drawRectHandler22);
                PipTrackContainer pipTrackContainer = pipEffectViewController4.pipTrackContainer;

                pipTrackContainer.performClickOnClip(pipMediaInfo3, true, true, true);
        }
    }
}
