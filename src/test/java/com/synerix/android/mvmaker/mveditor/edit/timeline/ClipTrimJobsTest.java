/*
 * Drives the editor's frame range slider with a real touch sequence and checks two things: a drag
 * on the left handle trims the start of the first clip in both the project model and the engine
 * timeline, and undo restores it. The test opens an editor with clip 0 selected and sends down,
 * five moves and up through touch. It settles the pending work and reads the result back through
 * StreamingProjectManager.currentProject. The helper gives each event a screen position and a
 * slider-local position, and runs the main looper between events.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.editorWithSelectedClip;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.meicam.sdk.NvsVideoClip;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trimming a clip on the timeline by its handles. */
@RunWith(RobolectricTestRunner.class)
public class ClipTrimJobsTest {

    @Test
    public void draggingTheLeftHandleTrimsTheClipsStart() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        FrameRangeSlider slider = activity.findViewById(com.vidma.editor.R.id.frameRangeSlider);
        // Keep the model clip and its visible length before the drag, so the trim can be measured
        // against them.
        MediaInfo clip = (MediaInfo) StreamingProjectManager.currentProject.mediaInfos.get(0);
        long durationMs = clip.getVisibleDurationMs();

        // The finger goes down on the left handle, away from the screen's edges, and moves right.
        View thumb = slider.getLeftThumb();
        // Start at the centre of the left thumb, in the slider's coordinates.
        float x = thumb.getX() + thumb.getWidth() / 2f, y = thumb.getY() + thumb.getHeight() / 2f;
        // Shift the raw screen x to one third of the display width. With the thumb at local x 10
        // on a 1080 px screen, the offset is 360 - 10 = 350.
        float offset = activity.getResources().getDisplayMetrics().widthPixels / 3f - x;
        long t = android.os.SystemClock.uptimeMillis();
        touch(slider, t, MotionEvent.ACTION_DOWN, x, y, offset);
        // Five moves 20 ms apart, each 12 px further right, reach x + 60 at the fifth move, where
        // the finger is lifted.
        for (int i = 1; i <= 5; i++) touch(slider, t + i * 20, MotionEvent.ACTION_MOVE, x + 12 * i, y, offset);
        touch(slider, t + 120, MotionEvent.ACTION_UP, x + 60, y, offset);
        settle();

        // Milliseconds per timeline pixel turn the 60 px drag into the range that the trim-in must
        // fall in.
        float msPerPixel = com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.clipController(activity).timeLineView.getTimelineMsPerPixel();
        // The drag starts past the touch slop: at least 48 of the 60 px count.
        assertTrue(clip.getTrimInMs() >= 48 * msPerPixel && clip.getTrimInMs() <= 60 * msPerPixel);
        // The visible length shrinks by exactly the trimmed-in part.
        assertEquals(durationMs - clip.getTrimInMs(), clip.getVisibleDurationMs());
        NvsVideoClip engineClip = StreamingProjectManager.currentProject.getTimeline().getVideoTrackByIndex(0).getClipByIndex(0);
        // The engine keeps trim-in in microseconds, 1000 times the model's milliseconds.
        assertEquals(clip.getTrimInMs() * 1000, engineClip.getTrimIn());

        // Undo has to bring both the model clip and the engine clip back to a zero trim-in.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        MediaInfo restored = (MediaInfo) StreamingProjectManager.currentProject.mediaInfos.get(0);
        assertEquals(0, restored.getTrimInMs());
        assertEquals(0, StreamingProjectManager.currentProject.getTimeline().getVideoTrackByIndex(0).getClipByIndex(0).getTrimIn());
    }

    /** A touch at (x, y) in the slider, at x + offset on the screen. */
    private static void touch(View view, long down, int action, float x, float y, float offset) {
        // The event is created at the screen position, so its raw x stays x + offset.
        MotionEvent event = MotionEvent.obtain(down, down, action, x + offset, y, 0);
        // Moving the location back by the offset gives the slider a local x equal to x, while the
        // raw x is unchanged.
        event.offsetLocation(-offset, 0);
        view.dispatchTouchEvent(event);
        // A frame passes between two touches: the views are laid out again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
