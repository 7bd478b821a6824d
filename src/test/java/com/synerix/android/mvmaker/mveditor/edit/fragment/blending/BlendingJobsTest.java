/*
 * Tests the blending mode of an overlay clip. editorWithOverlay moves clip 1 of
 * ClipOperationsJobsTest's editor onto an overlay track. The Blending action opens the panel, a
 * mode row is tapped and applied, and the mode is then checked on the MediaInfo and, through
 * engineBlending, on the engine clip. settle runs between steps so that background and posted work
 * finish.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.blending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipEffectViewController;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An overlay clip's blending mode, picked in the blending panel of the overlay menu. */
@RunWith(RobolectricTestRunner.class)
public class BlendingJobsTest {

    /** The editor on a new project of two 5 s videos, the second moved onto an overlay track (and selected there). */
    static EditActivity editorWithOverlay() throws Exception {
        // Clip 1 is selected first, so ToOverlay moves that clip and not clip 0.
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(1);
        ClipOperationsJobsTest.clipController(activity).handleMenuAction(EditMenuItem.ToOverlay);
        settle();
        return activity;
    }

    static void settle() throws Exception {
        // Twenty rounds of a 20 ms real sleep followed by idling the main looper give background
        // threads wall time and then run whatever they posted back. Quiet.whileBusy is called
        // after that.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    static MediaEditProject project() {
        return StreamingProjectManager.currentProject;
    }

    /** The engine's blending mode of the clip playing [path] on an overlay track. */
    static int engineBlending(String path) throws Exception {
        // Tracks are scanned from index 1, which skips main track 0, so only overlay clips can
        // match. The first clip whose file path equals path is used.
        for (int t = 1; t < project().getTimeline().videoTrackCount(); t++) {
            NvsVideoTrack track = project().getTimeline().getVideoTrackByIndex(t);
            for (int i = 0; i < track.getClipCount(); i++) {
                NvsVideoClip clip = track.getClipByIndex(i);
                if (path.equals(clip.getFilePath())) {
                    // The mode is read from the clip's private blendingMode field through
                    // reflection.
                    Field mode = NvsVideoClip.class.getDeclaredField("blendingMode");
                    mode.setAccessible(true);
                    return mode.getInt(clip);
                }
            }
        }
        // Reached only when no overlay clip plays path.
        throw new AssertionError("no overlay clip plays " + path);
    }

    @Test
    public void aBlendingModeTappedAndAppliedGoesOnTheOverlayClip() throws Exception {
        EditActivity activity = editorWithOverlay();
        // The first entry of pipList is the clip that was moved to the overlay track.
        MediaInfo overlay = (MediaInfo) project().pipList.get(0);
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof PipEffectViewController) ((PipEffectViewController) handler).handleMenuAction(EditMenuItem.Blending);
        }
        settle();
        BlendingBottomDialog dialog = (BlendingBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("BlendingBottomDialog");
        RecyclerView list = dialog.requireView().findViewById(com.vidma.editor.R.id.blendingModeList);
        // Scrolling to position 3 before layout brings that row into the bound range.
        list.scrollToPosition(3);
        // measure(0, 0) passes unspecified specs. Layout then fixes the list at 1080x300 so its
        // rows have bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 300);

        // The user taps Multiply (the fourth mode), then applies.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // ckApply applies the tapped mode and closes the panel.
        dialog.requireView().findViewById(com.vidma.editor.R.id.ckApply).performClick();
        settle();

        assertFalse(dialog.isAdded());
        // The mode tapped at position 3 is stored as value 1, both on the MediaInfo and on the
        // engine clip.
        assertEquals(1, overlay.getBlendingInfo().getBlendingMode());
        assertEquals(1, engineBlending(overlay.getLocalPath()));
        // The main track's clip keeps mode 0.
        assertEquals(0, ((MediaInfo) project().mediaInfos.get(0)).getBlendingInfo().getBlendingMode());
    }
}
