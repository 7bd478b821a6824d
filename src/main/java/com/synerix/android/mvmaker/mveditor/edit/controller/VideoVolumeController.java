/*
 * Listens to a volume editing panel for one video clip and carries its events into the project,
 * the timeline and the undo record. The constructor keeps fade-in, fade-out and volume values, and
 * onVolumeConfirm compares them with the clip's current VolumeInfo to decide which change events
 * to pass to m_2.l0. Live edits go through onVolumeChanged, restore writes an older VolumeInfo
 * back, and applyVolumeToAll gives one VolumeInfo to every clip in the project. On an applied
 * confirm or an apply-to-all, a clip with keyframes goes through the keyframe controller.
 * Otherwise the change is recorded through ClipStore and m_2, and the timeline is updated.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.mvmaker.mveditor.edit.InactiveState;
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import app.editor.persist.ClipStore;
import app.keyframe.KeyFrameSource;
import com.google.common.base.m_2;
import com.meicam.sdk.NvsAudioFx;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsVideoClip;
import volume.VolumeEditListener;
import preview.ClipEffectHelper;

public final class VideoVolumeController implements VolumeEditListener {
    public final MediaInfo mediaInfo;
    public final MediaEditProject editor;
    public final NvsVideoClip videoClip;
    /**
     * Microsecond durations, compared by exact equality with the clip's current fades in
     * onVolumeConfirm.
     */
    public final long fadeInUs;
    public final long fadeOutUs;
    /**
     * Compared with getEffectiveVolume() using float !=, so any difference at all counts as a
     * change.
     */
    public final float volume;
    public final ClipEditController fragment;
    public final int clipIndex;
    public final NvsVideoClip nvsClip;

    public VideoVolumeController(
        MediaInfo mediaInfo, MediaEditProject editor, NvsVideoClip videoClip,
        long fadeInUs, long fadeOutUs, float volume,
        ClipEditController fragment, int clipIndex, NvsVideoClip nvsClip
    ) {
        this.mediaInfo = mediaInfo;
        this.editor = editor;
        this.videoClip = videoClip;
        this.fadeInUs = fadeInUs;
        this.fadeOutUs = fadeOutUs;
        this.volume = volume;
        this.fragment = fragment;
        this.clipIndex = clipIndex;
        this.nvsClip = nvsClip;
    }

    @Override
    public void onVolumeConfirm(boolean isApply) {
        long newFadeIn = mediaInfo.getVolumeInfo().getFadeInDurationUs();
        if (fadeInUs != newFadeIn) {
            // Truncates the fade to tenths of a second: 1,234,567 us is 1.234567 s, times 10 is
            // 12.34567, the int cast gives 12, and dividing by 10 gives 1.2.
            float secValue = (float) (int) (10 * (mediaInfo.getVolumeInfo().getFadeInDurationUs() / 1_000_000f)) / 10;
            m_2.l0("ve_3_4_video_volume_fadein_change", new TimeEventBundleFiller(secValue));
        }

        long newFadeOut = mediaInfo.getVolumeInfo().getFadeOutDurationUs();
        if (fadeOutUs != newFadeOut) {
            // Same truncation for the fade-out; 999,999 us gives 9.99999, then 9, so 0.9 s.
            float secValue = (float) (int) (10 * (mediaInfo.getVolumeInfo().getFadeOutDurationUs() / 1_000_000f)) / 10;
            m_2.l0("ve_3_4_video_volume_fadeout_change", new TimeEventBundleFiller(secValue));
        }

        float newVolume = mediaInfo.getVolumeInfo().getEffectiveVolume();
        if (volume != newVolume) {
            m_2.l0("ve_3_4_video_volume_change", new VolumeOpacityEventLambda(mediaInfo));
        }

        // With isApply false only the change events above are sent; nothing is written to the clip
        // store, the undo record or the timeline.
        if (isApply) {
            fragment.updateMuteButton(true);
            // A clip with keyframes hands the change to the keyframe controller with
            // KEY_FRAME_FROM_VOLUME; only a clip without keyframes records a clip replace in
            // ClipStore and an UndoType.VideoVolume entry through m_2.H0.
            if (!mediaInfo.getKeyframeList().isEmpty()) {
                fragment.getKeyframeController().applyKeyframes(editor, mediaInfo, KeyFrameSource.KEY_FRAME_FROM_VOLUME);
                m_2.l0("ve_3_26_keyframe_feature_use", EventNames.VARIANT_22);
            } else {
                ClipStore.recordClipReplace(mediaInfo);
                m_2.H0(UndoType.VideoVolume, mediaInfo);
            }
            // Runs after either branch, so the timeline row at clipIndex is updated once the
            // volume is settled.
            fragment.timelineController.updateClipAt(clipIndex, mediaInfo);
        }
    }

    @Override
    public void onVolumeReset() {
        // Restores draw and view state, sets the view model to an inactive state and updates the
        // clip state with false; the clip's VolumeInfo is not changed here.
        fragment.applyDrawState(fragment.drawRectController, false);
        boolean hasKeyframes = !mediaInfo.getKeyframeList().isEmpty();
        ClipEffectHelper.refreshEffectButtons(fragment.binding, false, hasKeyframes);
        fragment.getEditViewModel().setValue(new InactiveState(false));
        fragment.updateClipState(mediaInfo, false);
    }

    @Override
    public void onVolumeMute() {
        m_2.j0("ve_3_4_video_volume_mute");
    }

    @Override
    public void onDismiss() {
        fragment.resetEditState(fragment.drawRectController);
        fragment.getEditViewModel().setValue(new SelectVideoClipState(mediaInfo));
        // getClipOf may return null and a clip may have no volume fx; in either case the fx
        // rebuild is skipped, but the timeline row is still updated.
        NvsClip clip = editor.getClipOf(mediaInfo);
        if (clip != null) {
            NvsAudioFx volumeFx = clip.getAudioVolumeFx();
            if (volumeFx != null) {
                // The fx is reset before any keyframe is applied, so a muted clip keeps the reset
                // fx, while an unmuted one gets each keyframe applied in list order with this
                // clip's transition offset.
                EffectMaskUtils.resetVolumeFx(volumeFx);
                boolean checkMute = mediaInfo.getVolumeInfo().isMute();
                if (!checkMute) {
                    for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
                        EffectMaskUtils.applyVolumeKeyframe(volumeFx, keyframeInfo, editor.getTransitionOffsetMs(mediaInfo));
                    }
                }
            }
        }
        fragment.timelineController.updateClipAt(clipIndex, mediaInfo);
    }

    @Override
    public void restore(VolumeInfo oldVolume) {
        m_2.l0("ve_3_4_video_volume_cancel", EventNames.VARIANT_21);
        // The old VolumeInfo is written back first so that applyVolume pushes it to videoClip.
        mediaInfo.setVolumeInfo(oldVolume);
        editor.applyVolume(mediaInfo, videoClip);
    }

    @Override
    public void onVolumeChanged(VolumeInfo volumeInfo, boolean isSeek) {
        mediaInfo.setVolumeInfo(volumeInfo);
        editor.applyVolume(mediaInfo, videoClip);
        // The playback range, taken from nvsClip's in and out points, is updated only for clips
        // without keyframes; isSeek is passed through, with false and 20 as the fixed other
        // arguments.
        if (mediaInfo.getKeyframeList().isEmpty()) {
            ClipEffectHelper.updatePlaybackRange(
                fragment.binding,
                nvsClip.getInPoint(),
                nvsClip.getOutPoint(),
                false,
                isSeek,
                20
            );
        }
    }

    @Override
    public void applyVolumeToAll(VolumeInfo volume) {
        // A null from ensureTimeline skips the per-clip loop, but the keyframe step, the ClipStore
        // call, the undo entry and the timeline refresh below still run.
        Boolean timelineReady = editor.ensureTimeline();
        if (timelineReady != null) {
            // Kept in step with the loop because applyVolumeAt takes a position in mediaInfos
            // rather than a MediaInfo.
            int index = 0;
            for (MediaInfo info : editor.mediaInfos) {
                // deepCopy is called once per clip rather than the argument object being handed to
                // every clip.
                info.setVolumeInfo(volume.deepCopy());
                // Clips with volume keyframes keep their keyframed volume
                boolean hasVolumeKeyframe = false;
                // Stops at the first keyframe whose volume is non-null; a clip with no keyframes,
                // or only keyframes without a volume, is applied at its index.
                for (KeyframeInfo keyframe : info.getKeyframeList()) {
                    if (keyframe.getVolume() != null) {
                        hasVolumeKeyframe = true;
                        break;
                    }
                }
                if (!hasVolumeKeyframe) {
                    editor.applyVolumeAt(index);
                }
                index++;
            }
        }
        // Only the clip this panel was opened for is run again through the keyframe controller.
        if (!mediaInfo.getKeyframeList().isEmpty()) {
            fragment.getKeyframeController().applyKeyframes(editor, mediaInfo, KeyFrameSource.KEY_FRAME_FROM_VOLUME);
            m_2.l0("ve_3_26_keyframe_feature_use", EventNames.VARIANT_20);
        }
        // Unlike confirm, which records one clip replace and a per-clip undo entry, this records a
        // timeline-wide clear and an UndoType.VideoVolume entry through m_2.G0 with no clip, then
        // refreshes the whole timeline.
        ClipStore.recordTimelineClear();
        m_2.G0(UndoType.VideoVolume);
        fragment.timelineController.refreshTimeline();
    }
}
