/*
 * Follows a new project from the album pick to the editor. albumVideo writes a 5 s 1280x720 clip
 * file and fills in a MediaInfo the way the album loader would. The media selection screen imports
 * the clip off the main thread, makes the project, saves it as a draft and starts EditActivity.
 * The other tests build the project through TimelineEditUtils.startProjectWithMedia, open the
 * editor on the intent it starts, and then mute a clip through the volume panel and undo it. The
 * current project lives in StreamingProjectManager's static field, so it is read back from there
 * after each launch.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.data.MediaRepository;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EditProjectJobsTest {

    /** A 5 s, 1280x720 clip in the form the engine stand-in reads (a file it compiled). */
    static MediaInfo albumVideo(Application app) throws Exception {
        // Every call writes the same file in the app's files directory, so the tests share the
        // name and the latest call's content wins.
        File file = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The engine takes the duration in microseconds (5_000_000), while the MediaInfo
            // fields below are in milliseconds (5000); the test checks both units match.
            out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        }
        // As the album loader (data/MediaLoader) makes an item of a video.
        MediaInfo info = new MediaInfo();
        info.setLocalPath(file.getPath());
        info.setMediaType(MediaInfo.TYPE_VIDEO);
        info.setName("clip.mp4");
        info.setMimeType("video/mp4");
        // Duration, trim out and fixed duration all start at the full 5000 ms, so the project's
        // clip starts untrimmed.
        info.setDurationMs(5000L);
        info.setTrimOutMs(5000L);
        info.setFixedDurationMs(5000L);
        // Picking it in the album reads its format from the engine (selectMediaCheck).
        assertTrue(MediaRepository.updateFormatSilently(StreamingContextProvider.getStreamingContext(), info));
        return info;
    }

    @Test
    public void aChosenClipBecomesTheNewProjectsTimeline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaInfo clip = albumVideo(app);

        // As the home screen opens the media selection for a new project.
        Intent pick = new Intent(app, MaterialSelectActivity.class)
                .putExtra("from", "create_project")
                .putExtra("project_type", "new_proj")
                .putExtra("navi_to_choose_ratio", true);
        // setup() runs the activity through create, start and resume, so the selection screen is
        // live before the pick is handed to it.
        MaterialSelectActivity select = Robolectric.buildActivity(MaterialSelectActivity.class, pick).setup().get();
        select.processSelectedList(Collections.singletonList(clip));
        // The clips are imported off the main thread before the project is made.
        for (int i = 0; i < 100 && !select.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(select.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        // The project that was made is read from the static currentProject field rather than from
        // the intent.
        MediaEditProject project = StreamingProjectManager.currentProject;
        assertNotNull(project);
        // The new project is a draft from the start.
        assertNotNull(DraftRepositoryFacade.currentRepository().findVideoItem(project.label));
        NvsTimeline timeline = project.getTimeline();
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        assertEquals(1, track.getClipCount());
        NvsVideoClip nvsClip = track.getClipByIndex(0);
        assertEquals(clip.getLocalPath(), nvsClip.getFilePath());
        assertEquals(0L, nvsClip.getTrimIn());
        // The clip is untrimmed on the engine side: trim from 0 to 5_000_000 µs, matching the 5000
        // ms put into the MediaInfo.
        assertEquals(5_000_000L, nvsClip.getTrimOut());
        assertEquals(5_000_000L, timeline.getDuration());
        // A landscape clip makes a landscape project.
        assertTrue(timeline.getVideoRes().imageWidth > timeline.getVideoRes().imageHeight);
        // read back through the project
        assertEquals(5000L, project.getDurationMs());
        assertEquals(1, project.mediaInfos.size());
        // assertSame checks that the project maps its MediaInfo to the very clip object on the
        // track, not merely an equal one.
        assertSame(nvsClip, project.getClipOf(project.mediaInfos.get(0)));
        assertEquals(5000L, project.mediaInfos.get(0).getTrimOutMs());
    }

    /** Makes a new project of the clip as the media selection does; the editor's intent. */
    static Intent newProjectIntent(Application app) throws Exception {
        // startProjectWithMedia takes the same path as the media selection but needs no screen;
        // the editor intent it starts is taken from the application shadow.
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(albumVideo(app)));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theEditorOpensOnTheNewProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = newProjectIntent(app);

        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // An editor that failed to find or load its project would be finishing here.
        assertFalse(activity.isFinishing());
        assertEquals(1, activity.getEditor().mediaInfos.size());
        // The bottom menu shows the editor's tools.
        assertTrue(activity.binding.trackList.getAdapter().getItemCount() > 0);
        // A nonzero child count means the menu items were laid out as views, not just held by the
        // adapter.
        assertTrue(activity.binding.trackList.getChildCount() > 0);
    }

    @Test
    public void mutingAClipWithTheVolumeToolIsUndone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, newProjectIntent(app)).setup().get();
        ShadowLooper.idleMainLooper();
        MediaEditProject project = activity.getEditor();
        MediaInfo clip = project.mediaInfos.get(0);
        NvsVideoClip nvsClip = project.getTimeline().getVideoTrackByIndex(0).getClipByIndex(0);

        // A tap on the clip selects it; the bottom menu's Volume opens the volume panel.
        activity.binding.timeLineContainer.getChildrenBinding().trackContainer.getChildrenBinding().trackView
                .selectClip(0, true, true, false, true);
        ShadowLooper.idleMainLooper();
        activity.getViewModel().performMenuAction(EditMenuItem.Volume);
        ShadowLooper.idleMainLooper();
        // The volume panel is found by its fragment tag, "volume".
        VolumeBottomDialog panel = (VolumeBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("volume");
        assertNotNull(panel);

        panel.binding.iconCenter.performClick(); // mute
        panel.binding.iconEnd.performClick();    // confirm
        ShadowLooper.idleMainLooper();
        assertTrue(clip.getVolumeInfo().isMuted());
        // A muted clip's left gain on the engine is 0.
        assertEquals(0.0, nvsClip.getVolumeGain().leftVolume, 0.0);

        activity.findViewById(R.id.undo).performClick();
        ShadowLooper.idleMainLooper();
        // After the undo the clip and the engine clip are looked up again from the project and
        // timeline instead of through the earlier references, so the check holds whether undo
        // changes the objects in place or puts new ones in.
        assertFalse(project.mediaInfos.get(0).getVolumeInfo().isMuted());
        assertEquals(1.0, project.getTimeline().getVideoTrackByIndex(0).getClipByIndex(0).getVolumeGain().leftVolume, 0.0);
    }
}
