/*
 * Robolectric tests that drive the editor's clip operations through its real UI paths and check
 * the results. Each test opens an EditActivity on a new project, mostly through
 * editorWithSelectedClip with two 5 s videos, a.mp4 then b.mp4. It then triggers an action through
 * the clip controller's handleMenuAction, a view click or dispatched touch events. settle() runs
 * what the action posted before the assertions read two places: the project model from project(),
 * meaning mediaInfos and pipList, and the engine timeline from mainTrack() and the tracks above
 * it. A clip must be selected before its menu action is sent, and settle() must run after each
 * action before anything is read.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;

import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import androidx.databinding.DataBindingUtil;

import app.databinding.TimelineBinding4;

import static org.robolectric.Shadows.shadowOf;

/** The editor's own clip operations, from the clip menu down to the project and the engine track. */
@RunWith(RobolectricTestRunner.class)
public class ClipOperationsJobsTest {

    /** A 5 s, 1280x720 album video in the form the engine stand-in reads, as the album loader hands it on. */
    static MediaInfo video(Application app, String name) throws Exception {
        // The file name decides the path, so calls with the same name overwrite one file and share
        // its path; the tests match engine clips to model clips by comparing getFilePath with
        // getLocalPath.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The duration line is in microseconds: 5,000,000 µs is the same 5 s as the 5000 ms
            // set below, and the width and height agree with the resolution pair.
            out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        }
        MediaInfo info = new MediaInfo();
        info.setLocalPath(file.getPath());
        info.setMediaType(MediaInfo.TYPE_VIDEO);
        info.setName(name);
        info.setMimeType("video/mp4");
        // Duration, trim-out and fixed duration all equal 5000 ms, so two clips make the
        // 10,000,000 µs timeline the split test checks and three make the 15,000,000 µs one the
        // duplicate test checks.
        info.setDurationMs(5000L);
        info.setTrimOutMs(5000L);
        info.setFixedDurationMs(5000L);
        info.setResolution(new Pair<>(1280, 720));
        // The id comes from the name's hashCode, so two calls with the same name give equal ids.
        info.setId((long) name.hashCode());
        return info;
    }

    /** The editor opened on a new project of two clips, with clip [index] selected on the timeline. */
    public static EditActivity editorWithSelectedClip(int index) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MediaInfo> list = new ArrayList<>();
        list.add(video(app, "a.mp4"));
        list.add(video(app, "b.mp4"));
        // This starts the editor through an Intent; under Robolectric the Intent is only recorded,
        // so the next line takes it back and builds the activity from it.
        TimelineEditUtils.startProjectWithMedia(app, list);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() carries the activity through create, start and resume; the idle that follows
        // runs the work those steps posted to the main looper, so the timeline exists before a
        // clip is selected.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting by index needs the clip strips to be built already; the second idle lets the
        // selection's posted callbacks run so the clip menu matches the selected clip.
        clipController(activity).trackContainer.selectClip(index, true, true, false, true);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static ClipEditController clipController(EditActivity activity) {
        // Goes through the view controllers the activity registered and returns the first that is
        // a ClipEditController.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof ClipEditController) {
                return (ClipEditController) handler;
            }
        }
        // Failing with an AssertionError stops the calling test with a readable message instead of
        // a later NullPointerException.
        throw new AssertionError("the editor has no clip controller");
    }

    public static void settle() throws Exception {
        // Twenty rounds of a 20 ms real sleep followed by a main-looper idle give about 400 ms of
        // wall time. Work running on other threads can post its results during the sleeps, and the
        // idles then run those posts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    static MediaEditProject project() {
        // currentProject is a static field, so this returns whichever project the editor opened
        // last; tests call it again after each action rather than keeping one reference.
        return StreamingProjectManager.currentProject;
    }

    static NvsVideoTrack mainTrack() {
        // Video track 0 is the main track; the overlay tests search tracks from index 1 upward.
        return project().getTimeline().getVideoTrackByIndex(0);
    }

    /** Scrolls the timeline so that the playhead stands at timeMs. */
    static void playheadAt(ClipEditController controller, long timeMs) {
        // Scroll offset in pixels equals time divided by ms per pixel, rounded. For example, at 4
        // ms per pixel, 2000 ms gives scrollX 500. The rounding can shift the resulting time by up
        // to half a pixel's worth of milliseconds, which is why callers compare with a tolerance.
        float msPerPixel = controller.timeLineView.getTimelineMsPerPixel();
        controller.trackScrollView.scrollTo(Math.round(timeMs / msPerPixel), 0);
    }

    @Test
    public void splitAtThePlayheadMakesTwoClipsThatMeet() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ClipEditController controller = clipController(activity);
        playheadAt(controller, 2000L);
        // The 50 ms tolerance absorbs the pixel rounding in playheadAt.
        assertEquals(2000L, controller.getScrollTimeMs(), 50L);
        // The cut time is taken from what the controller reports, converted to µs, not from the
        // 2000 ms asked for, so the exact-equality checks below hold despite rounding.
        long cutUs = controller.getScrollTimeMs() * 1000;

        controller.handleMenuAction(EditMenuItem.Split);
        settle();

        // Splitting a at the playhead turns it into two model clips, with b as the third; the
        // count rises from 2 to 3 on both the model and the track.
        assertEquals(3, project().mediaInfos.size());
        assertEquals(3, mainTrack().getClipCount());
        NvsVideoClip first = mainTrack().getClipByIndex(0);
        NvsVideoClip second = mainTrack().getClipByIndex(1);
        assertEquals(cutUs, first.getOutPoint());
        assertEquals(cutUs, second.getInPoint());
        // The first piece ends where the second begins, both on the timeline and in source trim,
        // so no frame is lost or repeated at the cut.
        assertEquals(first.getTrimOut(), second.getTrimIn());
        MediaInfo a = project().mediaInfos.get(0);
        MediaInfo b = project().mediaInfos.get(1);
        assertEquals(a.getLocalPath(), b.getLocalPath());
        assertEquals(a.getTrimOutMs(), b.getTrimInMs());
        assertEquals(cutUs / 1000, a.getTrimOutMs());
        // Both pieces point at the same file but must carry distinct uuids so later edits can tell
        // them apart.
        assertNotEquals(a.getUuid(), b.getUuid());
        // A split adds no time: two 5 s clips still total 10,000,000 µs.
        assertEquals(10_000_000L, project().getTimeline().getDuration());
    }

    @Test
    public void deleteRemovesTheSelectedClipDownToTheLastOne() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ClipEditController controller = clipController(activity);
        // The second clip's path is recorded before the delete so the test can check that b moved
        // to index 0.
        String second = project().mediaInfos.get(1).getLocalPath();

        controller.handleMenuAction(EditMenuItem.Delete);
        settle();

        assertEquals(1, project().mediaInfos.size());
        assertEquals(second, project().mediaInfos.get(0).getLocalPath());
        assertEquals(1, mainTrack().getClipCount());
        assertEquals(second, mainTrack().getClipByIndex(0).getFilePath());
        // With a (clip 0) deleted, only b's 5,000,000 µs remains.
        assertEquals(5_000_000L, project().getTimeline().getDuration());

        // The last clip too: only the empty clip that gives the "add clip" frame its length is left.
        controller.trackContainer.selectClip(0, true, true, false, true);
        // Reselecting clip 0 after the first delete is needed because the delete changes which
        // clip is at that index.
        settle();
        controller.handleMenuAction(EditMenuItem.Delete);
        settle();
        assertEquals(1, project().mediaInfos.size());
        // Deleting the last real clip still leaves exactly one model entry and one engine clip,
        // but the entry is flagged as a placeholder and points at a different file.
        assertTrue(project().mediaInfos.get(0).getPlaceholder());
        assertEquals(1, mainTrack().getClipCount());
        assertNotEquals(second, mainTrack().getClipByIndex(0).getFilePath());
    }

    @Test
    public void duplicatePutsACopyRightAfterTheClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ClipEditController controller = clipController(activity);
        MediaInfo original = project().mediaInfos.get(0);

        controller.handleMenuAction(EditMenuItem.Duplicate);
        settle();

        assertEquals(3, project().mediaInfos.size());
        // The copy is inserted at index 1, directly after the original, which pushes b to index 2.
        MediaInfo copy = project().mediaInfos.get(1);
        assertEquals(original.getLocalPath(), copy.getLocalPath());
        assertNotEquals(original.getUuid(), copy.getUuid());
        assertEquals(3, mainTrack().getClipCount());
        assertEquals(original.getLocalPath(), mainTrack().getClipByIndex(1).getFilePath());
        // The copy starts where the original ends: 5 s, which is 5,000,000 µs.
        assertEquals(5_000_000L, mainTrack().getClipByIndex(1).getInPoint());
        // Three 5 s clips total 15,000,000 µs.
        assertEquals(15_000_000L, project().getTimeline().getDuration());
    }

    @Test
    public void aDeleteUndoneIsRedone() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        clipController(activity).handleMenuAction(EditMenuItem.Delete);
        settle();
        assertEquals(1, project().mediaInfos.size());

        // Undo is found as an activity view and clicked, so the test uses the same path as a user
        // tap.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(2, project().mediaInfos.size());
        assertEquals(2, mainTrack().getClipCount());

        activity.findViewById(com.vidma.editor.R.id.redo).performClick();
        settle();
        // Redo repeats the delete of clip 0, so the one clip left must be b, in both the model and
        // the engine.
        assertEquals(1, project().mediaInfos.size());
        assertEquals(1, mainTrack().getClipCount());
        assertEquals(project().mediaInfos.get(0).getLocalPath(), mainTrack().getClipByIndex(0).getFilePath());
        assertTrue(project().mediaInfos.get(0).getLocalPath().endsWith("b.mp4"));
    }

    @Test
    public void anUndoShowsTheStepsAndATappedStepIsGoneBackTo() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        clipController(activity).handleMenuAction(EditMenuItem.Delete);
        settle();
        androidx.recyclerview.widget.RecyclerView history = activity.findViewById(com.vidma.editor.R.id.rvHistoryAction);
        // The history strip stays hidden after an ordinary edit and appears only once an undo has
        // been made.
        assertEquals(View.GONE, history.getVisibility());

        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(2, project().mediaInfos.size());
        // The strip of steps: a spacer, the opening step (now current), the delete, a spacer.
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(4, history.getAdapter().getItemCount());
        // Position 2 is the delete step, so tapping it returns the project to the state after the
        // delete: one clip.
        history.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals(1, project().mediaInfos.size());
        assertEquals(1, mainTrack().getClipCount());

        // Advancing the looper clock by 3 s runs the delayed hide, after which the strip is gone
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void aClipDraggedOnThePreviewIsUndoneInOneStep() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        MediaInfo clip = project().mediaInfos.get(0);
        android.view.View preview = activity.binding.drawRect;
        // Corners 0 and 2 are treated as opposite corners of the transformed video frame, so their
        // midpoint, computed below, is the frame's centre, where a touch takes hold of the clip.
        List<android.graphics.PointF> corners = clipController(activity).drawComponent.getVideoFrameHandler().videoFrame.getTransformedCorners();
        float x = (corners.get(0).x + corners.get(2).x) / 2, y = (corners.get(0).y + corners.get(2).y) / 2;
        long t = android.os.SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Three moves of (+20, +10) px each, then the release at (+60, +30), make one continuous
        // gesture from a single down event.
        for (int i = 1; i <= 3; i++) {
            preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x + 20 * i, y + 10 * i, 0));
        }
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x + 60, y + 30, 0));
        settle();
        assertTrue(clip.getBackgroundInfo().getTransX() > 0);
        // The drag must reach both layers: the model's background transX and the engine clip's
        // "Trans X" property effect.
        assertTrue(mainTrack().getClipByIndex(0).getPropertyVideoFx().getFloatValAtTime("Trans X", 0L) > 0);

        // A single undo must restore transX to 0 on both layers, which shows the whole gesture was
        // recorded as one history step rather than one step per move.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(0.0, project().mediaInfos.get(0).getBackgroundInfo().getTransX(), 0.01);
        assertEquals(0.0, mainTrack().getClipByIndex(0).getPropertyVideoFx().getFloatValAtTime("Trans X", 0L), 0.01);
    }

    @Test
    public void toOverlayMovesTheClipOntoAPipTrack() throws Exception {
        // Clip 1 (b) is selected. It starts at 5 s on the main track, which fixes the overlay
        // times checked below.
        EditActivity activity = editorWithSelectedClip(1);
        MediaInfo clip = project().mediaInfos.get(1);

        clipController(activity).handleMenuAction(EditMenuItem.ToOverlay);
        settle();

        assertEquals(1, project().mediaInfos.size());
        assertEquals(1, mainTrack().getClipCount());
        assertEquals(1, project().pipList.size());
        // assertSame checks that the same MediaInfo object moved from mediaInfos into pipList, not
        // a copy.
        assertSame(clip, project().pipList.get(0));
        // The engine has it on a track above the main one, where it stood on the timeline.
        NvsVideoClip overlay = null;
        // Every track above the main one is searched, and the last clip whose file matches is
        // kept.
        for (int t = 1; t < project().getTimeline().videoTrackCount(); t++) {
            NvsVideoTrack track = project().getTimeline().getVideoTrackByIndex(t);
            for (int i = 0; i < track.getClipCount(); i++) {
                if (clip.getLocalPath().equals(track.getClipByIndex(i).getFilePath())) overlay = track.getClipByIndex(i);
            }
        }
        assertNotNull(overlay);
        // The overlay keeps the slot b held on the main track: from 5,000,000 µs to 10,000,000 µs.
        assertEquals(5_000_000L, overlay.getInPoint());
        assertEquals(10_000_000L, overlay.getOutPoint());
    }

    @Test
    public void anOverlayPickedInTheAlbumPanelIsConfirmedOntoAPipTrack() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // The playhead is placed at 1 s so the album panel receives that time as the overlay's
        // start.
        playheadAt(clipController(activity), 1000L);
        PipEffectViewController pip = null;
        // The PiP controller is found among the same registered handlers that hold the clip
        // controller.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof PipEffectViewController) pip = (PipEffectViewController) handler;
        }
        pip.handleMenuAction(EditMenuItem.Pip);
        settle();
        androidx.fragment.app.Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("AlbumPanel::");
        assertNotNull(panel);
        // The panel carries its start time in its arguments; the test reads it back and later uses
        // it as the exact expected in-point.
        long startMs = panel.requireArguments().getLong("start_point_ms");
        assertEquals(1000L, startMs, 50L);

        // The user picks c.mp4 in the panel (as the album list hands on a valid pick), then confirms.
        MediaInfo picked = video(RuntimeEnvironment.getApplication(), "c.mp4");
        // The selection goes straight into the PiP view model, as if the album list had passed it
        // on.
        pip.getViewModel().selectPip(new com.synerix.android.mvmaker.mveditor.edit.pip.PipSelect(picked));
        // A tap in the first half second of the clock is taken as a double tap and dropped.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        panel.requireView().findViewById(com.vidma.editor.R.id.ivConfirm).performClick();
        settle();

        assertEquals(1, project().pipList.size());
        assertSame(picked, project().pipList.get(0));
        // Adding an overlay leaves the main track alone: both original clips remain in mediaInfos.
        assertEquals(2, project().mediaInfos.size());
        NvsVideoClip overlay = null;
        for (int t = 1; t < project().getTimeline().videoTrackCount(); t++) {
            NvsVideoTrack track = project().getTimeline().getVideoTrackByIndex(t);
            for (int i = 0; i < track.getClipCount(); i++) {
                if (picked.getLocalPath().equals(track.getClipByIndex(i).getFilePath())) overlay = track.getClipByIndex(i);
            }
        }
        assertNotNull(overlay);
        // The overlay starts at the panel's start time converted to µs and lasts the picked clip's
        // full 5 s. For example, a startMs of 1000 gives 1,000,000 to 6,000,000 µs.
        assertEquals(startMs * 1000, overlay.getInPoint());
        assertEquals(startMs * 1000 + 5_000_000L, overlay.getOutPoint());
    }

    @Test
    public void aKeyframeStaysBehindTheRewardCheckForAnUnpaidUser() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ClipEditController controller = clipController(activity);
        // A playhead inside the selected clip, 1 s into a, gives the keyframe action a time to act
        // on.
        playheadAt(controller, 1000L);
        controller.handleMenuAction(EditMenuItem.Keyframe);
        settle();

        // For a user without access, the action shows the reward dialog under its tag and adds
        // nothing, so the clip's keyframe list stays empty.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("RewardProFeature")
                instanceof com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog);
        assertTrue(project().mediaInfos.get(0).getKeyframeList().isEmpty());
    }

    @Test
    public void aRotationConfirmedInTheCropPanelGoesOnTheClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // Crop is handled by the live-window controller, not the clip controller, so the handlers
        // are searched for that type instead.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof LiveWindowViewController) {
                ((LiveWindowViewController) handler).handleMenuAction(EditMenuItem.Crop);
            }
        }
        settle();
        com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment crop =
                (com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment)
                        activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CROP");
        assertNotNull(crop);

        crop.binding.helpIcon.performClick();    // rotate by 90
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);  // the turn animates
        crop.binding.confirmIcon.performClick();
        settle();

        // The model stores the turn as -90 while the engine's transform effect below reads +90;
        // the two are checked separately because their signs differ.
        assertEquals(-90f, project().mediaInfos.get(0).getTransform2DInfo().getRotationZ(), 0f);
        // Only the selected clip is rotated: clip 1 keeps rotation 0 and has no transform effect
        // on its engine clip.
        assertEquals(0f, project().mediaInfos.get(1).getTransform2DInfo().getRotationZ(), 0f);
        // The changed transform goes on the engine clip as its transform effect.
        assertNotNull(clipfx.ClipEffectHelper.findTransform2DFx(mainTrack().getClipByIndex(0)));
        assertEquals(90.0, clipfx.ClipEffectHelper.findTransform2DFx(mainTrack().getClipByIndex(0)).getFloatValAtTime("Rotation", 0L), 0.0);
        assertNull(clipfx.ClipEffectHelper.findTransform2DFx(mainTrack().getClipByIndex(1)));
    }

    @Test
    public void aLongPressOpensTheReorderRowAndADragThereMovesTheClipUndoPutsItBack() throws Exception {
        // The editor comes from another test class's helper; the test relies on it having at least
        // two clips in mediaInfos.
        EditActivity activity = EditorTouchJobsTest.editor();
        ClipEditController controller = clipController(activity);
        MediaInfo a = project().mediaInfos.get(0);
        MediaInfo b = project().mediaInfos.get(1);
        com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView rank = controller.ctaBinding.rankView;
        assertNotEquals(android.view.View.VISIBLE, rank.getVisibility());

        // A long press on the first clip's strip opens the reorder row.
        android.view.View strip = ((TimelineBinding4) DataBindingUtil
                .getBinding(controller.timelineBinding.llFrames.getChildAt(0))).frameListView;
        long t = android.os.SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, strip.getHeight() / 2f, 0));
        // Idling past the platform long-press timeout, plus 200 ms, lets the long-press callback
        // posted at ACTION_DOWN fire.
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(android.view.View.VISIBLE, rank.getVisibility());
        // While the reorder row is shown, the frame strips are INVISIBLE rather than GONE, so they
        // keep their layout space.
        assertEquals(android.view.View.INVISIBLE, controller.timelineBinding.llFrames.getVisibility());

        // The finger takes the first thumbnail in the row past the second and lets go.
        android.view.View first = rank.findViewHolderForAdapterPosition(0).itemView;
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        t = android.os.SystemClock.uptimeMillis();
        rank.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves of a quarter thumbnail width each carry the finger 1.5 widths right, past the
        // centre of the second thumbnail. Idling 20 ms between moves lets time-based callbacks run
        // as the drag goes.
        for (int i = 1; i <= 6; i++) {
            rank.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x + first.getWidth() * 0.25f * i, y, 0));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        rank.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 140, android.view.MotionEvent.ACTION_UP, x + first.getWidth() * 1.5f, y, 0));
        settle();

        assertNotEquals(android.view.View.VISIBLE, rank.getVisibility());
        assertEquals(android.view.View.VISIBLE, controller.timelineBinding.llFrames.getVisibility());
        // assertSame checks that the same two objects swapped places, not copies of them.
        assertSame(b, project().mediaInfos.get(0));
        assertSame(a, project().mediaInfos.get(1));
        assertEquals(b.getLocalPath(), mainTrack().getClipByIndex(0).getFilePath());
        assertEquals(a.getLocalPath(), mainTrack().getClipByIndex(1).getFilePath());
        // After the swap, a starts at the end of b's 5 s: 5,000,000 µs.
        assertEquals(5_000_000L, mainTrack().getClipByIndex(1).getInPoint());

        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        // One undo puts a back at index 0 in the model and on the engine track.
        assertEquals(a.getLocalPath(), project().mediaInfos.get(0).getLocalPath());
        assertEquals(a.getLocalPath(), mainTrack().getClipByIndex(0).getFilePath());
        assertEquals(b.getLocalPath(), mainTrack().getClipByIndex(1).getFilePath());
    }

    @Test
    public void theReorderRowsEndPadCannotBeDraggedAndTheClipsKeepTheirOrderAndTransition() throws Exception {
        EditActivity activity = EditorTouchJobsTest.editor();
        ClipEditController controller = clipController(activity);
        MediaInfo a = project().mediaInfos.get(0);
        MediaInfo b = project().mediaInfos.get(1);
        com.synerix.android.media.editorbase.base.TransitionInfo transition = new com.synerix.android.media.editorbase.base.TransitionInfo();
        // A transition object is attached to a so the test can later check that the same object is
        // still there.
        a.setTransitionInfo(transition);
        com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView rank = controller.ctaBinding.rankView;

        // A long press on the first clip's strip opens the reorder row: two thumbnails and a pad after them.
        android.view.View strip = ((TimelineBinding4) DataBindingUtil
                .getBinding(controller.timelineBinding.llFrames.getChildAt(0))).frameListView;
        long t = android.os.SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, strip.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(android.view.View.VISIBLE, rank.getVisibility());
        // Three adapter items: two clip thumbnails, then at position 2 an item of the Footer view
        // type.
        assertEquals(3, rank.getAdapter().getItemCount());
        assertEquals(com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameType.Footer.ordinal(), rank.getAdapter().getItemViewType(2));

        // The finger long-presses the pad and drags it left past the second thumbnail, then lets go.
        // The pad is a 0 px high spacer, so the finger is on the row's top edge.
        android.view.View pad = rank.findViewHolderForAdapterPosition(2).itemView;
        android.view.View second = rank.findViewHolderForAdapterPosition(1).itemView;
        // The touch is 10 px into the pad, at its top, since the pad has no height.
        float x = pad.getX() + 10, y = pad.getTop();
        t = android.os.SystemClock.uptimeMillis();
        rank.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // A long press on the pad, then a drag 1.5 thumbnail widths left, in six quarter-width
        // moves.
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        t = android.os.SystemClock.uptimeMillis();
        for (int i = 1; i <= 6; i++) {
            rank.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x - second.getWidth() * 0.25f * i, y, 0));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        rank.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 140, android.view.MotionEvent.ACTION_UP, x - second.getWidth() * 1.5f, y, 0));
        settle();

        // Neither the order nor a's transition object may change, which shows the pad could not
        // start a drag.
        assertSame(a, project().mediaInfos.get(0));
        assertSame(b, project().mediaInfos.get(1));
        assertSame(transition, a.getTransitionInfo());
    }

    @Test
    public void replacePutsThePickedMediaInTheClipsPlaceAndOneUndoTakesBackJustTheReplace() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        Application app = RuntimeEnvironment.getApplication();
        MediaInfo picked = video(app, "c.mp4");
        // An edit before the replace: the first clip is duplicated; then a tap selects the last clip (b.mp4).
        clipController(activity).handleMenuAction(EditMenuItem.Duplicate);
        settle();
        ((TimelineBinding4) DataBindingUtil.getBinding(
                clipController(activity).timelineBinding.llFrames.getChildAt(2))).frameListView.performClick();
        settle();

        clipController(activity).handleMenuAction(EditMenuItem.Replace);
        settle();
        // Replace opens the media chooser for a result, and the extra replace_index names the slot
        // to fill: 2, the b clip selected above.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity.class.getName(),
                pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("replace_index", -1));

        // The user picks c.mp4 in the media chooser; once it is ready the chooser applies it.
        com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity chooser =
                Robolectric.buildActivity(com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity.class, pick)
                        .setup().get();
        chooser.getSelectedMedia().add(picked);
        chooser.onMediaListChanged(new ArrayList<>());
        // Polling for up to 100 rounds of 50 ms, about 5 s, gives the chooser's background
        // preparation time to finish and close the activity.
        for (int i = 0; i < 100 && !chooser.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(chooser.isFinishing());
        // The chooser's result code and Intent are handed to the editor as if the platform had
        // returned them.
        shadowOf(activity).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);  // the track takes the clip 100 ms later
        settle();

        assertEquals(3, project().mediaInfos.size());
        assertEquals(picked.getLocalPath(), project().mediaInfos.get(2).getLocalPath());
        assertEquals(3, mainTrack().getClipCount());
        assertEquals(picked.getLocalPath(), mainTrack().getClipByIndex(2).getFilePath());
        // Index 1 is still a.mp4, which shows the replace changed only slot 2 and left the
        // duplicate in place.
        assertTrue(mainTrack().getClipByIndex(1).getFilePath().endsWith("a.mp4"));

        // One undo gives the original clip back and keeps the duplicate made before.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(3, project().mediaInfos.size());
        // After the undo, slot 2 holds b again and the count stays 3, so the duplicate step is
        // still in the history.
        assertTrue(project().mediaInfos.get(2).getLocalPath().endsWith("b.mp4"));
        assertEquals(3, mainTrack().getClipCount());
        assertTrue(mainTrack().getClipByIndex(2).getFilePath().endsWith("b.mp4"));
        assertTrue(mainTrack().getClipByIndex(1).getFilePath().endsWith("a.mp4"));
    }

    /** The clip menu's button for [action], laid out in the menu row. */
    public static View menuButton(EditActivity activity, EditMenuItem action) {
        androidx.recyclerview.widget.RecyclerView menu = ((app.databinding.ActivityEditBinding) AudioMenuJobsTest.audio(activity).editorHost).menuRecyclerView;
        // The button's adapter position is found by looking up its menu item in the bottom menu
        // adapter's list.
        int position = ((com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter) menu.getAdapter()).getMenuItems()
                .indexOf(AudioMenuJobsTest.menuItem(activity, action));
        menu.scrollToPosition(position);
        // A forced measure and layout at 1080 x 200 px, after scrolling to the position, lets the
        // RecyclerView create a holder for that position so findViewHolderForAdapterPosition can
        // return it.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 200);
        // The clickable view is the tvItem of the item's badge binding, reached through the
        // holder's binding.
        return ((app.databinding.BadgeBinding) ((holder.BindingHolder) menu.findViewHolderForAdapterPosition(position)).binding).tvItem;
    }

    @Test
    public void aPicturesRemoveBackgroundIsOnAndItsDialogRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MediaInfo> list = new ArrayList<>();
        // The first clip is a still picture from another test's helper, so the Matting action runs
        // its picture path.
        list.add(com.synerix.android.mvmaker.mveditor.edit.fragment.SpeedDurationRatioJobsTest.picture("p.png"));
        list.add(video(app, "b.mp4"));
        TimelineEditUtils.startProjectWithMedia(app, list);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting clip 0 selects the picture.
        clipController(activity).trackContainer.selectClip(0, true, true, false, true);
        settle();
        View removeBg = menuButton(activity, EditMenuItem.Matting);
        assertTrue(removeBg.isEnabled());

        // The looper clock moves 1 s past the button's guard so the click below counts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the button's double-tap guard
        removeBg.performClick();
        settle();

        // The dialog ran the picture through the matting model, which can't load here, said so and closed.
        assertEquals(app.getString(com.vidma.editor.R.string.vidma_fail_remove_bg), ShadowToast.getTextOfLatestToast());
        // The dialog fragment is gone afterwards, which shows it closed after the failure.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MattingPhotoDialog"));
    }

    @Test
    public void aVideoMattingThatFailsTakesItsBannerDownAndSaysSo() throws Exception {
        // A device that removes videos' backgrounds: a big memory and several cores.
        boolean bigMemory = config.GlideTransformHolder.isBigMemory;
        boolean cores = config.GlideTransformHolder.hasMultipleCpus;
        // With both flags true, the video Matting button is enabled for a video clip.
        config.GlideTransformHolder.isBigMemory = true;
        config.GlideTransformHolder.hasMultipleCpus = true;
        try {
            EditActivity activity = editorWithSelectedClip(0);
            settle();
            View banner = ((app.databinding.ActivityEditBinding) AudioMenuJobsTest.audio(activity).editorHost).lLMattingInfo;
            // The matting banner starts hidden, before any matting has run.
            assertEquals(View.GONE, banner.getVisibility());
            View removeBg = menuButton(activity, EditMenuItem.Matting);
            assertTrue(removeBg.isEnabled());

            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Clearing earlier toasts ensures the toast checked below comes from this matting
            // attempt.
            ShadowToast.reset();
            removeBg.performClick();
            settle();
            // The engine stand-in gives the matting no frames, so it fails; past the banner's 200 ms delay it stays down.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));

            // The banner stays hidden, and a failure toast is shown.
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(RuntimeEnvironment.getApplication().getString(com.vidma.editor.R.string.vidma_fail_remove_bg),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // The saved flag values are restored in finally, so later tests run with the original
            // device settings even if an assertion fails.
            config.GlideTransformHolder.isBigMemory = bigMemory;
            config.GlideTransformHolder.hasMultipleCpus = cores;
        }
    }
}
