/*
 * Drives the editor's extract action in two ways: from the selected clip's menu, and from the home
 * screen's extract tool, whose request reaches the editor as a "home_action" extra. After each
 * action, settle() runs before anything is checked. The tests then compare the project's
 * audioClips with the clip on the engine's first audio track. Project positions are in
 * milliseconds, and engine positions are in microseconds, 1000 times larger.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.clipController;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.editorWithSelectedClip;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.mainTrack;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.project;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.settle;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meicam.sdk.NvsAudioClip;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Extracting a video clip's sound: it becomes an audio clip on an audio track of the project and engine. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioJobsTest {

    @Test
    public void extractInTheClipMenuPutsTheClipsSoundOnAnAudioTrack() throws Exception {
        // Index 1 selects the second of the two 5 s clips, so its sound covers the 5 s to 10 s
        // span of the timeline.
        EditActivity activity = editorWithSelectedClip(1);
        MediaInfo video = project().mediaInfos.get(1);

        // The menu action goes through the clip controller the same way a menu tap does.
        clipController(activity).handleMenuAction(EditMenuItem.Extract);
        settle();

        assertEquals(1, project().audioClips.size());
        MediaInfo audio = project().audioClips.get(0);
        assertEquals(video.getLocalPath(), audio.getLocalPath());
        // A different uuid shows that the audio clip is a new MediaInfo that shares only the file,
        // not the video's own entry.
        assertNotEquals(video.getUuid(), audio.getUuid());
        assertEquals("b", audio.getName());
        // The audio keeps the selected clip's timeline start: the second clip begins where the 5 s
        // first clip ends.
        assertEquals(5000L, audio.getInPointMs());
        assertFalse(audio.getVolumeInfo().isMuted());
        NvsAudioClip onTrack = project().getTimeline().getAudioTrackByIndex(0).getClipByIndex(0);
        assertEquals(video.getLocalPath(), onTrack.getFilePath());
        // The engine uses microseconds, so 5000 ms becomes 5_000_000 and the end point becomes
        // 10_000_000.
        assertEquals(5_000_000L, onTrack.getInPoint());
        assertEquals(10_000_000L, onTrack.getOutPoint());
        // The music page's extracted list keeps it.
        assertEquals(audio.getUuid(), MediaEditUtils.loadExtractAudioList(activity).get(0).getUuid());
        // The extracted sound is a reward feature: an unpaid user is shown the reward offer.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("RewardProFeature")
                instanceof com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog);
    }

    @Test
    public void theHomeExtractToolMovesTheSoundOffTheMutedVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One 5 s video, a.mp4, is enough, because the tool works on the only clip in the project.
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(video(app, "a.mp4")));
        // The home tool's media pick hands its home_action on to the editor (startEdit).
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("home_action", "extract");
        // setup() takes the activity through its whole start-up lifecycle, so the home action is
        // handled before settle().
        Robolectric.buildActivity(EditActivity.class, intent).setup();
        settle();

        MediaInfo video = project().mediaInfos.get(0);
        // The home tool mutes the video itself, in the project's volume info and in the engine
        // clip's gain, where a left volume of 0 means silent.
        assertTrue(video.getVolumeInfo().isMuted());
        assertEquals(0f, mainTrack().getClipByIndex(0).getVolumeGain().leftVolume, 0f);
        assertEquals(1, project().audioClips.size());
        assertFalse(project().audioClips.get(0).getVolumeInfo().isMuted());
        NvsAudioClip onTrack = project().getTimeline().getAudioTrackByIndex(0).getClipByIndex(0);
        assertEquals(video.getLocalPath(), onTrack.getFilePath());
        // The whole clip, from 0 to 5 s, moves to the audio track.
        assertEquals(0L, onTrack.getInPoint());
        assertEquals(5_000_000L, onTrack.getOutPoint());
    }
}
