/*
 * Tests the cover panel, which opens when ivCover is tapped. While the panel is open it works on
 * StreamingProjectManager.pendingProject, a copy of the project with a 1 s cover picture appended.
 * Confirming gives the panel's CoverInfo to the current project, drops the pending copy and stores
 * the cover file. The helpers openPanel, confirm, started, png, addSticker and addText drive the
 * picker, crop and caption screens through the activity's shadow. confirm also checks that the
 * draft repository's stored VideoItem points at the same cover file.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.vidma.editor.R;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meicam.sdk.NvsRational;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;

import org.robolectric.shadows.ShadowActivity;

import com.synerix.android.mvmaker.mveditor.edit.stick.StickerAddPicFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerCropActivity;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.TextResourceJobsTest;
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectImageMaterialActivity;

import java.util.concurrent.TimeUnit;

import java.io.FileOutputStream;
import java.util.ArrayList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The cover panel, opened from the cover picture at the start of the timeline. */
@RunWith(RobolectricTestRunner.class)
public class CoverPanelJobsTest {

    /**
     * Twenty rounds of a 20 ms sleep and a main-looper idle, then Quiet.whileBusy.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    @Test
    public void theCoverPanelWorksOnACopyWithTheCoverPictureAndConfirmKeepsItsCover() throws Exception {
        // A new project of one 5 s album video (in the form the engine stand-in reads), opened in the editor.
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "a.mp4");
        // The text gives the duration in microseconds (5_000_000, which is 5 s) and the size. Both
        // match the MediaInfo's 5000 ms and 1280x720 below.
        Files.write(file.toPath(), "NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        MediaInfo video = new MediaInfo();
        video.setLocalPath(file.getPath());
        video.setMediaType(MediaInfo.TYPE_VIDEO);
        video.setName("a.mp4");
        video.setDurationMs(5000L);
        video.setTrimOutMs(5000L);
        video.setResolution(new Pair<>(1280, 720));
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(video));
        // The editor is built from the intent that startProjectWithMedia started.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        MediaEditProject project = StreamingProjectManager.currentProject;

        // The user taps the cover picture at the start of the timeline.
        activity.findViewById(R.id.ivCover).performClick();
        settle();

        CoverBottomDialog panel = (CoverBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog");
        assertNotNull(panel);
        // The panel's copy exists only while the panel is open; line-level checks below show it is
        // cleared on confirm.
        MediaEditProject pending = StreamingProjectManager.pendingProject;
        assertNotNull(pending);
        // The project's clip and, after it, the 1 s cover picture.
        assertEquals(2, pending.mediaInfos.size());
        MediaInfo picture = pending.mediaInfos.get(1);
        assertEquals("assets:/cover_image_default.png", picture.getLocalPath());
        assertEquals(5_000L, picture.getInPointMs());
        // The cover picture sits right after the 5 s clip and lasts 1 s, from 5000 ms to 6000 ms.
        // The project itself still holds one clip.
        assertEquals(6_000L, picture.getOutPointMs());
        assertEquals(1, project.mediaInfos.size());

        panel.binding.rightIcon.performClick();
        settle();

        // The project receives the panel's own CoverInfo object. pendingProject is cleared, and
        // currentProject is still the original object, not the copy.
        assertSame(panel.coverInfo, project.coverInfo);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog"));
        assertNull(StreamingProjectManager.pendingProject);
        assertSame(project, StreamingProjectManager.currentProject);
    }

    /** The editor on two clips, its cover panel opened from the cover picture. */
    public static CoverBottomDialog openPanel(EditActivity activity) throws Exception {
        activity.findViewById(R.id.ivCover).performClick();
        ClipOperationsJobsTest.settle();
        return (CoverBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog");
    }

    /** Confirms the panel and waits (bounded) for the project's cover file. */
    public static CoverInfo confirm(CoverBottomDialog panel, MediaEditProject project) throws Exception {
        panel.binding.rightIcon.performClick();
        // The cover file is written after the click, so this waits up to 50 settle rounds for both
        // coverInfo and its path to be set.
        for (int i = 0; i < 50 && (project.coverInfo == null || project.coverInfo.getPath() == null); i++) {
            ClipOperationsJobsTest.settle();
        }
        assertNotNull(project.coverInfo.getPath());
        // The projects list on home shows the stored project's cover file (ProjectsAdapter's model).
        VideoItem stored = DraftRepositoryFacade.currentRepository().findVideoItem(project.label);
        assertNull(stored.coverBitmap);
        assertTrue(stored.getCoverInfo().isPathValid());
        assertEquals(project.coverInfo.getPath(), stored.getCoverInfo().getPath());
        return project.coverInfo;
    }

    /** The next activity the editor started for a result that is a [cls] (others are passed over). */
    public static Intent started(ShadowActivity shadow, Class<?> cls) throws Exception {
        for (int i = 0; i < 50; i++) {
            // Each call takes the next recorded started-for-result intent off the shadow. Intents
            // for other classes are consumed and dropped, so an intent skipped here cannot be
            // found by a later call.
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next == null) {
                // A null result means nothing has been started yet, so the loop settles and tries
                // again, up to 50 times.
                ClipOperationsJobsTest.settle();
            } else if (cls.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        throw new AssertionError("not started: " + cls);
    }

    public static File png(String name, int width, int height) throws Exception {
        // Writes a blank PNG of the given size to the cache directory, replacing any earlier file
        // with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aFrameChosenInThePanelBecomesTheProjectsCoverFile() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        MediaEditProject project = StreamingProjectManager.currentProject;
        // Confirming without changes keeps a frame cover.
        CoverInfo cover = confirm(openPanel(activity), project);

        // Source type 1 is a frame, and its source is clip 0's uuid.
        assertEquals(1, cover.getSourceType());
        assertEquals(project.mediaInfos.get(0).getUuid(), cover.getSrcMediaId());
        // The frame is grabbed at time 0. The saved file must match its size and its centre pixel.
        Bitmap frame = project.getStreamingContext().grabImageFromTimeline(project.getTimeline(), 0L, new NvsRational(1, 1));
        Bitmap saved = BitmapFactory.decodeFile(cover.getPath());
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        assertEquals(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void aPicturePickedAndCroppedInThePanelBecomesTheProjectsCover() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        MediaEditProject project = StreamingProjectManager.currentProject;
        CoverBottomDialog panel = openPanel(activity);
        ShadowActivity shadow = shadowOf(activity);

        // The picture tab opens the picker; cancelled, the page's picture area opens it again.
        panel.binding.tabLayout.getTabAt(1).select();
        ClipOperationsJobsTest.settle();
        // The picker is answered with a cancel. The test then selects the tab again and opens the
        // picker from the upload page's flCover.
        shadow.receiveResult(started(shadow, QuickSelectImageMaterialActivity.class), Activity.RESULT_CANCELED, null);
        ClipOperationsJobsTest.settle();
        panel.binding.tabLayout.getTabAt(1).select();
        ClipOperationsJobsTest.settle();
        CoverPagerAdapter pages = (CoverPagerAdapter) panel.binding.viewPager.getAdapter();
        pages.uploadFragment.getView().findViewById(R.id.flCover).performClick();
        Intent pick = started(shadow, QuickSelectImageMaterialActivity.class);

        MediaInfo picked = new MediaInfo();
        picked.setLocalPath(png("picked.png", 320, 180).getPath());
        picked.setMediaType(MediaInfo.TYPE_IMAGE);
        ArrayList<MediaInfo> data = new ArrayList<>(Collections.singletonList(picked));
        // The picker's result carries an ArrayList of MediaInfo under "data".
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", data));
        ClipOperationsJobsTest.settle();
        // The picked picture goes to CoverCropActivity with its path under "corp_file_path".
        Intent crop = started(shadow, CoverCropActivity.class);
        assertEquals(picked.getLocalPath(), crop.getStringExtra("corp_file_path"));
        String cropped = png("cropped.png", 160, 90).getPath();
        // The crop page's result path is what the cover keeps as its image source.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result_file_path", cropped));
        ClipOperationsJobsTest.settle();

        CoverInfo cover = confirm(panel, project);
        // Source type 2 is a picture cover. The cover file itself is rendered separately and must
        // decode.
        assertEquals(2, cover.getSourceType());
        assertEquals(cropped, cover.getImageSrcFile());
        assertNotNull(BitmapFactory.decodeFile(cover.getPath()));
    }

    @Test
    public void aPictureAddedAsACoverStickerGoesThroughItsCropPageOntoTheCover() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        MediaEditProject project = StreamingProjectManager.currentProject;
        CoverBottomDialog panel = openPanel(activity);
        String cropped = addSticker(activity, panel);

        CoverInfo cover = confirm(panel, project);
        assertEquals(1, cover.getStickerList().size());
        // The cover's single sticker points at the file returned from the sticker crop page.
        assertEquals(cropped, cover.getStickerList().get(0).getTargetImagePath());
    }

    /** The panel's sticker button, a picked picture cropped on the sticker crop page: the cropped file. */
    static String addSticker(EditActivity activity, CoverBottomDialog panel) throws Exception {
        ShadowActivity shadow = shadowOf(activity);

        // linearPanel opens StickerAddPicFragment, which is added under the tag
        // "PipStickerFragment".
        panel.binding.linearPanel.performClick();
        ClipOperationsJobsTest.settle();
        StickerAddPicFragment stickers = (StickerAddPicFragment) activity.getSupportFragmentManager().findFragmentByTag("PipStickerFragment");
        // A tap in the first half second of the clock is taken as a double tap and dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // ivPicAdd starts the image picker.
        stickers.binding.ivPicAdd.performClick();
        MediaInfo picked = new MediaInfo();
        picked.setLocalPath(png("sticker.png", 64, 64).getPath());
        picked.setMediaType(MediaInfo.TYPE_IMAGE);
        ArrayList<MediaInfo> data = new ArrayList<>(Collections.singletonList(picked));
        shadow.receiveResult(started(shadow, QuickSelectImageMaterialActivity.class), Activity.RESULT_OK, new Intent().putExtra("data", data));
        // The picked path reaches StickerCropActivity under KEY_PATH. The cropped file comes back
        // under "cropPath".
        Intent crop = started(shadow, StickerCropActivity.class);
        assertEquals(picked.getLocalPath(), crop.getStringExtra(StickerCropActivity.KEY_PATH));
        String cropped = png("sticker-cropped.png", 32, 32).getPath();
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("cropPath", cropped));
        ClipOperationsJobsTest.settle();
        return cropped;
    }

    /** The panel's Text button, the text typed in the caption editor that opens and saved. */
    static void addText(EditActivity activity, CoverBottomDialog panel, String text) throws Exception {
        // lLTxt opens CaptionFragment.
        panel.requireView().findViewById(R.id.lLTxt).performClick();
        ClipOperationsJobsTest.settle();
        CaptionFragment editor = (CaptionFragment) activity.getSupportFragmentManager().findFragmentByTag("CaptionFragment");
        editor.binding.fdEditorView.setText(text);
        // The looper is idled after setText so the editor handles the change before save is
        // tapped.
        ShadowLooper.idleMainLooper();
        editor.requireView().findViewById(R.id.saveImageView).performClick();
        ClipOperationsJobsTest.settle();
        // Saving closes the caption editor.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CaptionFragment"));
    }

    @Test
    public void aCaptionTypedThroughTheCoversTextIsOnTheSavedCover() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        MediaEditProject project = StreamingProjectManager.currentProject;
        CoverBottomDialog panel = openPanel(activity);
        addText(activity, panel, "On the cover");
        // Before confirm, the text exists only on the pending copy's timeline.
        assertEquals("On the cover", StreamingProjectManager.pendingProject.getTimeline().getFirstCaption().getText());

        CoverInfo cover = confirm(panel, project);
        assertEquals(1, cover.getCaptionJsonModelList().size());
        assertEquals("On the cover", cover.getCaptionJsonModelList().get(0).getText());
        // The caption is saved into the cover's caption JSON list, not into the project's own
        // caption list.
        assertTrue(project.captionList.isEmpty());
    }

