/*
 * Robolectric tests that drive the editor activity with simulated taps, clicks and touch events,
 * then check that the project's model lists, the engine's timeline and the track views agree. Each
 * test starts from editor(), which opens a two-clip project, or from editorWithCaption or
 * editorEmptiedByTouch, which build on it. Because the bottom menu is rebuilt off the main thread,
 * the tests wait with waitFor and menuHas for the expected action set before pressing anything.
 * menuButton then lays out the menu row and finds a button by its label. The @After method clears
 * reward preferences so that a reward granted in one test does not carry over into the next.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog;
import com.synerix.android.mvmaker.mveditor.reward.RewardWaitingDialog;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity;
import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.TimelineBinding4;

/** The editor by touch: the bottom menu's buttons, a tap on a clip, play and pause. */
@RunWith(RobolectricTestRunner.class)
public class EditorTouchJobsTest {

    /** The editor opened on a new project of two clips, nothing selected. */
    static EditActivity editor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // startProjectWithMedia is given two videos built by the other test class and does not
        // return the activity; the next line picks the started intent up from the application's
        // shadow.
        TimelineEditUtils.startProjectWithMedia(app, Arrays.asList(ClipOperationsJobsTest.video(app, "a.mp4"), ClipOperationsJobsTest.video(app, "b.mp4")));
        // setup() runs the activity through create, start, resume and visible, so its views and
        // bindings exist before any test touches them.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the tasks that startup posted to the main looper, so the editor is idle when it is
        // returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper until the condition holds (the menus are built on a worker thread), at most 5 s. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        // 500 passes of a 10 ms sleep give the 5 s bound. The real sleep lets the worker thread
        // progress, and idling the looper then runs whatever that thread posted back.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition never held, instead of returning quietly after the
        // bound.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the adapter's item list rather than its views, so it sees a new menu as soon as the
     * adapter holds it, before any layout; the == test compares enum constants.
     */
    static boolean menuHas(EditActivity activity, EditMenuItem action) {
        for (EditBottomBtnBean item : ((BottomMenuAdapter) activity.binding.trackList.getAdapter()).items) {
            if (item.btnAction == action) {
                return true;
            }
        }
        return false;
    }

