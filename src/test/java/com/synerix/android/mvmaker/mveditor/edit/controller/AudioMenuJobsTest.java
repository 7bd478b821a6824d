/*
 * Tests the editor's menu for an audio clip: volume and fades, split, delete and moving, along
 * with undo and redo and the track layout afterwards. editorWithSelectedAudio opens the editor on
 * a 5 s video with the "extract" home action, which puts its sound on an audio track, and then
 * taps that audio clip. The other helpers find the audio controller, its menu items and the first
 * engine audio track. The project, settle and video helpers come from ClipOperationsJobsTest, so
 * every check reads the current project afresh after the main looper has settled.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.project;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.settle;
import static com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.video;
import static com.synerix.android.mvmaker.mveditor.edit.controller.PipMenuJobsTest.allViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import app.editor.persist.ClipPersistTask;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The audio clip's own menu: volume and fades, split, delete. */
@RunWith(RobolectricTestRunner.class)
public class AudioMenuJobsTest {

    /** The editor on a 5 s video whose sound the home extract tool moved onto an audio track; the user taps that audio clip. */
    static EditActivity editorWithSelectedAudio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(video(app, "a.mp4")));
        // The "extract" home action makes the editor move the video's sound onto an audio track,
        // so project().audioClips.get(0) exists after setup.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("home_action", "extract");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        settle();
        MediaInfo sound = project().audioClips.get(0);
        // The clip's views are found by their tag_media MediaFrame, and only those holding this
        // exact MediaInfo are clicked. Every matching view gets a click, not just the first one.
        for (View v : allViews(audio(activity).audioTrackContainer)) {
            Object tag = v.getTag(com.vidma.editor.R.id.tag_media);
            if (tag instanceof com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
                    && ((com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame) tag).mediaInfo == sound) v.performClick();
        }
        settle();
        return activity;
    }

    static AudioEditController audio(EditActivity activity) {
        // Scans the controller manager's handlers and returns the first AudioEditController. If
        // there is none it fails with a message naming the cause, rather than with a
        // NullPointerException later.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof AudioEditController) return (AudioEditController) handler;
        }
        throw new AssertionError("the editor has no audio controller");
    }

    static com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean menuItem(EditActivity activity, EditMenuItem action) {
        // The audio controller's editorHost is cast to the editor's binding to reach the bottom
        // menu list. The first item whose btnAction matches is returned.
        androidx.recyclerview.widget.RecyclerView menu = ((app.databinding.ActivityEditBinding) audio(activity).editorHost).menuRecyclerView;
        for (com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean item
                : ((com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter) menu.getAdapter()).getMenuItems()) {
            if (item.btnAction == action) return item;
        }
        throw new AssertionError("the audio menu has no " + action);
    }

    static NvsAudioTrack audioTrack() {
        // Always the first audio track; the tests that split or delete read it again after each
        // step.
        return project().getTimeline().getAudioTrackByIndex(0);
    }

    @Test
    public void volumeAndFadesSetInThePanelReachTheAudioClip() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        // handleMenuAction returns true when the audio controller takes the action.
        assertTrue(audio(activity).handleMenuAction(EditMenuItem.Volume));
        settle();
        VolumeBottomDialog panel = (VolumeBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("volume");
        assertNotNull(panel);

        // Ruler to 150 % (the ruler reports its scale when the finger lifts); fade-in bar to 40 %, fade-out to 20 %.
        panel.binding.volumeRuler.setCurrentScale(150f);
        // The ruler tells its listener only when the finger lifts, so setting the scale alone
        // would not reach the clip. The listener is called by hand with 150, meaning 150 %.
        panel.binding.volumeRuler.getOnResultListener().onValueResult(150f, true, true);
        drag(panel.binding.startSeekBar, 40);
        drag(panel.binding.endSeekBar, 20);
        panel.binding.iconEnd.performClick();
        settle();

        // The panel's fade cap is half the 5 s clip: 40 % is 1 s, 20 % is 0.5 s.
        MediaInfo sound = project().audioClips.get(0);
        // 150 % becomes a gain of 1.5. The fade cap is half of 5 s, which is 2.5 s, so 40 % gives
        // 1 s (1_000_000 µs) and 20 % gives 0.5 s (500_000 µs).
        assertEquals(1.5f, sound.getVolumeInfo().getVolume(), 0.001f);
        assertEquals(1_000_000L, sound.getVolumeInfo().getFadeInDurationUs());
        assertEquals(500_000L, sound.getVolumeInfo().getFadeOutDurationUs());
        NvsAudioClip clip = audioTrack().getClipByIndex(0);
        // The engine clip has the same gain on both channels as the stored volume, and the same
        // fade lengths.
        assertEquals(1.5f, clip.getVolumeGain().leftVolume, 0.001f);
        assertEquals(1.5f, clip.getVolumeGain().rightVolume, 0.001f);
        assertEquals(1_000_000L, clip.getFadeInDuration());
        assertEquals(500_000L, clip.getFadeOutDuration());
        // Confirming closes the panel, so its fragment is gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("volume"));

        // Undo takes the clip back to its volume before the panel.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        // One undo puts back the whole panel edit: level 1 and no fade in.
        assertEquals(1f, project().audioClips.get(0).getVolumeInfo().getVolume(), 0.001f);
        assertEquals(1f, audioTrack().getClipByIndex(0).getVolumeGain().leftVolume, 0.001f);
        assertEquals(0L, audioTrack().getClipByIndex(0).getFadeInDuration());
    }

    @Test
    public void cancellingTheVolumePanelPutsTheOldVolumeBack() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        audio(activity).handleMenuAction(EditMenuItem.Volume);
        settle();
        VolumeBottomDialog panel = (VolumeBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("volume");
        panel.binding.volumeRuler.setCurrentScale(50f);
        panel.binding.volumeRuler.getOnResultListener().onValueResult(50f, true, true);
        drag(panel.binding.startSeekBar, 40);
        // Panel changes reach the engine clip at once, before any confirm: 50 % shows as a gain of
        // 0.5.
        assertEquals(0.5f, audioTrack().getClipByIndex(0).getVolumeGain().leftVolume, 0.001f);
        panel.binding.iconCenter.performClick();    // mute
        assertTrue(project().audioClips.get(0).getVolumeInfo().isMuted());
        assertEquals(0f, audioTrack().getClipByIndex(0).getVolumeGain().leftVolume, 0f);

        // iconStart cancels the panel. The checks below show that the level, the mute and the fade
        // in are all put back together.
        panel.binding.iconStart.performClick();
        settle();

        MediaInfo sound = project().audioClips.get(0);
        assertFalse(sound.getVolumeInfo().isMuted());
        assertEquals(1f, sound.getVolumeInfo().getVolume(), 0.001f);
        assertEquals(0L, sound.getVolumeInfo().getFadeInDurationUs());
        assertEquals(1f, audioTrack().getClipByIndex(0).getVolumeGain().leftVolume, 0.001f);
        assertEquals(0L, audioTrack().getClipByIndex(0).getFadeInDuration());
    }

    @Test
    public void splitCutsTheAudioClipAtThePlayhead() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        // The audio menu's Split follows the playhead: off at the clip's start, on inside it.
        assertFalse(menuItem(activity, EditMenuItem.Split).isEnableClick);
        ClipOperationsJobsTest.playheadAt(ClipOperationsJobsTest.clipController(activity), 2000L);
        settle();
        assertTrue(menuItem(activity, EditMenuItem.Split).isEnableClick);
        // The cut time is taken from the playhead as the controller reports it, in ms × 1000,
        // rather than from the 2000 that was asked for.
        long cutUs = ClipOperationsJobsTest.clipController(activity).getScrollTimeMs() * 1000;
        // Fades of 1 s each, as a volume edit leaves them: the fade in stays with the first half, the fade out with the second.
        MediaInfo sound = project().audioClips.get(0);
        sound.getVolumeInfo().setFadeInDurationUs(1_000_000L);
        sound.getVolumeInfo().setFadeOutDurationUs(1_000_000L);
        // updateAudioClip pushes the new fades to the engine clip before the split, so the split
        // works on a clip that already has both fades.
        project().updateAudioClip(sound);

        assertTrue(audio(activity).handleMenuAction(EditMenuItem.Split));
        settle();

        assertEquals(2, project().audioClips.size());
        MediaInfo first = project().audioClips.get(0);
        MediaInfo second = project().audioClips.get(1);
        // Both halves use the same source file but have different uuids. The first half ends and
        // the second begins at the cut.
        assertEquals(first.getLocalPath(), second.getLocalPath());
        assertNotEquals(first.getUuid(), second.getUuid());
        assertEquals(cutUs / 1000, first.getOutPointMs());
        assertEquals(cutUs / 1000, second.getInPointMs());
        // The second half's trim starts where the first half's trim ends, so no source audio is
        // lost or played twice.
        assertEquals(first.getTrimOutMs(), second.getTrimInMs());
        assertEquals(2, audioTrack().getClipCount());
        assertEquals(0L, audioTrack().getClipByIndex(0).getInPoint());
        assertEquals(cutUs, audioTrack().getClipByIndex(0).getOutPoint());
        assertEquals(cutUs, audioTrack().getClipByIndex(1).getInPoint());
        // The clip starts at 0 on the timeline with no trim, so the second half's trim in equals
        // its timeline in point: both are cutUs.
        assertEquals(cutUs, audioTrack().getClipByIndex(1).getTrimIn());
        assertEquals(5_000_000L, audioTrack().getClipByIndex(1).getOutPoint());
        // The fade in stays with the first half and the fade out with the second. Each half loses
        // the other fade, both on the engine and in its VolumeInfo.
        assertEquals(1_000_000L, audioTrack().getClipByIndex(0).getFadeInDuration());
        assertEquals(0L, audioTrack().getClipByIndex(0).getFadeOutDuration());
        assertEquals(0L, audioTrack().getClipByIndex(1).getFadeInDuration());
        assertEquals(1_000_000L, audioTrack().getClipByIndex(1).getFadeOutDuration());
        assertEquals(0L, first.getVolumeInfo().getFadeOutDurationUs());
        assertEquals(1_000_000L, second.getVolumeInfo().getFadeOutDurationUs());
    }

    @Test
    public void thePopupsSplitButtonCutsTheAudioClipAtThePlayhead() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        ClipOperationsJobsTest.playheadAt(ClipOperationsJobsTest.clipController(activity), 2000L);
        settle();
        long cutUs = ClipOperationsJobsTest.clipController(activity).getScrollTimeMs() * 1000;
        View button = activity.findViewById(com.vidma.editor.R.id.ivPopupSplitMove);
        // Inside the clip the popup's first button is the split one (outside it moves the clip).
        assertTrue(BaseCaptionController.isSplitState(button));

        button.performClick();
        settle();

        assertEquals(2, project().audioClips.size());
        assertEquals(2, audioTrack().getClipCount());
        assertEquals(cutUs, audioTrack().getClipByIndex(0).getOutPoint());
        assertEquals(cutUs, audioTrack().getClipByIndex(1).getInPoint());
    }

    @Test
    public void deleteTakesTheAudioClipOffItsTrack() throws Exception {
        EditActivity activity = editorWithSelectedAudio();

        assertTrue(audio(activity).handleMenuAction(EditMenuItem.Delete));
        settle();

        assertTrue(project().audioClips.isEmpty());
        // Every audio track is checked, not only the first, so the clip cannot have simply moved
        // to another track.
        for (int t = 0; t < project().getTimeline().audioTrackCount(); t++) {
            assertEquals(0, project().getTimeline().getAudioTrackByIndex(t).getClipCount());
        }
        // Deleting the audio leaves the video clip in place.
        assertEquals(1, project().mediaInfos.size());
        // With no audio left the timeline asks for music again.
        assertEquals(View.VISIBLE, activity.findViewById(com.vidma.editor.R.id.tvCTAMusic).getVisibility());

        // Undo puts it back on the project and its track.
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(1, project().audioClips.size());
        assertEquals(1, audioTrack().getClipCount());
        // After the undo, the restored clip's path matches the engine clip's, so the project and
        // its track are back in step.
        assertEquals(project().audioClips.get(0).getLocalPath(), audioTrack().getClipByIndex(0).getFilePath());
    }

    @Test
    public void anUndoInTheAudioMenuLeavesEachAudioClipAFullRowOnItsTrack() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer track = audio(activity).audioTrackContainer;
        // Two copies by the popup (each on a new track above), a tap on the original, then undo of the second copy.
        activity.findViewById(com.vidma.editor.R.id.ivPopupDuplicate).performClick();
        settle();
        // Each duplicate goes onto a new layer above. After two copies there are three clips, and
        // the tap below selects the original by identity.
        activity.findViewById(com.vidma.editor.R.id.ivPopupDuplicate).performClick();
        settle();
        MediaInfo original = project().audioClips.get(0);
        for (View v : allViews(track)) {
            if (v.getTag(com.vidma.editor.R.id.tag_media) instanceof com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
                    && ((com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame) v.getTag(com.vidma.editor.R.id.tag_media)).mediaInfo == original) v.performClick();
        }
        settle();
        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();

        assertEquals(app.timeline.EditMode.AudioMode, activity.getViewModel().playState.getValue());
        // After undoing the second copy, two clips remain, and the container is two track heights
        // tall, one row for each layer.
        assertEquals(2, track.getChildCount());
        assertEquals(2 * track.getTrackHeight(), track.getLayoutParams().height);
        for (int i = 0; i < track.getChildCount(); i++) {
            com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame frame =
                    (com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame) track.getChildAt(i).getTag(com.vidma.editor.R.id.tag_media);
            // Each clip sits at its layer's row: its top margin is (layerCount − 1) × track
            // height. With a track height of h, layer 1 gets 0 and layer 2 gets h.
            assertEquals((frame.layerCount - 1) * track.getTrackHeight(), ((android.view.ViewGroup.MarginLayoutParams) track.getChildAt(i).getLayoutParams()).topMargin);
        }
    }

    @Test
    public void leavingAnAudioTrackOfTwoLayersKeepsEachClipsControlRowAtTheClipsStart() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer track = audio(activity).audioTrackContainer;
        // A copy by the popup (on a new track above), then a tap on the track beside the clips leaves it.
        activity.findViewById(com.vidma.editor.R.id.ivPopupDuplicate).performClick();
        settle();
        // A click on the container itself, not on a clip, leaves audio mode, which the Idle check
        // below confirms.
        track.performClick();
        settle();

        assertEquals(app.timeline.EditMode.Idle, activity.getViewModel().playState.getValue());
        assertEquals(2, track.getChildCount());
        for (int i = 0; i < track.getChildCount(); i++) {
            app.databinding.LayoutClipAudioTrackBinding clip = androidx.databinding.DataBindingUtil.getBinding(track.getChildAt(i));
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams row =
                    (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) clip.llContent.getLayoutParams();
            // Each clip's content row is tied to the start of its own parent, with no start-to-end
            // link, so it lines up with the clip's start.
            assertEquals(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID, row.startToStart);
            assertEquals(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET, row.startToEnd);
        }
    }

    @Test
    public void anAudioClipLongPressedAndDraggedOnItsTrackMovesInTimeAndUndoAndRedoFollow() throws Exception {
        EditActivity activity = editorWithSelectedAudio();
        // The timeline's ms per pixel turns the 100 px drag into an expected time. At 10 ms per
        // pixel, for example, the clip would start near 1000 ms.
        float msPerPixel = ClipOperationsJobsTest.clipController(activity).timeLineView.getTimelineMsPerPixel();

        EditorTouchJobsTest.longPressAndDrag(audio(activity).getAudioRangeSlider(), 100);
        MediaInfo sound = project().audioClips.get(0);
        // The tolerance of one pixel's worth of time allows for rounding. The clip keeps its full
        // 5000 ms length.
        assertEquals(100 * msPerPixel, sound.getInPointMs(), msPerPixel);
        assertEquals(5000L, sound.getOutPointMs() - sound.getInPointMs());
        // The engine clip's in and out points are the MediaInfo's milliseconds × 1000.
        assertEquals(sound.getInPointMs() * 1000, audioTrack().getClipByIndex(0).getInPoint());
        assertEquals(sound.getOutPointMs() * 1000, audioTrack().getClipByIndex(0).getOutPoint());
        // The moved start is saved in microseconds so the redo below can be checked against the
        // exact value, not just a tolerance.
        long movedUs = audioTrack().getClipByIndex(0).getInPoint();

        activity.findViewById(com.vidma.editor.R.id.undo).performClick();
        settle();
        assertEquals(0L, project().audioClips.get(0).getInPointMs());
        assertEquals(0L, audioTrack().getClipByIndex(0).getInPoint());
        activity.findViewById(com.vidma.editor.R.id.redo).performClick();
        settle();
        assertEquals(movedUs, project().audioClips.get(0).getInPointMs() * 1000);
        assertEquals(movedUs, audioTrack().getClipByIndex(0).getInPoint());
    }

    @Test
    public void aTapOnTheEmptyAudioTrackOpensTheMusicPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted beforehand, so the tap's outcome is checked with
        // permission already held.
        shadowOf(app).grantPermissions(helpers.EditHelpers.storagePermissions());
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        // The audio track holds no clip yet: the timeline asks for music there.
        assertEquals(View.VISIBLE, activity.findViewById(com.vidma.editor.R.id.tvCTAMusic).getVisibility());

        // The click goes to the empty audio track container, where the timeline is asking for
        // music.
        audio(activity).audioTrackContainer.performClick();

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity.class.getName(), page.getComponent().getClassName());
        // The music page is told it was opened from the music track through its "channel_from"
        // extra.
        assertEquals("music_track", page.getStringExtra("channel_from"));
    }

    /** The user drags a fade bar to [percent] and lets go. */
    static void drag(SeekBar bar, int percent) {
        // Drives the listener's callbacks in the order a finger would: start tracking, change,
        // stop. A call to setProgress from code reports fromUser as false, so the change is passed
        // on again here with fromUser set to true.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(percent);
        listener.onProgressChanged(bar, percent, true);
        listener.onStopTrackingTouch(bar);
    }

    /** An audio clip saved in place of its earlier state (the same uuid) keeps its data in the project's draft store. */
    @Test
    public void anAudioClipSavedOverItsEarlierStateKeepsItsStoredData() throws Exception {
        editorWithSelectedAudio();
        MediaInfo sound = project().audioClips.get(0);

        // The task is run at once on this thread, writing the clip over a deep copy of its own
        // state at index 0, so both have the same uuid.
        new ClipPersistTask(project(), sound, sound.deepCopy(), 0).run();

        // The draft store is the MMKV instance named by the project's label.
        MMKV store = MMKV.o(project().label);
        // The clip's uuid must still be in the "audio_clips" set, its entry under its uuid, and
        // its volume under "volume_Info_" plus the uuid.
        assertTrue(store.getStringSet("audio_clips", null).contains(sound.getUuid()));
        assertNotNull(store.getString(sound.getUuid(), null));
        assertNotNull(store.getString("volume_Info_" + sound.getUuid(), null));
    }
}
