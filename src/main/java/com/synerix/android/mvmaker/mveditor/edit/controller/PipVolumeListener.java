/*
 * Handles the volume panel for one picture-in-picture clip, keeping its MediaInfo, the project's
 * audio state and the PipEffectViewController in step. Live changes write a new VolumeInfo into
 * the clip and the project, and restore puts the old one back. Dismissal rebuilds the clip's
 * volume effect from its keyframes. On confirm, event names are sent whenever the fade or volume
 * values differ from the baselines given at construction. A confirmed edit is then saved either
 * through the keyframe controller or as a plain volume undo step.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsAudioFx;
import com.meicam.sdk.NvsClip;

import coil.fetch.d_2;
import effect.ClipEffectHelper;
import app.keyframe.KeyFrameSource;
import app.editor.persist.ClipStore;
import volume.VolumeEditListener;

public final class PipVolumeListener implements VolumeEditListener {

    public final MediaInfo mediaInfo;
    public final com.synerix.android.media.editorbase.meishe.MediaEditProject editor;
    /**
     * startTimeUs, endTimeUs and originalVolume are the baselines that onVolumeConfirm compares
     * against the current fade-in duration, fade-out duration and effective volume.
     */
    public final long startTimeUs;
    public final long endTimeUs;
    public final float originalVolume;
    public final PipEffectViewController owner;

    public PipVolumeListener(MediaInfo mediaInfo, com.synerix.android.media.editorbase.meishe.MediaEditProject editor, long startTimeUs, long endTimeUs, float originalVolume, PipEffectViewController owner) {
        this.mediaInfo = mediaInfo;
        this.editor = editor;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.originalVolume = originalVolume;
        this.owner = owner;
    }

    @Override
    public final void onVolumeConfirm(boolean confirmed) {
        // 淡入淡出
        MediaInfo item = this.mediaInfo;
        long fadeIn = item.getVolumeInfo().getFadeInDurationUs();
        // These events are reported even when confirmed is false, since the checks run before the
        // confirmed test.
        if (this.startTimeUs != fadeIn) {
            // Microseconds become seconds truncated to one decimal. For example, 1,560,000 µs
            // gives 1.56 s; times 10 is 15.6; the int cast drops it to 15; and dividing by 10
            // gives 1.5.
            float duration = ((float) (((int) ((item.getVolumeInfo().getFadeInDurationUs() / 1000000.0f) * 10)))) / 10.0f;
            m_2.l0("ve_9_5_pip_volume_fadein_change", new TimeEventBundleFiller(duration));
        }
        long fadeOut = item.getVolumeInfo().getFadeOutDurationUs();
        if (this.endTimeUs != fadeOut) {
            float duration2 = ((float) (((int) ((item.getVolumeInfo().getFadeOutDurationUs() / 1000000.0f) * 10)))) / 10.0f;
            m_2.l0("ve_9_5_pip_volume_fadeout_change", new TimeEventBundleFiller(duration2));
        }
        float m = item.getVolumeInfo().getEffectiveVolume();
        if (this.originalVolume != m) {
            m_2.l0("ve_9_5_pip_volume_change", new VolumeOpacityEventLambda(item));
        }
        if (confirmed) {
            this.owner.pipTrackContainer.performClickOnClip(item, true, true, true);
            // A clip with keyframes is saved through the keyframe controller with the volume
            // source. A clip without them records a clip replace and a PIP volume undo type.
            if (!item.getKeyframeList().isEmpty()) {
                this.owner.getKeyframeController().applyKeyframes(this.editor, item, KeyFrameSource.KEY_FRAME_FROM_VOLUME);
                m_2.l0("ve_3_26_keyframe_feature_use", EventNames.VARIANT_3);
            } else {
                ClipStore.recordClipReplace(item);
                m_2.H0(UndoType.PIPVolumeChange, item);
            }
        }
    }

    @Override
    public final void onVolumeReset() {
        PipEffectViewController pipEffectViewController = this.owner;
        // Resetting turns the draw component off and refreshes the effect binding. The binding's
        // last flag says whether the clip has keyframes.
        pipEffectViewController.setDrawComponentEnabled(pipEffectViewController.drawComponent, false);
        MediaInfo item = this.mediaInfo;
        ClipEffectHelper.updateEffectBinding(pipEffectViewController.binding, false, !item.getKeyframeList().isEmpty());
        pipEffectViewController.refreshSelectedClip(item, false);
        d_2.B(false, pipEffectViewController.getEditState());
    }

    @Override
    public final void onVolumeChanged(VolumeInfo volumeInfo, boolean userTrigger) {
        Intrinsics.checkNotNullParameter(volumeInfo, "volume");
        PipEffectViewController pipEffectViewController = this.owner;
        MediaInfo item = this.mediaInfo;
        item.setVolumeInfo(volumeInfo);
        com.synerix.android.media.editorbase.meishe.MediaEditProject mediaEditProject = this.editor;
        mediaEditProject.updateVolume(item);
        // The effect range is refreshed only for clips without keyframes, spanning the clip's in
        // and out points and forwarding userTrigger.
        if (item.getKeyframeList().isEmpty()) {
            ClipEffectHelper.refreshEffectRange$default(pipEffectViewController.binding, item.getInPointUs(), item.getOutPointUs(), false, userTrigger, 20);
        }
    }

    @Override
    public final void onVolumeMute() {
        m_2.j0("ve_9_5_pip_volume_mute");
    }

    @Override
    public final void applyVolumeToAll(VolumeInfo volumeInfo) {
        // Only a null check; the volume is not spread to other clips here.
        Intrinsics.checkNotNullParameter(volumeInfo, "volume");
    }

    @Override
    public final void onDismiss() {
        PipEffectViewController pipEffectViewController = this.owner;
        pipEffectViewController.clearDrawComponent(pipEffectViewController.drawComponent);
        MediaInfo item = this.mediaInfo;
        com.synerix.android.media.editorbase.meishe.MediaEditProject mediaEditProject = this.editor;
        // If the engine clip or its volume effect cannot be found, the engine is left alone and
        // only the reselect below runs.
        NvsClip findClipForInfo = mediaEditProject.findClipForInfo(item);
        if (findClipForInfo != null) {
            NvsAudioFx audioVolumeFx = findClipForInfo.getAudioVolumeFx();
            if (audioVolumeFx != null) {
                // The effect is reset before keyframes are reapplied with offset 0. A muted clip
                // stays reset, with no keyframes applied.
                EffectMaskUtils.resetVolumeFx(audioVolumeFx);
                if (!item.getVolumeInfo().isMute()) {
                    for (KeyframeInfo keyframeInfo : item.getKeyframeList()) {
                        EffectMaskUtils.applyKeyframeVolume(audioVolumeFx, keyframeInfo, 0L);
                    }
                }
            }
        }
        // The clip is reselected whether or not the effect was rebuilt.
        pipEffectViewController.pipTrackContainer.performClickOnClip(item, true, true, true);
    }

    @Override
    public final void restore(VolumeInfo oldVolume) {
        Intrinsics.checkNotNullParameter(oldVolume, "oldVolume");
        m_2.l0("ve_9_5_pip_volume_cancel", EventNames.VARIANT_2);
        MediaInfo item = this.mediaInfo;
        // The old VolumeInfo is written back and pushed to the project the same way
        // onVolumeChanged pushes new values.
        item.setVolumeInfo(oldVolume);
        this.editor.updateVolume(item);
    }
}