    /** Lays the menu row out again and returns its button named text, after checking that every button shows a name and an icon. */
    static View menuButton(EditActivity activity, String text) {
        RecyclerView list = activity.binding.trackList;
        // Nothing lays out views in these tests, so the row is measured and laid out by hand to
        // create its children. The exact 4000 px width lets every button of the row be bound at
        // once, not only those that would fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        View found = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children of any other type are skipped and cannot be returned.
            if (list.getChildAt(i) instanceof BadgeCompatTextView) {
                BadgeCompatTextView button = (BadgeCompatTextView) list.getChildAt(i);
                // Only visible buttons must show a name and a top icon; index 1 of the compound
                // drawables is the top one.
                if (button.getVisibility() == View.VISIBLE) {
                    assertFalse(TextUtils.isEmpty(button.getText()));
                    assertNotNull(button.getCompoundDrawables()[1]);
                }
                // contentEquals compares the label's characters; if two buttons share a label, the
                // one later in the row is returned.
                if (text.contentEquals(button.getText())) {
                    found = button;
                }
            }
        }
        // The label is the failure message, so a failed lookup names the missing button.
        assertNotNull(text, found);
        return found;
    }

    @Test
    public void eachMenuButtonShowsItsNameAndATapOpensItsTool() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a tap in the first half second counts as a double tap
        // The Video tap switches the bottom menu to the clip tools; waiting for Split shows that
        // the switch happened.
        menuButton(activity, "Video").performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.Split));

        // Volume must open a fragment tagged "volume" once the looper has run the transaction.
        menuButton(activity, "Volume").performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("volume"));
    }

    @Test
    public void aTapOnAClipSelectsItAndShowsTheClipMenuAgainAfterTheMenuIsLeft() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        // The track bindings are read through the clip controller helper of the other test class.
        app.databinding.TimelineTracksBinding tracks = ClipOperationsJobsTest.clipController(activity).trackContainer.getChildrenBinding();
        // The first child of the frame container is bound to the first clip, which the selector
        // starts at.
        TimelineBinding4 first = DataBindingUtil.getBinding(tracks.frameContainer.getChildAt(0));

        // The first tap after the editor opens, on the clip the selector starts at.
        first.frameListView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.Split));
        // The selector must be attached and sitting on position 0, the tapped clip.
        assertTrue(tracks.clipSelector.isAttached());
        assertEquals(0, tracks.clipSelector.getAttachedPosition());

        // The menu's down arrow leaves the clip; a tap on it selects it again, one more tap leaves it.
        activity.findViewById(R.id.down).performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        assertFalse(tracks.clipSelector.isAttached());
        first.frameListView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.Split));
        first.frameListView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        assertFalse(tracks.clipSelector.isAttached());
    }

    @Test
    public void aTapOnTheTracksEmptyPartLeavesTheSelectedClip() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        app.databinding.TimelineTracksBinding tracks = ClipOperationsJobsTest.clipController(activity).trackContainer.getChildrenBinding();
        ((TimelineBinding4) DataBindingUtil.getBinding(tracks.frameContainer.getChildAt(0))).frameListView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.Split));

        // trackView is the track's own background, so this tap hits no clip.
        activity.binding.timeLineContainer.getChildrenBinding().trackContainer.getChildrenBinding().trackView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        // Leaving the clip also returns the view model's play state to Idle.
        assertEquals(app.timeline.EditMode.Idle, activity.getViewModel().playState.getValue());
    }

    /** One view and clipInfos entry per project clip, in order, each as wide as its clip is long. */
    static void assertTrackFollowsProject(ClipEditController controller, int clips) {
        // The project's model list is the reference that both the views and clipInfos must follow.
        java.util.List<com.synerix.android.media.editorbase.base.MediaInfo> infos = ClipOperationsJobsTest.project().mediaInfos;
        app.databinding.TimelineTracksBinding tracks = controller.trackContainer.getChildrenBinding();
        assertEquals(clips, infos.size());
        assertEquals(clips, tracks.llFrames.getChildCount());
        assertEquals(clips, controller.trackContainer.clipInfos.size());
        for (int i = 0; i < clips; i++) {
            // == demands that clipInfos holds the very MediaInfo objects of the project, not equal
            // copies.
            assertTrue(infos.get(i) == controller.trackContainer.clipInfos.get(i).mediaInfo);
            // The width is the visible length times pixels per ms, allowed to be off by 1 px for
            // rounding; at 0.05 px per ms, a 2000 ms clip must be 100 px wide.
            assertEquals(infos.get(i).getVisibleDurationMs() * controller.timeLineView.getTimelinePixelsPerMs(),
                    tracks.llFrames.getChildAt(i).getLayoutParams().width, 1f);
        }
    }

    @Test
    public void aSplitByTouchGivesTheTrackAViewPerClipThatATapSelectsAndDuplicateAndUndoFollow() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        // Waits past the half-second window in which a first tap would count as a double tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ClipEditController controller = ClipOperationsJobsTest.clipController(activity);
        app.databinding.TimelineTracksBinding tracks = controller.trackContainer.getChildrenBinding();
        ((TimelineBinding4) DataBindingUtil.getBinding(tracks.llFrames.getChildAt(0))).frameListView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.Split));
        // The split happens at the playhead, here 2000 ms into the first clip.
        ClipOperationsJobsTest.playheadAt(controller, 2000L);
        menuButton(activity, activity.getString(R.string.split)).performClick();
        ClipOperationsJobsTest.settle();
        // The split turns two clips into three: the halves of the first, then the second.
        assertTrackFollowsProject(controller, 3);
        // The first half ends at the playhead, so it lasts about 2000 ms, within 50 ms.
        assertEquals(2000L, ClipOperationsJobsTest.project().mediaInfos.get(0).getVisibleDurationMs(), 50L);

        // A tap on the last view selects the last clip; Duplicate copies it and undo takes the copy back.
        ((TimelineBinding4) DataBindingUtil.getBinding(tracks.llFrames.getChildAt(2))).frameListView.performClick();
        ClipOperationsJobsTest.settle();
        // The tap on view 2 must move the selector to position 2 and make that clip the
        // controller's current one.
        assertEquals(2, tracks.clipSelector.getAttachedPosition());
        assertTrue(ClipOperationsJobsTest.project().mediaInfos.get(2) == controller.getCurrentVideoClipInfo());
        // Duplicate copies the selected last clip, giving four clips.
        menuButton(activity, activity.getString(R.string.duplicate)).performClick();
        ClipOperationsJobsTest.settle();
        assertTrackFollowsProject(controller, 4);
        // Each undo takes back one step: the first removes the copy (4 to 3), the second undoes
        // the split (3 to 2).
        activity.findViewById(R.id.undo).performClick();
        ClipOperationsJobsTest.settle();
        assertTrackFollowsProject(controller, 3);
        activity.findViewById(R.id.undo).performClick();
        ClipOperationsJobsTest.settle();
        assertTrackFollowsProject(controller, 2);
    }

    @org.junit.After
    public void forgetRewards() {
        // Runs after every test, whether or not it used a reward.
        com.synerix.android.mvmaker.mveditor.reward.RewardPrefs.getPrefs().clear(); // the freeze's reward outlives a test
    }

    @Test
    public void freezeByTouchPutsAStillOfTheCursorsFrameBetweenTheSplitsHalvesAndOneUndoTakesItBack() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ClipEditController controller = ClipOperationsJobsTest.clipController(activity);
        java.util.List<MediaInfo> infos = ClipOperationsJobsTest.project().mediaInfos;
        MediaInfo a = infos.get(0), b = infos.get(1);
        // The first video's frame at 2 s, as its decoder gives it.
        ShadowMediaMetadataRetriever.addFrame(a.getLocalPath(), 2_000_000L, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        ((TimelineBinding4) DataBindingUtil.getBinding(controller.trackContainer.getChildrenBinding().llFrames.getChildAt(0))).frameListView.performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.Split));
        // The freeze takes its still at the playhead, 2000 ms into the first clip, the frame added
        // above at 2,000,000 µs.
        ClipOperationsJobsTest.playheadAt(controller, 2000L);

        // An unpaid user unlocks Freeze by the reward: no ad loads, so the waiting screen stands in for it.
        menuButton(activity, activity.getString(R.string.editor_freeze)).performClick();
        ClipOperationsJobsTest.settle();
        // The first Freeze tap does not freeze; it shows the reward offer dialog tagged
        // "RewardProFeature".
        RewardProFeatureDialog offer = (RewardProFeatureDialog) activity.getSupportFragmentManager().findFragmentByTag("RewardProFeature");
        // This tap starts the waiting activity for a result, whose intent is read back from the
        // editor's shadow.
        offer.binding.flWatchAds.performClick();
        android.content.Intent waiting = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The waiting screen is built from the very intent the editor started.
        RewardWaitingDialog screen = Robolectric.buildActivity(RewardWaitingDialog.class, waiting).setup().get();
        // Advances the clock 61 s so that any timer the waiting screen runs completes before its
        // result code and intent are read.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Hands that result back to the editor, as its activity-result callback would receive it.
        shadowOf(activity).receiveResult(waiting, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        offer.binding.flWatchAds.performClick(); // now its OK
        // With the reward granted, this second Freeze tap does the freeze.
        menuButton(activity, activity.getString(R.string.editor_freeze)).performClick();
        ClipOperationsJobsTest.settle();

        // Four clips: the first half, the still, the second half from the same file, and the
        // untouched second video.
        assertTrackFollowsProject(controller, 4);
        assertEquals(a.getLocalPath(), infos.get(0).getLocalPath());
        assertTrue(infos.get(1).isFreezeFrame());
        assertEquals(a.getLocalPath(), infos.get(2).getLocalPath());
        assertTrue(b == infos.get(3));
        assertEquals(2000L, infos.get(0).getVisibleDurationMs(), 50L);
        // The still lasts exactly 4000 ms. The halves last 2000 and 3000 ms, so the frozen clip
        // was about 5000 ms long before the split.
        assertEquals(4000L, infos.get(1).getVisibleDurationMs());
        assertEquals(3000L, infos.get(2).getVisibleDurationMs(), 50L);
        for (int i = 0; i < 4; i++) {
            // The engine's main track must match the model clip by clip, in file path and in
            // point.
            assertEquals(infos.get(i).getLocalPath(), ClipOperationsJobsTest.mainTrack().getClipByIndex(i).getFilePath());
            assertEquals(infos.get(i).getInPointUs(), ClipOperationsJobsTest.mainTrack().getClipByIndex(i).getInPoint());
        }

        // A single undo takes back the split and the still together, leaving the two original
        // clips in both the model and the engine.
        activity.findViewById(R.id.undo).performClick();
        ClipOperationsJobsTest.settle();
        assertTrackFollowsProject(controller, 2);
        assertEquals(2, ClipOperationsJobsTest.mainTrack().getClipCount());
    }

    /** The editor's two clips deleted by touch: a tap on each, Delete from the clip menu. */
    static EditActivity editorEmptiedByTouch() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        app.databinding.TimelineTracksBinding tracks = ClipOperationsJobsTest.clipController(activity).trackContainer.getChildrenBinding();
        // Each of the two passes taps the first view of the frame container and deletes whichever
        // clip that selects.
        for (int i = 0; i < 2; i++) {
            ((TimelineBinding4) DataBindingUtil.getBinding(tracks.frameContainer.getChildAt(0))).frameListView.performClick();
            // Waiting for the clip menu makes sure Delete belongs to the clip tools before it is
            // pressed.
            waitFor(() -> menuHas(activity, EditMenuItem.Split));
            menuButton(activity, activity.getString(R.string.delete)).performClick();
            ClipOperationsJobsTest.settle();
        }
        return activity;
    }

    @Test
    public void deletingEveryClipByTouchDisablesTheCoverFrame() throws Exception {
        EditActivity activity = editorEmptiedByTouch();
        // Every entry left in the project must be a placeholder; an empty list also passes this
        // loop.
        for (com.synerix.android.media.editorbase.base.MediaInfo info : ClipOperationsJobsTest.project().mediaInfos) {
            assertTrue(info.getPlaceholder());
        }
        // The cover frame goes disabled with the mute button beside it (it was the timeline's frame).
        assertFalse(activity.findViewById(R.id.flCover).isEnabled());
    }

    @Test
    public void anEmptiedTimelineShowsTheAddFrameWithItsShortDurationAndATapOpensThePicker() throws Exception {
        EditActivity activity = editorEmptiedByTouch();
        View frame = activity.findViewById(R.id.flEmptyVideoClip);
        android.widget.TextView label = activity.findViewById(R.id.tvEmptyVideoClip);
        // isShown is true only if the frame and all its ancestors are visible.
        assertTrue(frame.isShown());
        assertFalse(TextUtils.isEmpty(label.getText()));
        // Its label's width gave the project its short duration; the frame spans that much of the ruler.
        long durationMs = ClipOperationsJobsTest.project().getDuration();
        // An emptied project still has a positive duration, which the ruler must show.
        assertTrue(durationMs > 0);
        TimeLineView ruler = activity.findViewById(R.id.timeLineView);
        assertEquals(durationMs, ruler.getDurationMs());
        // The frame spans the ruler's full width.
        assertEquals(ruler.getWidth(), frame.getWidth());
        assertTrue(frame.getHeight() > 0);

        frame.performClick();
        ShadowLooper.idleMainLooper();
        // A tap on the frame starts the material picker for a result.
        assertEquals(MaterialSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void playRunsOnUntilPauseStopsItWhereItIs() throws Exception {
        EditActivity activity = editor();
        NvsStreamingContext engine = StreamingContextController.getStreamingContext();
        NvsTimeline timeline = ClipOperationsJobsTest.project().getTimeline();
        View play = activity.findViewById(R.id.ivPlay);

        // One click on ivPlay starts playback; the second click below pauses it.
        play.performClick();
        // The timeline follows the playback; its scroll no longer seeks (which would end the playback).
        for (int i = 0; i < 40 && engine.getTimelineCurrentPosition(timeline) <= 1_200_000L; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(StreamingContextController.isPlaying());
        // Positions are in µs, so 1_000_000 is 1 s of playback.
        assertTrue(engine.getTimelineCurrentPosition(timeline) > 1_000_000L);
        // A positive scroll shows that the track scrolled along with playback.
        assertTrue(ClipOperationsJobsTest.clipController(activity).trackScrollView.getScrollX() > 0);

        play.performClick();
        ShadowLooper.idleMainLooper();
        // Read once the pause has been handled; the position must stay there.
        long pausedAt = engine.getTimelineCurrentPosition(timeline);
        // Another 500 ms of looper time must leave the position unchanged while paused.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(StreamingContextController.isPlaying());
        assertEquals(pausedAt, engine.getTimelineCurrentPosition(timeline));
        assertTrue(pausedAt > 1_000_000L);
    }

    @Test
    public void theTextMenusOpacitySetsTheSelectedCaptionsOpacity() throws Exception {
        EditActivity activity = editorWithCaption();
        menuButton(activity, "Opacity").performClick();
        ShadowLooper.idleMainLooper();
        com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog panel =
                (com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("OpacityBottomDialog");
        android.widget.SeekBar bar = panel.getBinding().seekBar;
        // Calls the seek bar's listener directly, with progress 40 and fromUser true, as a drag
        // would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);

        com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo caption = activity.getEditor().captionList.get(0);
        // Progress 40 must become opacity 0.4 in both the model caption and the engine caption.
        assertEquals(0.4f, caption.getTransformOpacity(), 1e-6);
        assertEquals(0.4f, ((com.meicam.sdk.NvsTimelineCaption) caption.getFx()).getOpacity(), 1e-6);
    }

    @Test
    public void addTextByItsButtonsPutsTheCaptionsViewOnTheTextTrackAtItsLengthAndUndoTakesItOff() throws Exception {
        EditActivity activity = editor();
        waitFor(() -> menuHas(activity, EditMenuItem.EditVideo));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Opens the text tools; NewText appearing in the menu shows the switch happened.
        menuButton(activity, activity.getString(R.string.vidma_editor_tool_text)).performClick();
        waitFor(() -> menuHas(activity, EditMenuItem.NewText));
        menuButton(activity, activity.getString(R.string.add_text)).performClick();
        // Gives the caption board 100 ms to open before its save button is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.saveImageView).performClick();
        ClipOperationsJobsTest.settle();

        android.view.ViewGroup track = ClipOperationsJobsTest.clipController(activity).timelineBinding.captionTrackContainer;
        float pxPerMs = ClipOperationsJobsTest.clipController(activity).timeLineView.getTimelinePixelsPerMs();
        assertEquals(1, activity.getEditor().captionList.size());
        assertEquals(1, track.getChildCount());
        com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo caption = activity.getEditor().captionList.get(0);
        // The track's view carries the caption object itself as its tag_effect tag.
        assertTrue(caption == track.getChildAt(0).getTag(R.id.tag_effect));
        // The view's width is caption length × px per ms truncated to an int; a 3000 ms caption at
        // 0.05 px per ms gives 150.
        assertEquals((int) (caption.getDurationMs() * pxPerMs), track.getChildAt(0).getLayoutParams().width);

        // Undo must remove both the caption and its view.
        activity.findViewById(R.id.undo).performClick();
        ClipOperationsJobsTest.settle();
        assertEquals(0, activity.getEditor().captionList.size());
        assertEquals(0, track.getChildCount());
    }

    /** The editor with a caption "Hi" added, saved and selected: the text menu shows. */
    static EditActivity editorWithCaption() throws Exception {
        EditActivity activity = editor();
        // Goes through the view model's menu action rather than a tap, then fills the caption
        // board's text with "Hi" before saving.
        activity.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CaptionFragment")).binding.fdEditorView.setText("Hi");
        activity.findViewById(R.id.saveImageView).performClick();
        // Opacity appearing in the menu shows that the text menu is up, with the new caption
        // selected.
        waitFor(() -> menuHas(activity, EditMenuItem.Opacity));
        // Waits past the double-tap window, as the other setups do.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** A finger held on the slider's range past the long-press time, then moved dx px right and let go (away from the screen's edges). */
    static void longPressAndDrag(com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider slider, float dx) throws Exception {
        View info = slider.infoView;
        // The centre of the info view, in the slider's own coordinates.
        float x = info.getX() + info.getWidth() / 2f, y = info.getY() + info.getHeight() / 2f;
        // The offset places the event's raw x a third of the way across the screen; offsetLocation
        // below moves only the local x back by the same amount, so the slider still sees the touch
        // at the info view's centre.
        float offset = slider.getResources().getDisplayMetrics().widthPixels / 3f - x;
        long t = android.os.SystemClock.uptimeMillis();
        // Seven events: a down at i = 0, moves at i = 1..5 and an up at i = 6. With dx = 100 the x
        // steps are 20, 40, 60, 80, 100, then 100 again for the up.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, x + offset + dx * Math.min(i, 5) / 5, y, 0);
            event.offsetLocation(-offset, 0);
            slider.dispatchTouchEvent(event);
            // After the down, the looper runs past the long-press timeout plus 200 ms so the long
            // press fires before any move; moves follow 20 ms apart.
            ShadowLooper.idleMainLooper(i == 0 ? android.view.ViewConfiguration.getLongPressTimeout() + 200 : 20, TimeUnit.MILLISECONDS);
        }
        ClipOperationsJobsTest.settle();
    }

    @Test
    public void aCaptionLongPressedAndDraggedOnTheTextTrackMovesInTimeAndUndoAndRedoFollow() throws Exception {
        EditActivity activity = editorWithCaption();
        long inMs = activity.getEditor().captionList.get(0).getInPointMs(), outMs = activity.getEditor().captionList.get(0).getOutPointMs();
        // Used to turn the 100 px drag into milliseconds.
        float msPerPixel = ClipOperationsJobsTest.clipController(activity).timeLineView.getTimelineMsPerPixel();

        longPressAndDrag(ClipOperationsJobsTest.clipController(activity).timelineBinding.textRangeSlider, 100);
        com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo caption = activity.getEditor().captionList.get(0);
        // The in point must move by 100 px × ms per px, allowed to be off by one pixel's worth.
        assertEquals(inMs + 100 * msPerPixel, caption.getInPointMs(), msPerPixel);
        // The move keeps the caption's length.
        assertEquals(outMs - inMs, caption.getOutPointMs() - caption.getInPointMs());
        // The engine keeps times in µs, so the model's ms times ×1000.
        assertEquals(caption.getInPointMs() * 1000, activity.getEditor().getTimeline().getFirstCaption().getInPoint());
        assertEquals(caption.getOutPointMs() * 1000, activity.getEditor().getTimeline().getFirstCaption().getOutPoint());
        long movedMs = caption.getInPointMs();

        // Undo puts the engine caption back at its first in point; redo moves it to the dragged
        // one.
        activity.findViewById(R.id.undo).performClick();
        ClipOperationsJobsTest.settle();
        assertEquals(inMs * 1000, activity.getEditor().getTimeline().getFirstCaption().getInPoint());
        activity.findViewById(R.id.redo).performClick();
        ClipOperationsJobsTest.settle();
        assertEquals(movedMs * 1000, activity.getEditor().getTimeline().getFirstCaption().getInPoint());
    }

    @Test
    public void aTapOnTheCaptionTrackBesideTheSelectedCaptionLeavesIt() throws Exception {
        EditActivity activity = editorWithCaption();
        com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer track = ClipOperationsJobsTest.clipController(activity).trackContainer.getChildrenBinding().captionTrackContainer;
        assertNotNull(track.getCurrentSelectedView());

        // The click goes to the container itself, not to a caption view on it.
        track.performClick();
        // The selection is left once Opacity, a text-menu item, is gone from the menu.
        waitFor(() -> !menuHas(activity, EditMenuItem.Opacity));

        assertEquals(app.timeline.EditMode.Idle, activity.getViewModel().playState.getValue());
        assertEquals(null, track.getCurrentSelectedView());
    }

    @Test
    public void theTextMenusStyleReopensTheCaptionsBoardAndBoldReachesTheCaption() throws Exception {
        EditActivity activity = editorWithCaption();
        // Style reopens the caption board for the selected caption.
        menuButton(activity, activity.getString(R.string.style)).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Bold is toggled on the board, then the board is saved.
        activity.findViewById(R.id.boldStyleIv).performClick();
        activity.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();

        // Saving a style edit must not add a second caption.
        assertEquals(1, activity.getEditor().captionList.size());
        com.synerix.android.media.editorbase.base.caption.CaptionInfo caption =
                (com.synerix.android.media.editorbase.base.caption.CaptionInfo) activity.getEditor().captionList.get(0);
        assertTrue(caption.isBold());
        // Bold must reach the engine caption as well as the model.
        assertTrue(((com.meicam.sdk.NvsTimelineCaption) caption.getFx()).getBold());
    }

    @Test
    public void theTextMenusDuplicateAndDeleteCopyAndRemoveTheCaptionAndUndoRestoresIt() throws Exception {
        EditActivity activity = editorWithCaption();
        com.synerix.android.media.editorbase.meishe.MediaEditProject project = activity.getEditor();
        menuButton(activity, activity.getString(R.string.duplicate)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, project.captionList.size());
        // A probe time 1 ms past the copy's in point, inside the copy; exactly one engine caption
        // covers it.
        long copyAt = project.captionList.get(1).getInPointUs() + 1000;
        assertEquals(1, project.getTimeline().getCaptionsByTimelinePosition(copyAt).size());

        // After Delete, no engine caption covers the probe time, so Delete took the caption
        // covering it.
        menuButton(activity, activity.getString(R.string.delete)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, project.captionList.size());
        assertEquals(0, project.getTimeline().getCaptionsByTimelinePosition(copyAt).size());

        // Undo brings the deleted caption back in both the model and the engine.
        activity.findViewById(R.id.undo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.getEditor().captionList.size());
        assertEquals(1, activity.getEditor().getTimeline().getCaptionsByTimelinePosition(copyAt).size());
    }

    @Test
    public void thePopupsDuplicateCopiesTheCaptionUnderItsOwnIdAndUndoLeavesOneCaptionOnTheTrack() throws Exception {
        EditActivity activity = editorWithCaption();
        com.synerix.android.media.editorbase.meishe.MediaEditProject project = activity.getEditor();
        // The popup's own duplicate button, not the one in the bottom menu.
        activity.findViewById(R.id.ivPopupDuplicate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, project.captionList.size());
        // The copy must get a uuid of its own.
        assertFalse(project.captionList.get(0).getUuid().equals(project.captionList.get(1).getUuid()));
        long copyAt = project.captionList.get(1).getInPointUs() + 1000;
        assertEquals(1, project.getTimeline().getCaptionsByTimelinePosition(copyAt).size());

        // Undo removes the copy from the model and from the engine at the probe time.
        activity.findViewById(R.id.undo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getEditor().captionList.size());
        assertEquals(0, activity.getEditor().getTimeline().getCaptionsByTimelinePosition(copyAt).size());
        // The copy shared its source's id: the undo left a stale view of the source beside the restored one.
        assertEquals(1, ClipOperationsJobsTest.clipController(activity).timelineBinding.captionTrackContainer.getAllEffects().size());
    }

    @Test
    public void theTextMenusKeyframeAddsAKeyframeAtThePlayheadAndASecondTapRemovesIt() throws Exception {
        EditActivity activity = editorWithCaption();
        com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo caption = activity.getEditor().captionList.get(0);
        // With the playhead at the start, the first Keyframe tap adds one keyframe at time 0.
        menuButton(activity, activity.getString(R.string.vidma_keyframe)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, caption.getKeyframeList().size());
        assertEquals(0L, caption.getKeyframeList().get(0).getTimeUs());

        // A second tap at the same playhead removes that keyframe again.
        menuButton(activity, activity.getString(R.string.vidma_keyframe)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, caption.getKeyframeList().size());
    }

    @Test
    public void aCaptionsKeyframeMarkStaysCentredOnItsTimeWhenTheTimelineIsZoomed() throws Exception {
        EditActivity activity = editorWithCaption();
        menuButton(activity, activity.getString(R.string.vidma_keyframe)).performClick();
        ShadowLooper.idleMainLooper();
        com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider slider =
                ClipOperationsJobsTest.clipController(activity).timelineBinding.captionTrackRangeSlider;
        // The slider holds one view per keyframe mark.
        android.view.ViewGroup marks = slider.getKeyframeLayout();
        assertEquals(1, marks.getChildCount());
        // The mark is centred on the keyframe's time (0 ms).
        float placed = marks.getChildAt(0).getX();
        // The keyframe is at 0 ms, so the mark's x is minus half its width, which puts its centre
        // on x 0.
        assertEquals(-slider.getKeyframeViewWidth() / 2f, placed, 1f);

        ((TimeLineView) activity.findViewById(R.id.timeLineView)).setScale(2f);
        // After the scale is doubled, time 0 still maps to x 0, so the mark must not move.
        ClipOperationsJobsTest.settle();
        assertEquals(placed, marks.getChildAt(0).getX(), 1f);
    }

    @Test
    public void theTextMenusDownMovesTheSelectedCaptionToTheNextTrack() throws Exception {
        EditActivity activity = editorWithCaption();
        menuButton(activity, activity.getString(R.string.duplicate)).performClick();
        ShadowLooper.idleMainLooper();
        // The copy is the second caption in the list.
        com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo copy = activity.getEditor().captionList.get(1);
        // The copy lands on track 1.
        assertEquals(1, copy.getTrack());

        // Down moves the selected caption, the copy, one track further.
        menuButton(activity, activity.getString(R.string.vidma_down)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, copy.getTrack());
        // Here the move to track 2 goes with an engine z value of -2.
        assertEquals(-2f, ((com.meicam.sdk.NvsTimelineCaption) copy.getFx()).getZValue(), 0f);
    }
}
