/*
 * Drives an unpaid user's GIF export from start to finish under Robolectric. editorOnOneVideo
 * builds a one-video project through TimelineEditUtils and starts the EditActivity that it
 * launches, and settle pumps the main looper between steps. The test then clicks through the
 * export settings dialog, the GIF range sheet, the reward dialog and the reward waiting activity,
 * and checks that ExportActivity is finally started. The GIF config is static state shared across
 * tests, so the @After hook clears it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.export.ExportActivity;
import com.synerix.android.mvmaker.mveditor.export.ExportFragment;
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog;
import com.synerix.android.mvmaker.mveditor.reward.RewardWaitingDialog;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class GifExportTest {

    /** The GIF settings outlive the test (a kept config reopens the export dialog on GIF). */
    @After
    public void forgetGifSettings() {
        we.KeyboardUtils.gifConfig = null;
    }

    /**
     * Public and static, so other test classes can use it too. It sleeps 20 ms and idles the main
     * looper twenty times, about 400 ms of wall time, so work posted from other threads reaches
     * the main thread before Quiet.whileBusy is reached.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    /** The editor opened on a new project of one 5 s, 1280x720 video. */
    public static EditActivity editorOnOneVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The duration is in microseconds: 5000000 matches the 5000 ms set on the MediaInfo
            // below, and the size matches its 1280x720 resolution.
            out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        }
        MediaInfo info = new MediaInfo();
        info.setLocalPath(file.getPath());
        info.setMediaType(MediaInfo.TYPE_VIDEO);
        info.setMimeType("video/mp4");
        info.setDurationMs(5000L);
        // A trim out equal to the full duration keeps the whole 5 s of the clip.
        info.setTrimOutMs(5000L);
        info.setResolution(new Pair<>(1280, 720));
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(info));
        // Robolectric records the editor launch instead of performing it, so the test takes that
        // intent and builds the activity from it; setup runs the activity through create, start
        // and resume.
        Intent intent = shadowOf(app).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        settle();
        return editor;
    }

    @Test
    public void anUnpaidUsersGifExportStopsAtTheRewardGateAndRunsOnceUnlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = editorOnOneVideo();

        // The unpaid user's export button, GIF chosen, confirmed: the GIF range sheet opens with the first 3 s chosen.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tvProExport).getVisibility());
        editor.findViewById(R.id.tvProExport).performClick();
        settle();
        // getLatestDialog returns the last dialog shown, so no other dialog may open between the
        // click and this cast.
        ExportFragment settings = (ExportFragment) ShadowDialog.getLatestDialog();
        settings.binding.tvGif.performClick();
        settings.binding.titleText.performClick();
        settle();
        GifExportBottomFragment sheet = (GifExportBottomFragment)
                editor.getSupportFragmentManager().findFragmentByTag("GifExportBottomFragment");
        assertNotNull(sheet);
        // The range end is in microseconds: 3_000_000 is 3 s, with a 20_000 (20 ms) tolerance.
        assertEquals(3_000_000L, sheet.binding.rangeContainer.getEndRangeTime(), 20_000L);
        assertEquals(editor.getString(R.string.vidma_unlock_gif_export), sheet.binding.startText.getText().toString());

        // The export tap offers the reward instead of exporting; the sheet stays.
        sheet.binding.flExport.performClick();
        settle();
        // A null next activity shows the tap did not launch the export.
        assertNull(shadowOf(app).getNextStartedActivity());
        RewardProFeatureDialog reward = (RewardProFeatureDialog) editor.getSupportFragmentManager().findFragmentByTag("RewardProFeature");
        assertTrue(sheet.isAdded());

        // No ad fills: the waiting page stands in, and its end unlocks GIF export and shows the success.
        reward.getBinding().flWatchAds.performClick();
        // The watch-ads tap starts RewardWaitingDialog for a result; the test builds that activity
        // itself from the recorded intent.
        Intent waiting = shadowOf(editor).getNextStartedActivityForResult().intent;
        RewardWaitingDialog wait = Robolectric.buildActivity(RewardWaitingDialog.class, waiting).setup().get();
        // Moving the looper clock 61 s ahead lets work the waiting activity delayed by up to that
        // long run, so it sets its result.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Robolectric does not hand results between activities here, so receiveResult delivers the
        // waiting activity's code and intent to the editor.
        shadowOf(editor).receiveResult(waiting, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
        settle();
        // The action button reading the OK text is the sign the unlock took effect.
        assertEquals(editor.getString(R.string.vidma_ok), reward.getBinding().tvAction.getText().toString());
        reward.getBinding().flWatchAds.performClick();
        // The same sheet is still open, so this second export tap now passes the gate and starts
        // ExportActivity.
        sheet.binding.flExport.performClick();
        settle();
        Intent export = shadowOf(app).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), export.getComponent().getClassName());
    }
}
