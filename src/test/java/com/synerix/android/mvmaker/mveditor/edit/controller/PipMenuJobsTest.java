/*
 * Tests the overlay clip's own menu and gestures. Public static helpers add overlays through the
 * album panel and select them, find the overlay controller, and gather the engine clips on every
 * video track above the main one. Each test performs an action, such as a menu action, a button
 * click, a timeline long-press drag or a touch gesture on the preview, and then calls settle(). It
 * then checks that project().pipList, mediaInfos or audioClips match the engine tracks, often
 * through undo and redo as well. These tests share the static project() and settle() helpers with
 * the clip tests.
 */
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
    public static EditActivity editorWithSelectedOverlay() throws Exception {
        // c.mp4 goes at 1000 ms on the editor whose first clip is selected, so the overlay runs
        // from 1 s to 6 s.
        return editorWithSelectedOverlay(editorWithSelectedClip(0), "c.mp4", 1000L);
    }

    /** Adds [name] as an overlay at [atMs] from the album panel, then taps the first overlay on its track. */
    public static EditActivity editorWithSelectedOverlay(EditActivity activity, String name, long atMs) throws Exception {
        // The playhead is moved first, so the overlay is inserted at atMs.
        playheadAt(clipController(activity), atMs);
        PipEffectViewController pip = pip(activity);
        // The Pip action opens the album panel. The panel is looked up only after settle(), once
        // it has been attached under its tag.
        pip.handleMenuAction(EditMenuItem.Pip);
        settle();
        // The panel is kept because its confirm button is clicked after the pick.
        androidx.fragment.app.Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("AlbumPanel::");
        // The pick is made through the view model rather than by tapping a thumbnail.
        pip.getViewModel().selectPip(new PipSelect(video(RuntimeEnvironment.getApplication(), name)));
        settle();
        // The confirm button drops taps in the first half second of the clock (a test clock starts near 0).
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        panel.requireView().findViewById(com.vidma.editor.R.id.ivConfirm).performClick();
        settle();
        // The user taps the overlay on its track.
        for (android.view.View v : allViews(pip.pipTrackContainer)) {
            // The views are matched by identity against pipList.get(0), so only the first overlay
            // is tapped. When the helper is nested, c.mp4 stays the selected overlay.
            if (v.getTag(com.vidma.editor.R.id.tag_media) == project().pipList.get(0)) v.performClick();
        }
        settle();
        return activity;
    }

    /**
     * Walks the tree depth-first, root first, so every descendant is visited, not just direct
     * children.
     */
    static List<android.view.View> allViews(android.view.View view) {
        List<android.view.View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.addAll(allViews(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    /**
     * Returns the first handler that is an overlay controller. If there is none, it fails with an
     * AssertionError instead of returning null.
     */
    public static PipEffectViewController pip(EditActivity activity) {
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof PipEffectViewController) return (PipEffectViewController) handler;
        }
        throw new AssertionError("the editor has no overlay controller");
    }

    /** The engine clips on the tracks above the main one. */
    public static List<NvsVideoClip> overlayClips() {
        List<NvsVideoClip> clips = new ArrayList<>();
        // The loop starts at track index 1 to skip the main track. It collects clips track by
        // track and, within each track, in clip order.
        for (int t = 1; t < project().getTimeline().videoTrackCount(); t++) {
            NvsVideoTrack track = project().getTimeline().getVideoTrackByIndex(t);
            for (int i = 0; i < track.getClipCount(); i++) clips.add(track.getClipByIndex(i));
        }
        return clips;
    }

    @Test
    public void aTapOnTheOverlayTrackBesideTheSelectedOverlayLeavesIt() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        PipEffectViewController pip = pip(activity);
        assertEquals(app.timeline.EditMode.PipMode, activity.getViewModel().playState.getValue());

        // A tap on the container itself, not on an overlay view, ends PipMode and clears the
        // selection.
        pip.pipTrackContainer.performClick();
        settle();

        assertEquals(app.timeline.EditMode.Idle, activity.getViewModel().playState.getValue());
        assertEquals(null, pip.pipTrackContainer.getCurrentSelectedView());
    }

    @Test
    public void splitCutsTheOverlayAtThePlayhead() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        playheadAt(clipController(activity), 3000L);
        // The cut is compared with the scroll time the controller reports, not with the 3000 it
        // was given.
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
        // The four edges are sorted so the check does not depend on which track or list position
        // holds each half. For example, a 3000 ms cut gives 1_000_000, 3_000_000, 3_000_000 and
        // 6_000_000.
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
        // Deleting the overlay leaves both main clips in place.
        assertEquals(2, mainTrack().getClipCount());
    }

    @Test
    public void toMainTrackPutsTheOverlayBackAmongTheClips() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        MediaInfo overlay = (MediaInfo) project().pipList.get(0);
        // With the playhead at 4 s, inside the first 5 s clip, the overlay is inserted after that
        // clip at index 1.
        playheadAt(clipController(activity), 4000L);

        pip(activity).handleMenuAction(EditMenuItem.MoveToMainTrack);
        settle();

        assertTrue(project().pipList.isEmpty());
        assertTrue(overlayClips().isEmpty());
        assertEquals(3, project().mediaInfos.size());
        // assertSame shows that the same MediaInfo object moves into mediaInfos. Its engine clip
        // starts at 5_000_000 µs, right after the first clip.
        assertSame(overlay, project().mediaInfos.get(1));
        assertEquals(3, mainTrack().getClipCount());
        assertEquals(overlay.getLocalPath(), mainTrack().getClipByIndex(1).getFilePath());
        assertEquals(5_000_000L, mainTrack().getClipByIndex(1).getInPoint());
    }

    @Test
    public void theMainTrackButtonGivesTheOverlayAViewOnTheMainTrackAndUndoTakesItOff() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        playheadAt(clipController(activity), 4000L);
        // As with the confirm tap in the helper, the clock is moved on by a second before a real
        // button is clicked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        ClipOperationsJobsTest.menuButton(activity, EditMenuItem.MoveToMainTrack).performClick();
        settle();
        // The main track shows three clip views after the move and, after the undo, two again with
        // the overlay restored.
        EditorTouchJobsTest.assertTrackFollowsProject(clipController(activity), 3);

        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(1, project().pipList.size());
        EditorTouchJobsTest.assertTrackFollowsProject(clipController(activity), 2);
    }

    @Test
    public void anUndoInTheOverlayMenuLeavesEachOverlayAFullRowOnItsTrack() throws Exception {
        // c.mp4 at 1 s, d.mp4 at 2 s (on a second track: they overlap), e.mp4 at 8 s; c stays selected.
        EditActivity activity = editorWithSelectedOverlay(editorWithSelectedOverlay(editorWithSelectedOverlay(), "d.mp4", 2000L), "e.mp4", 8000L);
        // The undo takes back the last addition, e.mp4. That leaves c and d, which overlap and sit
        // in rows 1 and 2, so two views remain.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();

        assertEquals(app.timeline.EditMode.PipMode, activity.getViewModel().playState.getValue());
        assertEquals(2, pip(activity).pipTrackContainer.getChildCount());
        assertFullRows(pip(activity).pipTrackContainer);
    }

    /** Each overlay's view has a full row on its track, and the track is as high as its rows. */
    static void assertFullRows(com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer track) {
        // The expected height is fixed at two rows, so this check fits only layouts with exactly
        // two overlay rows.
        assertEquals(2 * track.getTrackHeight(), track.getLayoutParams().height);
        for (int i = 0; i < track.getChildCount(); i++) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) track.getChildAt(i).getLayoutParams();
            assertEquals(track.getTrackHeight(), params.height);
            // Rows are numbered from 1. With a 40 px track height, an overlay in row 2 needs a top
            // margin of (2 - 1) * 40 = 40.
            assertEquals((((MediaInfo) track.getChildAt(i).getTag(com.vidma.editor.R.id.tag_media)).getPipUITrack() - 1) * track.getTrackHeight(), params.topMargin);
        }
    }

    @Test
    public void anOverlayLongPressedAndDraggedOnItsTrackMovesInTimeKeepsTheRowsAndUndoAndRedoFollow() throws Exception {
        // c.mp4 at 1 s (selected) and d.mp4 at 2 s, on two tracks.
        EditActivity activity = editorWithSelectedOverlay(editorWithSelectedOverlay(), "d.mp4", 2000L);
        String path = ((MediaInfo) project().pipList.get(0)).getLocalPath();
        // The scale is read before the drag so that the 100 px move can be turned into
        // milliseconds.
        float msPerPixel = clipController(activity).timeLineView.getTimelineMsPerPixel();

        EditorTouchJobsTest.longPressAndDrag(clipController(activity).timelineBinding.pipRangeSlider, 100);
        // The expected start is 1000 ms plus 100 px of time, with a tolerance of one pixel's
        // worth. For example, 10 ms per pixel gives 2000 ms.
        assertEquals(1000 + 100 * msPerPixel, overlayInPointUs(path) / 1000f, msPerPixel);
        // The moved position is saved so that the redo can be checked against it.
        long movedUs = overlayInPointUs(path);
        assertFullRows(pip(activity).pipTrackContainer);

        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(1_000_000L, overlayInPointUs(path));
        activity.findViewById(com.vidma.editor.R.id.redo).performClick();
        settle();
        assertEquals(movedUs, overlayInPointUs(path));
    }

    /** The overlay of [path]: its in point in the project, which must be the engine clip's. */
    static long overlayInPointUs(String path) {
        for (Object info : project().pipList) {
            // The overlay is found by its file path, and the first match in pipList wins.
            if (!((MediaInfo) info).getLocalPath().equals(path)) continue;
            for (NvsVideoClip clip : overlayClips()) {
                // Every engine overlay clip with the same path must start at the project's in
                // point, converted from ms to µs.
                if (clip.getFilePath().equals(path)) assertEquals(((MediaInfo) info).getInPointMs() * 1000, clip.getInPoint());
            }
            return ((MediaInfo) info).getInPointMs() * 1000;
        }
        throw new AssertionError("no overlay of " + path);
    }

    @Test
    public void extractAudioPutsTheOverlaysSoundOnAnAudioTrackAndInTheExtractedList() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        MediaInfo overlay = (MediaInfo) project().pipList.get(0);

        // The overlay's action is ExtractAudio, not the Extract item used in the main clip's menu.
        pip(activity).handleMenuAction(EditMenuItem.ExtractAudio);
        settle();

        assertEquals(1, project().audioClips.size());
        MediaInfo audio = project().audioClips.get(0);
        assertEquals(overlay.getLocalPath(), audio.getLocalPath());
        assertEquals(overlay.getLocalPath(), project().getTimeline().getAudioTrackByIndex(0).getClipByIndex(0).getFilePath());
        assertEquals(audio.getUuid(), com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils.loadExtractAudioList(activity).get(0).getUuid());
    }

    @Test
    public void anOverlayDraggedAndPinchedOnThePreviewMovesInTheEngine() throws Exception {
        EditActivity activity = editorWithSelectedOverlay();
        MediaInfo overlay = (MediaInfo) project().pipList.get(0);
        android.view.View preview = activity.binding.drawRect;
        // The midpoint of opposite corners 0 and 2 of the transformed overlay gives its centre,
        // which is where the touch lands.
        java.util.List<android.graphics.PointF> corners = pip(activity).drawComponent.getPipHandler().pipClip.getTransformedCorners();
        float x = (corners.get(0).x + corners.get(2).x) / 2, y = (corners.get(0).y + corners.get(2).y) / 2;
        long t = android.os.SystemClock.uptimeMillis();
        // The one-finger drag moves 20 px right and 10 px down per step over three moves, then
        // lifts at +60, +30.
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x + 20 * i, y + 10 * i, 0));
        }
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x + 60, y + 30, 0));
        // The pinch is centred on the original point and spreads the fingers from 40 px to 100 px
        // apart.
        pinch(preview, x, y, 40f, 100f);
        settle();

        com.meicam.sdk.NvsVideoFx fx = overlayClips().get(0).getPropertyVideoFx();
        // The drag to the right makes TransX positive, and the spread makes the scale greater than
        // 1. Both must match the engine's property effect at time 0.
        assertTrue(overlay.getBackgroundInfo().getTransX() > 0);
        assertTrue(overlay.getBackgroundInfo().getScaleX() > 1);
        assertEquals(overlay.getBackgroundInfo().getTransX(), fx.getFloatValAtTime("Trans X", 0L), 0.01);
        assertEquals(overlay.getBackgroundInfo().getTransY(), fx.getFloatValAtTime("Trans Y", 0L), 0.01);
        assertEquals(overlay.getBackgroundInfo().getScaleX(), fx.getFloatValAtTime("Scale X", 0L), 0.01);

        // The pinch and the drag are undone one step each.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        fx = overlayClips().get(0).getPropertyVideoFx();
        // After one undo, the scale is back to 1 but the offset stays, so the pinch is the step
        // undone first.
        assertEquals(1.0, fx.getFloatValAtTime("Scale X", 0L), 0.01);
        assertTrue(fx.getFloatValAtTime("Trans X", 0L) > 0);
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(0.0, overlayClips().get(0).getPropertyVideoFx().getFloatValAtTime("Trans X", 0L), 0.01);
    }

    /** Two fingers about (x, y), from gap apart to spread apart. */
    static void pinch(android.view.View view, float x, float y, float gap, float spread) {
        long t = android.os.SystemClock.uptimeMillis();
        // A new PointerProperties has id 0, so only the second finger needs its id set to 1.
        android.view.MotionEvent.PointerProperties[] ids = {new android.view.MotionEvent.PointerProperties(), new android.view.MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // The spacing between the fingers goes gap, midpoint, spread. For example, 40, 70 and 100.
        float[][] steps = {{gap}, {(gap + spread) / 2}, {spread}};
        // The first event puts the second finger down: pointer index 1 is shifted into the action.
        // The two moves that follow widen the spread.
        int[] actions = {android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE};
        // The first finger goes down alone at the left-hand position for the starting gap.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x - gap / 2, y, 0));
        for (int i = 0; i < 3; i++) {
            android.view.MotionEvent.PointerCoords a = new android.view.MotionEvent.PointerCoords(), b = new android.view.MotionEvent.PointerCoords();
            // The two fingers stay symmetric about x at half the current spacing on each side, on
            // the same y.
            a.x = x - steps[i][0] / 2; a.y = y; b.x = x + steps[i][0] / 2; b.y = y;
            // Each event carries both pointers, 20 ms apart, with default pressure and size of 1.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * (i + 1), actions[i], 2, ids, new android.view.MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The gesture ends with a single ACTION_UP at the left finger's last position.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x - spread / 2, y, 0));
    }
}