    @Test
    public void resetTakesASavedCoverWithTextAndStickerBackToAFrame() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        MediaEditProject project = StreamingProjectManager.currentProject;
        CoverBottomDialog panel = openPanel(activity);
        addText(activity, panel, "Title");
        addSticker(activity, panel);
        CoverInfo saved = confirm(panel, project);
        assertEquals(1, saved.getCaptionJsonModelList().size());
        assertEquals(1, saved.getStickerList().size());

        // Opened again, the panel puts the cover's text and sticker back on its timeline.
        panel = openPanel(activity);
        // Reopening the panel rebuilds the pending copy with the saved cover's caption and its one
        // sticker.
        MediaEditProject pending = StreamingProjectManager.pendingProject;
        assertNotNull(pending.getTimeline().getFirstCaption());
        assertEquals(1, pending.getAnimatedStickers().size());
        // recover clears the caption and the sticker and scrolls the frame strip back to 0.
        panel.requireView().findViewById(R.id.recover).performClick();
        ClipOperationsJobsTest.settle();
        assertNull(pending.getTimeline().getFirstCaption());
        assertTrue(pending.getAnimatedStickers().isEmpty());
        assertEquals(0, ((CoverPagerAdapter) panel.binding.viewPager.getAdapter()).frameFragment.getTrackScrollView().getScrollX());

