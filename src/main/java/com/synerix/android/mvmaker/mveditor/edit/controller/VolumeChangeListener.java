/*
 * Listener for the volume panel, bound to one audio clip and holding the fade-in, fade-out and
 * volume values captured before editing. Each live change writes the VolumeInfo into the MediaInfo
 * and applies it to the project's NvsAudioClip. With keyframes it sets the left and right gain at
 * the play position; without them it sets fades, a fixed gain and the preview range. On confirm,
 * each value that differs from its captured original produces an event with a voice or music name.
 * A confirmed edit then reselects the clip and either updates a keyframe or records a replace and
 * an undo entry.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsFx;
import helper.ClipEffectHelper;
import app.analytics.KeyframeController;
import app.editor.persist.ClipStore;
import app.keyframe.KeyFrameSource;
import volume.VolumeEditListener;

public final class VolumeChangeListener implements VolumeEditListener {

    public final MediaInfo mediaInfo;

    /**
     * Fade-in length before editing, in microseconds. On confirm it is compared with the current
     * value.
     */
    public final long oldFadeInUs;

    /**
     * Chooses between the voice and the music event name for every event sent here.
     */
    public final boolean isVoice;

    public final long oldFadeOutUs;

    /**
     * Volume before editing. It is compared with the current effective volume by exact float
     * equality.
     */
    public final float oldVolume;

    public final AudioEditController controller;

    public final MediaEditProject editor;

    public VolumeChangeListener(MediaInfo mediaInfo, long oldFadeInUs, boolean isVoice, long oldFadeOutUs, float oldVolume, AudioEditController audioEditController, MediaEditProject mediaEditProject) {
        this.controller = audioEditController;
        this.editor = mediaEditProject;
        this.mediaInfo = mediaInfo;
        this.oldFadeInUs = oldFadeInUs;
        this.isVoice = isVoice;
        this.oldFadeOutUs = oldFadeOutUs;
        this.oldVolume = oldVolume;
    }

    @Override // volume.VolumeEditListener
    public final void onDismiss() {
        AudioEditController controller = this.controller;
        MediaEditProject editor = this.editor;
        MediaInfo info = this.mediaInfo;
        DrawRectHandler2 drawRectHandler2 = controller.drawComponent;
        controller.clearDrawComponent(drawRectHandler2);
        // The clip is pushed to the project before it is reselected, so whatever VolumeInfo the
        // MediaInfo holds at dismissal is what the project keeps.
        editor.updateAudioClip(info);
        int noTrack = AudioTrackContainer.NO_TRACK;
        controller.audioTrackContainer.clickClipByMedia(info, true);
    }

    @Override // volume.VolumeEditListener
    public final void onVolumeConfirm(boolean confirmed) {
        MediaInfo info = this.mediaInfo;
        long fadeInDurationUs = info.getVolumeInfo().getFadeInDurationUs();
        boolean voice = this.isVoice;

        // The cast truncates toward zero. For example, 2,350,000 us becomes 2.35 s, times 10 gives
        // 23.5, cast to 23, which yields 2.3.
        if (this.oldFadeInUs != fadeInDurationUs) {
            // seconds rounded down to one decimal
            float fadeInDurationUs2 = ((int) ((info.getVolumeInfo().getFadeInDurationUs() / 1000000.0f) * 10)) / 10.0f;
            com.google.common.base.m_2.l0(voice ? "ve_8_2_voice_edit_volume_fadeIn" : "ve_4_4_music_edit_volume_fadeIn", new TimeEventParams(fadeInDurationUs2));
        }
        long fadeOutDurationUs2 = info.getVolumeInfo().getFadeOutDurationUs();
        if (this.oldFadeOutUs != fadeOutDurationUs2) {
            // Same truncation as the fade-in: 1,990,000 us gives 19.9, then 19, which yields 1.9
            // s.
            float fadeOutDurationUs3 = ((int) ((info.getVolumeInfo().getFadeOutDurationUs() / 1000000.0f) * 10)) / 10.0f;
            com.google.common.base.m_2.l0(voice ? "ve_8_2_voice_edit_volume_fadeOut" : "ve_4_4_music_edit_volume_fadeOut", new FirstTimeTimeEventLambda(fadeOutDurationUs3));
        }


        float effectiveVolume = info.getVolumeInfo().getEffectiveVolume();
        AudioEditController controller = this.controller;
        // Exact float comparison, so any difference at all counts as a change.
        if (this.oldVolume != effectiveVolume) {
            com.google.common.base.m_2.l0(voice ? "ve_8_2_voice_edit_volume_change" : "ve_4_4_music_edit_volume_change", new VolumeEventLambda(controller, info));
        }

        // When confirmed is false, only the events above fire. The clip is not reselected and no
        // keyframe or undo work happens.
        if (confirmed) {
            AudioTrackContainer audioTrackContainer = controller.audioTrackContainer;
            int noTrack = AudioTrackContainer.NO_TRACK;
            audioTrackContainer.clickClipByMedia(info, true);
            boolean isEmpty = info.getKeyframeList().isEmpty();
            // A clip with keyframes gets its keyframe updated or added from the volume source and
            // returns early. The replace record and the AudioVolumeChange undo entry are therefore
            // written only for clips without keyframes.
            if (!isEmpty) {
                KeyframeController keyframeController = (KeyframeController) controller.keyframeController.getValue();
                keyframeController.updateOrAddKeyframe(this.editor, info, KeyFrameSource.KEY_FRAME_FROM_VOLUME);
                com.google.common.base.m_2.l0("ve_3_26_keyframe_feature_use", EditEventLogger.VolumeType);
                return;
            }

            ClipStore.recordClipReplace(info);
            com.google.common.base.m_2.H0(UndoType.AudioVolumeChange, info);
        }
    }

    @Override // volume.VolumeEditListener
    public final void applyVolumeToAll(VolumeInfo volumeInfo) {
    }

    @Override // volume.VolumeEditListener
    public final void onVolumeMute() {
        com.google.common.base.m_2.j0(this.isVoice ? "ve_8_2_voice_edit_volume_mute" : "ve_4_4_music_volume_mute");
    }

    @Override // volume.VolumeEditListener
    public final void onVolumeChanged(VolumeInfo volume, boolean isMoved) {
        MediaInfo info = this.mediaInfo;
        // The new VolumeInfo is stored on the MediaInfo even when the project has no matching
        // audio clip.
        info.setVolumeInfo(volume);
        NvsAudioClip clip = this.editor.getAudioClip(info);
        if (clip != null) {
            AudioEditController controller = this.controller;
            // With keyframes, only the gain at the current play position is set. Fades stay
            // unchanged and the preview range is not updated.
            if (!info.getKeyframeList().isEmpty()) {
                NvsFx audioVolumeFx = clip.getAudioVolumeFx();
                if (audioVolumeFx != null) {
                    float effectiveVolume = volume.getEffectiveVolume();
                    // The play position is in milliseconds and the volume fx takes microseconds,
                    // so 1,500 ms becomes 1,500,000 us.
                    long positionUs = controller.getPlayPositionMs() * 1000;
                    audioVolumeFx.setFloatValAtTime("Left Gain", (double) effectiveVolume, positionUs);
                    audioVolumeFx.setFloatValAtTime("Right Gain", (double) effectiveVolume, positionUs);
                    return;
                }
                return;
            }
            // Negative fade durations are clamped to 0 before they reach the SDK clip.
            clip.setFadeInDuration(Math.max(volume.getFadeInDurationUs(), 0L));
            clip.setFadeOutDuration(Math.max(volume.getFadeOutDurationUs(), 0L));

            clip.setVolumeGain(volume.getEffectiveVolume(), volume.getEffectiveVolume());
            ClipEffectHelper.updatePreviewRange(controller.editorHost, info.getInPointUs(), info.getOutPointUs(), false, isMoved, 4);
        }
    }

    @Override // volume.VolumeEditListener
    public final void restore(VolumeInfo volumeInfo) {
        // Only the MediaInfo is restored here. onDismiss is the method in this listener that
        // pushes the MediaInfo to the project with updateAudioClip.
        this.mediaInfo.setVolumeInfo(volumeInfo);
    }

    @Override // volume.VolumeEditListener
    public final void onVolumeReset() {
        MediaInfo mediaInfo = this.mediaInfo;
        boolean hasKeyframes = !mediaInfo.getKeyframeList().isEmpty();
        AudioEditController controller = this.controller;
        // The reset only refreshes the preview and media state. Whether the clip has keyframes is
        // passed along so the preview update can take it into account.
        ClipEffectHelper.onUpdateEditPreview(controller.editorHost, false, hasKeyframes);

        controller.updateMediaState(mediaInfo, false);
        coil.fetch.d_2.B(false, controller.getEditModel());
    }
}
