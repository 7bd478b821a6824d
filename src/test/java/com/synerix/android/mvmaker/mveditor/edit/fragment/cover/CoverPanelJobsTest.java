package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.vidma.editor.R;

import android.app.Application;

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

    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theCoverPanelWorksOnACopyWithTheCoverPictureAndConfirmKeepsItsCover() throws Exception {
        // A new project of one 5 s album video (in the form the engine stand-in reads), opened in the editor.
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "a.mp4");
        Files.write(file.toPath(), "NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        MediaInfo video = new MediaInfo();
        video.setLocalPath(file.getPath());
        video.setMediaType(MediaInfo.TYPE_VIDEO);
        video.setName("a.mp4");
        video.setDurationMs(5000L);
        video.setTrimOutMs(5000L);
        video.setResolution(new Pair<>(1280, 720));
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(video));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        MediaEditProject project = StreamingProjectManager.currentProject;

        // The user taps the cover picture at the start of the timeline.
        activity.findViewById(R.id.ivCover).performClick();
        settle();

        CoverBottomDialog panel = (CoverBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog");
        assertNotNull(panel);
        MediaEditProject pending = StreamingProjectManager.pendingProject;
        assertNotNull(pending);
        // The project's clip and, after it, the 1 s cover picture.
        assertEquals(2, pending.mediaInfos.size());
        MediaInfo picture = pending.mediaInfos.get(1);
        assertEquals("assets:/cover_image_default.png", picture.getLocalPath());
        assertEquals(5_000L, picture.getInPointMs());
        assertEquals(6_000L, picture.getOutPointMs());
        assertEquals(1, project.mediaInfos.size());

        panel.binding.rightIcon.performClick();
        settle();

        assertSame(panel.coverInfo, project.coverInfo);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog"));
        assertNull(StreamingProjectManager.pendingProject);
        assertSame(project, StreamingProjectManager.currentProject);
    }
}