        panel.binding.rightIcon.performClick();
        ClipOperationsJobsTest.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog"));
        // Confirming after a reset leaves no coverInfo on the project and none on the stored item.
        assertNull(project.coverInfo);
        assertNull(DraftRepositoryFacade.currentRepository().findVideoItem(project.label).getCoverInfo());
    }

    @Test
    public void aFrameDraggedToTheMiddleOfTheStripBecomesTheCover() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        MediaEditProject project = StreamingProjectManager.currentProject;
        CoverBottomDialog panel = openPanel(activity);
        CoverTrackScrollView strip = panel.requireView().findViewById(R.id.coverTrackScrollView);
        // The scroll range is the strip's content width minus its own width, and it must be
        // positive for the drag to move.
        int frames = strip.getChildAt(0).getWidth() - strip.getWidth();
        assertTrue(frames > 0);
        // Drags from 10 px inside the right edge, leftward by half the scroll range, which scrolls
        // the strip toward the middle of the clip.
        TextResourceJobsTest.drag(strip, strip.getWidth() - 10, strip.getWidth() - 10 - frames / 2f);
        ClipOperationsJobsTest.settle();
        assertTrue(strip.getScrollX() > 0);

        CoverInfo cover = confirm(panel, project);
        assertEquals(1, cover.getSourceType());
        // A frame cover picked after the scroll records a position in the file greater than 0.
        assertTrue(cover.getCoverPosUsAtFile() > 0);
    }
}
