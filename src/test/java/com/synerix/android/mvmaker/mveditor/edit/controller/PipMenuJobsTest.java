package com.synerix.android.mvmaker.mveditor.edit.controller;

import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.clipController;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.editorWithSelectedClip;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.mainTrack;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.playheadAt;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.project;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.settle;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipSelect;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overlay (picture-in-picture) clip's own menu. */
@RunWith(RobolectricTestRunner.class)
public class PipMenuJobsTest {

    /** The editor on two 5 s clips with c.mp4 added as an overlay at 1 s from the album panel (it stays selected). */
    static EditActivity editorWithSelectedOverlay() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        playheadAt(clipController(activity), 1000L);
        PipEffectViewController pip = pip(activity);
        pip.handleMenuAction(EditMenuItem.Pip);
        settle();
        androidx.fragment.app.Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("AlbumPanel::");
        pip.getViewModel().selectPip(new PipSelect(video(RuntimeEnvironment.getApplication(), "c.mp4")));
        settle();
        // The confirm button drops taps in the first half second of the clock (a test clock starts near 0).
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        panel.requireView().findViewById(com.vidma.editor.R.id.ivConfirm).performClick();
        settle();
        // The user taps the overlay on its track.
        for (android.view.View v : allViews(pip.pipTrackContainer)) {
            if (v.getTag(com.vidma.editor.R.id.tag_media) == project().pipList.get(0)) v.performClick();
        }
        settle();
        return activity;
    }

    static List<android.view.View> allViews(android.view.View view) {
        List<android.view.View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.addAll(allViews(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    static PipEffectViewController pip(EditActivity activity) {
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof PipEffectViewController) return (PipEffectViewController) handler;
        }
        throw new AssertionError("the editor has no overlay controller");
    }

    /** The engine clips on the tracks above the main one. */
    static List<NvsVideoClip> overlayClips() {
        List<NvsVideoClip> clips = new ArrayList<>();
        for (int t = 1; t < project().getTimeline().videoTrackCount(); t++) {
            NvsVideoTrack track = project().getTimeline().getVideoTrackByIndex(t);
            for (int i = 0; i < track.getClipCount(); i++) clips.add(track.getClipByIndex(i));
        }
        return clips;
    }

    @Test
    public void splitCutsTheOverlayAtThePlayhead() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        playheadAt(clipController(activity), 3000L);
        long cutMs = clipController(activity).getScrollTimeMs();

        pip(activity).handleMenuAction(EditMenuItem.Split);
        settle();

        assertEquals(2, project().pipList.size());
        MediaInfo first = (MediaInfo) project().pipList.get(0);
        MediaInfo second = (MediaInfo) project().pipList.get(1);
        assertEquals(first.getLocalPath(), second.getLocalPath());
        assertNotEquals(first.getUuid(), second.getUuid());
        assertEquals(cutMs, first.getOutPointMs());
        assertEquals(cutMs, second.getInPointMs());
        List<NvsVideoClip> clips = overlayClips();
        assertEquals(2, clips.size());
        long[] points = {clips.get(0).getInPoint(), clips.get(0).getOutPoint(), clips.get(1).getInPoint(), clips.get(1).getOutPoint()};
        java.util.Arrays.sort(points);
        assertEquals(1_000_000L, points[0]);
        assertEquals(cutMs * 1000, points[1]);
        assertEquals(cutMs * 1000, points[2]);
        assertEquals(6_000_000L, points[3]);
    }

    @Test
    public void deleteTakesTheOverlayOffItsTrack() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();

        pip(activity).handleMenuAction(EditMenuItem.Delete);
        settle();

        assertTrue(project().pipList.isEmpty());
        assertTrue(overlayClips().isEmpty());
        assertEquals(2, mainTrack().getClipCount());
    }

    @Test
    public void toMainTrackPutsTheOverlayBackAmongTheClips() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        MediaInfo overlay = (MediaInfo) project().pipList.get(0);
        playheadAt(clipController(activity), 4000L);

        pip(activity).handleMenuAction(EditMenuItem.MoveToMainTrack);
        settle();

        assertTrue(project().pipList.isEmpty());
        assertTrue(overlayClips().isEmpty());
        assertEquals(3, project().mediaInfos.size());
        assertSame(overlay, project().mediaInfos.get(1));
        assertEquals(3, mainTrack().getClipCount());
        assertEquals(overlay.getLocalPath(), mainTrack().getClipByIndex(1).getFilePath());
        assertEquals(5_000_000L, mainTrack().getClipByIndex(1).getInPoint());
    }
}
