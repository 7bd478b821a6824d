/*
 * Robolectric tests that drive the editor's speed, duration and canvas panels through their own
 * views and then check both the project's MediaInfo list and the engine timeline. Most tests start
 * from ClipToolsJobsTest's editor, where clip 0 is selected and, by the numbers asserted here, two
 * 5 s clips sit at 1x. Each test opens a panel through a controller's handleMenuAction, acts on
 * its binding, and confirms, cancels or undoes. It calls settle between steps so that posted work
 * has run before anything is read. The curve tests share openCurvePage, pickCurve and touch, and
 * all tests read the current project through project().
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment;

import static com.synerix.android.mvmaker.mveditor.edit.fragment.ClipToolsJobsTest.clipController;
import static com.synerix.android.mvmaker.mveditor.edit.fragment.ClipToolsJobsTest.editorWithSelectedClip;
import static com.synerix.android.mvmaker.mveditor.edit.fragment.ClipToolsJobsTest.project;
import static com.synerix.android.mvmaker.mveditor.edit.fragment.ClipToolsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowViewController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.FrameFormatFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.MergedBottomDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.CurveSpeedFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.NormalSpeedFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.PresetItemClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedBottomDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedPagerAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/** The editor's timing and frame jobs: a clip's speed, a picture's duration, the project's ratio. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDurationRatioJobsTest {

    /**
     * Video track 0 of the current project's timeline. The tests check ripple on it by comparing
     * clip 0's out point with clip 1's in point, in microseconds.
     */
    static NvsVideoTrack mainTrack() {
        return project().getTimeline().getVideoTrackByIndex(0);
    }

    @Test
    public void aSpeedSetOnTheRulerAndConfirmedHalvesTheClipOnTheTimeline() throws Exception {
        // By the asserts below, this gives a 10 s timeline of two 5 s clips at 1x, with clip 0
        // selected.
        EditActivity activity = editorWithSelectedClip(0);
        clipController(activity).handleMenuAction(EditMenuItem.Speed);
        settle();
        // The panel is added after handleMenuAction returns, which is why settle runs first, and
        // it is looked up by its fragment tag.
        SpeedBottomDialogFragment dialog = (SpeedBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("speed_dialog");
        assertNotNull(dialog);
        // The pager adapter holds the normal speed page in speedFragment. A non-null binding shows
        // that the page's views exist before its ruler listener is used.
        NormalSpeedFragment page = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).speedFragment;
        assertNotNull(page.binding);

        // The user drags the ruler to 2x (its snap reports the value), then confirms.
        page.binding.speedRulerView.getOnResultListener().onRulerValueChanged(2f);
        // rightIcon is the confirm button. It applies the ruler's last value to the selected clip
        // only.
        dialog.binding.rightIcon.performClick();
        settle();

        // Worked numbers: 5000 ms at 2x gives 2500 ms, or 2_500_000 µs on the engine. Clip 1 moves
        // up to start at 2.5 s, so the timeline is 2.5 + 5 = 7.5 s, and clip 1 stays at 1x.
        MediaInfo clip = project().mediaInfos.get(0);
        assertEquals(2f, clip.getSpeedInfo().getSpeed(), 0f);
        assertEquals(2500L, clip.getVisibleDurationMs());
        assertEquals(2.0, mainTrack().getClipByIndex(0).getSpeed(), 0.0);
        assertEquals(2_500_000L, mainTrack().getClipByIndex(0).getOutPoint());
        assertEquals(2_500_000L, mainTrack().getClipByIndex(1).getInPoint());
        assertEquals(7_500_000L, project().getTimeline().getDuration());
        assertEquals(1f, project().mediaInfos.get(1).getSpeedInfo().getSpeed(), 0f);

        // The confirmed speed is one undo step.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        // After one undo, both the project's MediaInfo and the engine clip are back at 1x and 5 s.
        assertEquals(1f, project().mediaInfos.get(0).getSpeedInfo().getSpeed(), 0f);
        assertEquals(5_000_000L, mainTrack().getClipByIndex(0).getOutPoint());
        // The timeline holds the project's restored clip: the panel opens on it again.
        clipController(activity).handleMenuAction(EditMenuItem.Speed);
        settle();
        // The fragment is looked up again because the instance found earlier was removed when it
        // was confirmed.
        dialog = (SpeedBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("speed_dialog");
        // The check is identity, not equality: it fails if the reopened panel edits a MediaInfo
        // object that the project's list no longer holds.
        assertSame(project().mediaInfos.get(0), dialog.mediaInfo);
    }

    /** Opens the speed panel on the selected clip at its curve page. */
    static SpeedBottomDialogFragment openCurvePage(EditActivity activity) throws Exception {
        clipController(activity).handleMenuAction(EditMenuItem.Speed);
        settle();
        SpeedBottomDialogFragment dialog = (SpeedBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("speed_dialog");
        // Page index 1 is the curve page. Passing false skips the smooth scroll, so a single
        // settle is enough to create that page.
        dialog.binding.viewPager.setCurrentItem(1, false);
        settle();
        return dialog;
    }

    /** Opens the speed panel on the selected clip at its curve page and taps a curve there. */
    static SpeedBottomDialogFragment pickCurve(EditActivity activity, String curve) throws Exception {
        // As the tests read them, curve strings are (x,speed) pairs with x running from 0 to 1
        // across the clip. The preset carries the string both as a constructor argument and
        // through setSpeed.
        SpeedBottomDialogFragment dialog = openCurvePage(activity);
        CurveSpeedFragment page = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).curveFragment;
        SpeedCurveInfo preset = new SpeedCurveInfo("preset", "", curve, true);
        preset.setSpeed(curve);
        // Calling the click listener directly stands in for tapping a list row without laying out
        // the list. The picked curve is applied to the clip as a preview before any confirm, which
        // the cancel test below relies on.
        new PresetItemClickListener(page).invoke(preset);
        return dialog;
    }

    @Test
    public void aCurveConfirmedStaysACurveAndALaterCurveCancelledPutsItBack() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // A curve from 1x up to 4x, confirmed.
        SpeedBottomDialogFragment dialog = pickCurve(activity, "(0,1)(1,4)");
        dialog.binding.rightIcon.performClick();
        settle();
        // Confirming removes the panel.
        assertTrue(!dialog.isAdded());
        // Status 1 is the value the clip carries once a curve has been confirmed.
        assertEquals(1, project().mediaInfos.get(0).getSpeedInfo().getSpeedStatus());
        assertEquals("(0,1)(1,4)", mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString());
        // 5 s of file at 1x rising to 4x: 5 s * ln(4) / 3 on the timeline.
        assertEquals(2_310_490L, mainTrack().getClipByIndex(0).getOutPoint(), 5_000L);
        // Clip 1 is pulled up to where the curved clip now ends. By the test's own formula, 5 s ×
        // ln 4 / 3 ≈ 2.310 s, checked within 5 ms.
        assertEquals(mainTrack().getClipByIndex(0).getOutPoint(), mainTrack().getClipByIndex(1).getInPoint());

        // Another curve tried, then cancelled: the confirmed one is back.
        dialog = pickCurve(activity, "(0,2)(1,2)");
        // The flat 2x curve is already on the engine before any confirm: 5 s / 2 = 2.5 s.
        assertEquals(2_500_000L, mainTrack().getClipByIndex(0).getOutPoint());
        // leftIcon cancels. The clip goes back to the last confirmed curve, not to 1x.
        dialog.binding.leftIcon.performClick();
        settle();
        assertEquals(1, project().mediaInfos.get(0).getSpeedInfo().getSpeedStatus());
        assertEquals("(0,1)(1,4)", mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString());
        assertEquals(2_310_490L, mainTrack().getClipByIndex(0).getOutPoint(), 5_000L);
    }

    @Test
    public void aCurvePresetTappedInTheListAndConfirmedReachesTheClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        SpeedBottomDialogFragment dialog = openCurvePage(activity);
        CurveSpeedFragment page = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).curveFragment;
        // The list holds the presets of assets/curve_speed/speed.json, each labelled from its string.
        RecyclerView list = page.binding.presetList;
        // Exact measure and layout at 1080x400 make the RecyclerView bind its rows. Without them,
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // Two presets are listed, and position 1 is the ramp-up row.
        assertEquals(2, list.getAdapter().getItemCount());
        View rampUp = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ramp up", ((TextView) rampUp.findViewById(com.vidma.editor.R.id.tvName)).getText().toString());
        rampUp.performClick();
        settle();
        dialog.binding.rightIcon.performClick();
        settle();
        // The preset's name and string reach the project's MediaInfo, and the same string reaches
        // the engine clip.
        SpeedCurveInfo curve = project().mediaInfos.get(0).getSpeedInfo().getSpeedCurveInfo();
        assertEquals("curve_speed_ramp_up", curve.getName());
        assertEquals("(0,1)(1,2)", curve.getSpeed());
        assertEquals("(0,1)(1,2)", mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString());
    }

    static void touch(View view, int action, float x, float y) {
        // All events carry down time and event time 0 and meta state 0, so any handler that times
        // gestures sees no elapsed time. The pooled event is recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aPointDraggedOnTheCurveEditorReachesTheClipAndConfirmKeepsIt() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // Three points, all at 1x. The settle lets layout give the curve view a size, since the
        // touches are placed as fractions of that size.
        SpeedBottomDialogFragment dialog = pickCurve(activity, "(0,1)(0.5,1)(1,1)");
        settle();
        NvBezierSpeedView view = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).curveFragment.bezierView;
        float w = view.getWidth(), h = view.getHeight();
        assertTrue(w > 0 && h > 0);
        // The middle point (1x sits halfway up) dragged right and up.
        touch(view, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        // The point moves to three quarters across and a quarter down from the top, which is above
        // the 1x midline and so faster. The regex below requires x 0.75, a speed with a leading
        // digit from 2 to 9, and unchanged end points.
        touch(view, MotionEvent.ACTION_MOVE, w * 0.75f, h / 4);
        touch(view, MotionEvent.ACTION_UP, w * 0.75f, h / 4);
        settle();
        String curve = mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString();
        assertTrue(curve, curve.matches("\\(0,1\\)\\(0\\.75,[2-9][.0-9]*\\)\\(1,1\\)"));
        // A faster middle section shortens the 5 s clip to under 4 s.
        assertTrue(mainTrack().getClipByIndex(0).getOutPoint() < 4_000_000L);

        dialog.binding.rightIcon.performClick();
        settle();
        // Confirming stores the dragged string exactly as the engine holds it.
        assertEquals(curve, project().mediaInfos.get(0).getSpeedInfo().getSpeedCurveInfo().getSpeed());
        assertEquals(curve, mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString());
        assertEquals(mainTrack().getClipByIndex(0).getOutPoint(), mainTrack().getClipByIndex(1).getInPoint());
    }

    @Test
    public void thePointButtonDeletesTheTouchedPointAndAddsOneAtTheCursor() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // The middle point (0.5, 1x) sits at the centre of the view. Touching it and then pressing
        // footerLayout deletes that point, which leaves the flat 2x curve.
        SpeedBottomDialogFragment dialog = pickCurve(activity, "(0,2)(0.5,1)(1,2)");
        settle();
        CurveSpeedFragment page = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).curveFragment;
        NvBezierSpeedView view = page.bezierView;
        float w = view.getWidth(), h = view.getHeight();
        touch(view, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(view, MotionEvent.ACTION_UP, w / 2, h / 2);
        page.binding.footerLayout.performClick();
        settle();
        assertEquals("(0,2)(1,2)", mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString());
        // A tap away from the points puts the cursor there; the button adds a point under it.
        touch(view, MotionEvent.ACTION_DOWN, w / 4, 0);
        touch(view, MotionEvent.ACTION_UP, w / 4, 0);
        // The tap at x = w/4 on the top edge hits no point, so the cursor moves to 0.25. The
        // button then inserts a point there at the curve's current speed, 2, which gives
        // (0,2)(0.25,2)(1,2).
        page.binding.footerLayout.performClick();
        settle();
        assertEquals("(0,2)(0.25,2)(1,2)", mainTrack().getClipByIndex(0).getClipVariableSpeedCurvesString());
    }

    @Test
    public void aCurvesPreviewPlaysOnWithTheCursorFollowingIt() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // A tapped curve is previewed: the clip plays from its start.
        SpeedBottomDialogFragment dialog = pickCurve(activity, "(0,1)(1,1)");
        settle();
        NvBezierSpeedView view = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).curveFragment.bezierView;
        NvsStreamingContext engine = StreamingContextController.getStreamingContext();
        NvsTimeline timeline = project().getTimeline();
        // This advances the main looper in 50 ms steps, at most 40 of them (2 s of clock), and
        // stops as soon as playback passes 2 s.
        for (int i = 0; i < 40 && engine.getTimelineCurrentPosition(timeline) <= 2_000_000L; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        long position = engine.getTimelineCurrentPosition(timeline);
        // The preview is still playing, not stopped at the end of the clip.
        assertTrue(StreamingContextController.isPlaying());
        assertTrue(position > 2_000_000L);
        // The 5 s clip at 1x: the cursor stands as far along the curve as the playback is in the clip.
        assertEquals(view.getWidth() * position / 5_000_000f, view.cursorX, view.getWidth() * 0.05f);
    }

    @Test
    public void theCurvesCursorOnATrimmedClipSeeksWithinThatClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // Split at 2 s: the second half starts at 2 s on the timeline and 2 s into its file.
        com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController controller = clipController(activity);
        // Scrolling by 2000 ms divided by the ms-per-pixel puts the playhead at 2 s, and Split
        // then cuts clip 0 there.
        controller.trackScrollView.scrollTo(Math.round(2000 / controller.timeLineView.getTimelineMsPerPixel()), 0);
        controller.handleMenuAction(EditMenuItem.Split);
        settle();
        // This selects the second half so that the curve panel opens on it.
        controller.trackContainer.selectClip(1, true, true, false, true);
        settle();
        long inPoint = mainTrack().getClipByIndex(1).getInPoint();
        // A positive trim-in shows the clip starts 2 s into its file rather than at 0.
        assertTrue(mainTrack().getClipByIndex(1).getTrimIn() > 0);
        SpeedBottomDialogFragment dialog = pickCurve(activity, "(0,1)(1,1)");
        settle();
        // Preview playback is stopped so that the position read after the touch comes from the
        // seek alone.
        StreamingContextController.stopSync();
        NvBezierSpeedView view = ((SpeedPagerAdapter) dialog.binding.viewPager.getAdapter()).curveFragment.bezierView;
        // The cursor put halfway along the 1x curve: the playhead goes halfway into the clip.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        // Worked numbers: the second half runs from 2 s to 5 s on the timeline at 1x, so half is
        // 1.5 s and the playhead is expected at 3.5 s, within 50 ms. That is a timeline position,
        // not an offset in the file.
        long half = (mainTrack().getClipByIndex(1).getOutPoint() - inPoint) / 2;
        long position = StreamingContextController.getStreamingContext().getTimelineCurrentPosition(project().getTimeline());
        assertEquals(inPoint + half, position, 50_000L);
    }

    /** A 640x480 album picture, as the album loader hands it on (5 min source, 3 s on the timeline). */
    public static MediaInfo picture(String name) throws Exception {
        // The file lives in the files directory and is overwritten when the same name is used
        // again. Its content is a blank 640x480 ARGB image saved as PNG.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaInfo info = new MediaInfo();
        info.setLocalPath(file.getPath());
        info.setMediaType(MediaInfo.TYPE_IMAGE);
        info.setName(name);
        info.setMimeType("image/png");
        // A 300_000 ms source trimmed out at 3000 ms puts 3 s of the picture on the timeline.
        info.setDurationMs(300_000L);
        info.setTrimOutMs(3000L);
        info.setResolution(new Pair<>(640, 480));
        // The id comes from the name's hash, so two pictures with the same name get the same id.
        info.setId((long) name.hashCode());
        return info;
    }

    @Test
    public void aPresetDurationConfirmedLengthensThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MediaInfo> list = new ArrayList<>();
        list.add(picture("p.png"));
        list.add(ClipToolsJobsTest.video(app, "b.mp4"));
        TimelineEditUtils.startProjectWithMedia(app, list);
        // startProjectWithMedia starts the editor through an intent. The test reads that intent
        // from the application's shadow and builds the activity from it.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        clipController(activity).trackContainer.selectClip(0, true, true, false, true);
        settle();
        // The picture starts as 3 s on the engine, matching its trim.
        assertEquals(3_000_000L, mainTrack().getClipByIndex(0).getOutPoint());

        clipController(activity).handleMenuAction(EditMenuItem.Duration);
        settle();
        DurationBottomDialog dialog = (DurationBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("DurationBottomDialog");
        assertNotNull(dialog);
        dialog.binding.labelView.performClick();    // 5 s
        dialog.binding.confirmButton.performClick();
        settle();

        MediaInfo still = project().mediaInfos.get(0);
        // The new length is stored as a trim span of 5000 ms on the MediaInfo.
        assertEquals(5000L, still.getTrimOutMs() - still.getTrimInMs());
        assertEquals(5_000_000L, mainTrack().getClipByIndex(0).getOutPoint());
        assertEquals(5_000_000L, mainTrack().getClipByIndex(1).getInPoint());
        // The picture now ends at 5 s, and the video moves up to start there: 5 s + 5 s = 10 s.
        assertEquals(10_000_000L, project().getTimeline().getDuration());
    }

    @Test
    public void aRatioPickedInTheCanvasPanelAndConfirmedReshapesTheTimeline() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // This calls the Canvas action on each LiveWindowViewController among the editor's
        // handlers, which opens the canvas panel.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof LiveWindowViewController) {
                ((LiveWindowViewController) handler).handleMenuAction(EditMenuItem.Canvas);
            }
        }
        settle();
        MergedBottomDialogFragment dialog = (MergedBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BackgroundBottomDialogFragment");
        assertNotNull(dialog);
        FrameFormatFragment page = null;
        for (Fragment child : dialog.getChildFragmentManager().getFragments()) {
            // The loop keeps the last FrameFormatFragment among the dialog's child fragments.
            if (child instanceof FrameFormatFragment) page = (FrameFormatFragment) child;
        }
        assertNotNull(page);
        RecyclerView list = page.getBinding().recyclerView;
        // The list is measured and laid out at 1080x1920 so that its rows are bound and can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The timeline starts wider than it is tall, so a square result shows a real change.
        assertTrue(project().getTimeline().getVideoRes().imageWidth > project().getTimeline().getVideoRes().imageHeight);

        // The user taps 1:1 (third in the list), then confirms.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        // Confirming writes the picked ratio into the project and resizes the timeline.
        dialog.binding.rightIcon.performClick();
        settle();

        // The project's ratio and the timeline's resolution are both exactly 1:1, with a positive
        // size.
        assertEquals(1f, project().ratioInfo.getW() / project().ratioInfo.getH(), 0f);
        NvsVideoResolution res = project().getTimeline().getVideoRes();
        assertEquals(res.imageWidth, res.imageHeight);
        assertTrue(res.imageWidth > 0);
    }
}
