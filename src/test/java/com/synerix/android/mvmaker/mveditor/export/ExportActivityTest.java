/*
 * Runs the export flow end to end under Robolectric. Each test builds a one-picture project the
 * same way the media picker does, opens ExportActivity with the extras the editor passes, and
 * waits on the project's state flow. Success, Loading and Cancelled are read from the last value
 * in its replay cache. The tests cover the chosen resolution, frame rate and watermark of the
 * output, an export with a cover and a sticker, a template export whose packaging step fails, the
 * result page handing the file to the player, seeking in a long video in the player, and
 * cancelling an export while it runs.
 */
package com.synerix.android.mvmaker.mveditor.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.StickerInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2;
import com.synerix.android.mvmaker.mveditor.export.preview.v2.PreviewMediaWrapper;
import com.synerix.android.mvmaker.mveditor.widget.squareprogressbar.SquareProgressBar;
import com.vidma.editor.R;

import app.result.Cancelled;
import app.result.Loading;
import app.result.Result;
import app.result.Success;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest {

    /** A project of one 720x1280 picture, made the way the media picker starts the editor. */
    private static MediaEditProject newProject() throws Exception {
        // Writes a 720x1280 PNG, all black, into the app's files folder as the only picture of the
        // project.
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "picture.png");
        ImageIO.write(new BufferedImage(720, 1280, BufferedImage.TYPE_INT_RGB), "png", picture);
        MediaInfo info = new MediaInfo();
        info.setLocalPath(picture.getAbsolutePath());
        info.setMediaType(MediaInfo.TYPE_IMAGE);
        info.setDurationMs(3000L);
        info.setTrimOutMs(3000L);
        info.setResolution(new kotlin.Pair<>(720, 1280));
        // startEdit builds the project, and the project is then read from
        // StreamingProjectManager.currentProject.
        TimelineEditUtils.startEdit(app, Collections.singletonList(info));
        // Take the editor's intent off the queue, so later checks see only the activities the
        // tests start.
        shadowOf(app).getNextStartedActivity();  // the editor
        return StreamingProjectManager.currentProject;
    }

    /** The export page as the editor opens it (LiveWindowViewController.startExport). */
    private static ActivityController<ExportActivity> openExportPage(ExportParam param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class)
                .putExtra("from", "edit_page")
                .putExtra("project_type", "new_proj")
                .putExtra("export_param", param)
                .putExtra("ad_placement", "general_interstitial")
                .putExtra("save_snapshot", true);
        // setup takes the activity through create, start, resume and visible, which starts the
        // export.
        return Robolectric.buildActivity(ExportActivity.class, intent).setup();
    }

    private static Result lastState(MediaEditProject project) {
        List<?> states = project.getStateFlow().getReplayCache();
        // The last value the flow replays is the current state; null means no state has been
        // emitted yet.
        return states.isEmpty() ? null : (Result) states.get(states.size() - 1);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of running the main looper and sleeping 10 ms, about 10 s in all, give
        // background work time to post back.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // If the condition never became true, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    /** The user lets go of a slider at a fraction of its length. */
    private static void slide(SeekBar bar, double fraction) {
        // The progress is truncated: a max of 10 at 0.9 gives 9.
        bar.setProgress((int) (bar.getMax() * fraction));
        // Setting progress from code does not count as a release, so the listener's stop callback
        // is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static File exportFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Vidma");
    }

    @Test
    public void exportWithTheChosenSettingsWritesTheWatermarkedVideo() throws Exception {
        MediaEditProject project = newProject();
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExportParam[] chosen = new ExportParam[1];
        // The callback only records the parameters that were chosen; returning Unit.INSTANCE
        // completes the Kotlin function type.
        ExportFragment dialog = new ExportFragment(editor, project, "edit_page", p -> {
            chosen[0] = p;
            return Unit.INSTANCE;
        }, "all");
        dialog.show();
        slide(dialog.binding.footerInclude.seekBar, 0.1);  // 480p
        slide(dialog.binding.headerInclude.seekBar, 0.9);  // 60 fps
        // Tapping the title confirms the dialog, and the callback then receives the ExportParam.
        dialog.binding.titleText.performClick();
        assertNotNull(chosen[0]);
        assertFalse(chosen[0].exportGif);

        ExportActivity page = openExportPage(chosen[0]).get();
        idleUntil(() -> lastState(project) instanceof Success);

        ExportViewModel viewModel = new ViewModelProvider(page).get(ExportViewModel.class);
        // After a successful export the view model's exporting flag is true.
        assertTrue(viewModel.exportingState.getValue());
        File video = new File(viewModel.getExportFilePath());
        assertEquals(exportFolder(), video.getParentFile());
        // The output is read as text lines, and each property is checked as a key=value line.
        List<String> lines = Files.readAllLines(video.toPath());
        assertTrue(lines.contains("height=852"));
        assertTrue(lines.contains("fps=60/1"));
        // An unpaid user's video carries the watermark.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("watermark=")));
    }

    /** A project with a cover and a sticker exports; the shift behind the cover is undone after. */
    @Test
    public void aProjectWithACoverAndAStickerExports() throws Exception {
        MediaEditProject project = newProject();
        // The cover uses index 1 and the same picture file that newProject wrote.
        project.coverInfo = new CoverInfo(1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png").getPath());
        StickerInfo sticker = new StickerInfo();
        sticker.outPointMs = 1000L;
        project.captionClips.add(sticker);
        openExportPage(new ExportParam(false, false, false, false, false, false, 0L, 0L, false, 448));
        idleUntil(() -> lastState(project) instanceof Success);
        // The sticker's out point is checked against the value it had before the export.
        assertEquals(1000L, sticker.outPointMs);
    }

    /** A template export whose package step fails (here: no cover GIF was made) is not marked finished. */
    @Test
    public void aTemplateExportWhosePackageFailsIsNotMarkedFinished() throws Exception {
        MediaEditProject project = newProject();
        ExportActivity page = openExportPage(new ExportParam(false, true, true, true, false, true, 0L, 1_000_000L)).get();
        idleUntil(() -> lastState(project) instanceof Success);
        ExportViewModel viewModel = new ViewModelProvider(page).get(ExportViewModel.class);
        // Poll for about 1 s so that a late switch of the flag to true would be seen; the
        // assertion after the loop needs it to stay false.
        for (int i = 0; i < 100 && !viewModel.exportingState.getValue(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(viewModel.exportingState.getValue());
    }

    @Test
    public void theResultPagePlaysTheExportedVideo() throws Exception {
        MediaEditProject project = newProject();
        ExportActivity page = openExportPage(
                new ExportParam(false, false, false, false, false, false, 0L, 0L, false, 448)).get();
        idleUntil(() -> lastState(project) instanceof Success);
        // The data of the Success state is the exported file's path.
        String exported = (String) ((Success) lastState(project)).data;

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // a first tap right after start is not dropped
        SquareProgressBar card = page.findViewById(R.id.squareBar);
        // Tapping play starts MediaPlayerActivityV2 with the exported file wrapped in a
        // PreviewMediaWrapper.
        card.getPlayView().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaPlayerActivityV2.class.getName(), next.getComponent().getClassName());
        PreviewMediaWrapper media = next.getParcelableExtra("media_edit_wrapper_params");
        assertEquals(exported, media.path);

        // The player built from that intent does not finish at once, and it loads the same path.
        MediaPlayerActivityV2 player = Robolectric.buildActivity(MediaPlayerActivityV2.class, next).setup().get();
        assertFalse(player.isFinishing());
        assertEquals(exported, player.getMediaInfo().getLocalPath());
    }

    /** A 45-minute video in the player, dragged to 40 minutes while it plays: playing on, the position shows 40 minutes. */
    @Test
    public void thePlayerShowsThePositionPastHalfAnHourOfALongVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "long.mp4");
        // The file's duration line is in microseconds: 2,700,000,000 µs is 2,700 s, or 45 minutes,
        // which matches the 2,700,000 ms passed to the wrapper.
        Files.writeString(video.toPath(), "NvsStandInCompiledTimeline\nduration=2700000000\nwidth=1280\nheight=720\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivityV2.class)
                .putExtra("media_edit_wrapper_params", new PreviewMediaWrapper(1280, 720, video.getPath(), 2_700_000L));
        MediaPlayerActivityV2 player = Robolectric.buildActivity(MediaPlayerActivityV2.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        SeekBar bar = player.binding.seekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // A full drag: the touch starts, the user moves to 2,400,000 ms (40 minutes), and lets go.
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 2_400_000, true);
        drag.onStopTrackingTouch(bar);
        // One second of playback after the seek.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The progress is past the 40 minute mark, so playback went on from the seek point; the
        // message shows the actual progress value.
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() > 2_400_000);
        // The clock shows 40 minutes, for example 40:01 after a second of playing.
        assertTrue(player.binding.currentTimeText.getText().toString().startsWith("40:0"));
    }

    @Test
    public void leavingARunningExportCancelsIt() throws Exception {
        MediaEditProject project = newProject();
        // Only the source and the export parameters are passed: this intent has no ad placement or
        // snapshot extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class)
                .putExtra("from", "edit_page")
                .putExtra("export_param", new ExportParam(false, false, false, false, false, false, 0L, 0L, false, 448));
        // Not shown yet: the main thread's tasks run one at a time below, so the compile is caught
        // while it runs.
        ActivityController<ExportActivity> page = Robolectric.buildActivity(ExportActivity.class, intent)
                .create().start().postCreate(null).resume();
        // Run the main looper one task at a time, sleeping 5 ms while it is idle, until a Loading
        // state with progress above zero shows up, for at most 2000 rounds.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !(lastState(project) instanceof Loading
                && ((Loading) lastState(project)).progress > 0); i++) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }

        // Back during the export asks whether to discard it, and the positive button agrees.
        page.get().getOnBackPressedDispatcher().onBackPressed();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Agreeing cancels the export, and the page finishes.
        idleUntil(() -> lastState(project) instanceof Cancelled);

        assertTrue(page.get().isFinishing());
        File[] written = exportFolder().listFiles();
        // The export folder either does not exist or is empty, so nothing was written.
        assertTrue(written == null || written.length == 0);
    }
}
