/*
 * Builds a two-slot template project from two 10 s videos, each trimmed to 3 s, opens
 * TemplateEditActivity on it and works the trim panel of the first slot. openTrim taps trim and
 * runs the looper through MaterialSelectActivityTest.run until the panel fragment is found. The
 * test cancels once and checks that the engine clip is back on its 3 s. It then confirms after a
 * scroll and checks that the clip's window moved through the file while the project length stayed
 * fixed. DeviceMediaStore and the written template supply what the template build reads.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meicam.sdk.NvsVideoClip;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.bean.TemplateProjectBuilderKt;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.DeviceMediaStore;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivityTest;
import com.synerix.android.mvmaker.mveditor.ui.video.ProjectType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimPanelTest {

    /** A 10 s video chosen for template slot [slot], its first 3 s taken (the engine stand-in reads its length from the file). */
    static MediaInfo video(String name, int slot) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // duration=10000000 is 10 s in microseconds, matching setDurationMs(10000).
        Files.writeString(file.toPath(), "NvsStandInCompiledTimeline\nduration=10000000\nwidth=1280\nheight=720\n");
        MediaInfo media = new MediaInfo();
        media.setLocalPath(file.getAbsolutePath());
        media.setMediaType(MediaInfo.TYPE_VIDEO);
        media.setMimeType("video/mp4");
        media.setDurationMs(10000);
        // With trim in left at 0, a trim out of 3000 gives the slot a 3 s window.
        media.setTrimOutMs(3000);
        // The map index ties the media to a template slot: a.mp4 goes to slot 0 and b.mp4 to slot
        // 1.
        media.setMapIndex(slot);
        return media;
    }

    /**
     * The same steps open the panel both times, so they are kept in one helper.
     */
    static TemplateVideoTrimFragment openTrim(TemplateEditActivity editor, TemplateEditFragment edit) throws Exception {
        edit.binding.tvTrim.performClick();
        // Running the looper lets the fragment transaction commit before the tag lookup.
        MaterialSelectActivityTest.run(editor, 10);
        TemplateVideoTrimFragment panel = (TemplateVideoTrimFragment) editor.getSupportFragmentManager().findFragmentByTag("template_trim_video");
        assertNotNull(panel);
        return panel;
    }

    @Test
    public void aVideoClipTrimmedInThePanelStartsLaterInItsFileOnTheEngine() throws Exception {
        DeviceMediaStore.install();
        MaterialTemplateSelectActivityTest.writeTemplate(DeviceMediaStore.addImage("empty.png", "Template", 1));
        ArrayList<MediaInfo> chosen = new ArrayList<>();
        chosen.add(video("a.mp4", 0));
        chosen.add(video("b.mp4", 1));
        // buildTemplateProject is a suspending Kotlin function; runBlocking calls it from Java and
        // waits, so the project exists before the activity starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TemplateProjectBuilderKt.buildTemplateProject("tpl-1", chosen, ProjectType.TemplateProject, false, false, continuation));
        TemplateEditActivity editor = Robolectric.buildActivity(TemplateEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class).putExtra("template_id", "tpl-1")).setup().get();
        MaterialSelectActivityTest.run(editor, 10);
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        MediaEditProject project = StreamingProjectManager.currentProject;
        MediaInfo clip = edit.getSelectedMediaInfo();
        assertEquals(0, project.mediaInfos.indexOf(clip));
        // Kept to compare after the trim: moving the clip's window must leave the total length
        // unchanged.
        long length = project.getDurationUs();

        // The panel shows the whole file while open; cancelled, the clip is back on its 3 s.
        TemplateVideoTrimFragment panel = openTrim(editor, edit);
        // While the panel is open, the engine clip spans 10_000_000 µs, the whole file.
        assertEquals(10_000_000L, project.getClipAt(0).getTrimOut());
        // This scroll comes before cancel; the asserts after it show cancel discards it.
        panel.getTrackContainer().getValue().scrollTo(100, 0);
        panel.binding.ivCancel.performClick();
        MaterialSelectActivityTest.run(editor, 10);
        assertEquals(0L, clip.getTrimInMs());
        assertEquals(0L, project.getClipAt(0).getTrimIn());
        assertEquals(3_000_000L, project.getClipAt(0).getTrimOut());

        panel = openTrim(editor, edit);
        panel.getTrackContainer().getValue().scrollTo(100, 0);
        // Running the looper lets the scroll be handled before getScrollTimeMs is read.
        MaterialSelectActivityTest.run(editor, 5);
        long scrolledMs = panel.getScrollTimeMs();
        // It is positive because the track moved, and under 7000 because a 3 s window in a 10 s
        // file can start no later than 7 s.
        assertTrue(scrolledMs > 0 && scrolledMs < 7000);
        panel.binding.ivConfirm.performClick();
        MaterialSelectActivityTest.run(editor, 10);

        // The slot keeps its 3 s; the engine clip now plays the file from scrolledMs on.
        assertEquals(scrolledMs, clip.getTrimInMs());
        assertEquals(scrolledMs + 3000, clip.getTrimOutMs());
        NvsVideoClip engineClip = project.getClipAt(0);
        // Engine trim points are in microseconds, so ms times 1000; if scrolledMs were 1200, trim
        // in would be 1_200_000 and trim out 4_200_000.
        assertEquals(scrolledMs * 1000, engineClip.getTrimIn());
        assertEquals((scrolledMs + 3000) * 1000, engineClip.getTrimOut());
        // Out point minus in point is the clip's span on the timeline, still 3 s.
        assertEquals(3_000_000L, engineClip.getOutPoint() - engineClip.getInPoint());
        assertEquals(length, project.getDurationUs());
    }
}
