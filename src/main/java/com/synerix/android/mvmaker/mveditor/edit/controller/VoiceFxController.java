/*
 * Connects a voice fx panel for one audio clip to the current project and the audio track. A
 * selection or a confirm stores the VoiceFxInfo on the clip and, when
 * StreamingProjectManager.currentProject is set, has that project apply the fx. A selection also
 * calls seekToRange over the clip's in and out points. When the panel reports a change, the clip
 * is clicked again on the audio track, an event whose name isVoice picks goes to m_2.l0, and
 * ClipStore and m_2.H0 record an AudioVoiceFxChange.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import app.editor.persist.ClipStore;
import coil.fetch.d_2;
import com.google.common.base.m_2;
import preview.ClipEffectHelper;

public final class VoiceFxController implements VoiceFxListener {
    public final MediaInfo mediaInfo;
    public final AudioEditController fragment;
    /**
     * Picks the event names: the ve_8_3_voice strings when true, the ve_4_7_music strings when
     * false.
     */
    public final boolean isVoice;

    public VoiceFxController(MediaInfo mediaInfo, AudioEditController fragment, boolean isVoice) {
        this.mediaInfo = mediaInfo;
        this.fragment = fragment;
        this.isVoice = isVoice;
    }

    @Override
    public void onVoiceFxPreview(VoiceFxInfo info) {
    }

    @Override
    public void onVoiceFxSelected(VoiceFxInfo voiceFxInfo) {
        mediaInfo.setVoiceFxInfo(voiceFxInfo);
        MediaEditProject project = StreamingProjectManager.currentProject;
        // currentProject is a static field that can be null; in that case the info is only stored
        // on mediaInfo and nothing is applied.
        if (project != null) {
            project.applyVoiceFx(mediaInfo);
        }
        ClipEffectHelper.seekToRange(
            fragment.binding,
            mediaInfo.getInPointUs(),
            mediaInfo.getOutPointUs(),
            true,
            true,
            false
        );
    }

    @Override
    public void onVoiceFxChanged(boolean changed) {
        // A false flag does nothing, so no event, ClipStore record or undo entry is produced.
        if (changed) {
            fragment.audioTrackContainer.clickClipByMedia(mediaInfo, true);
            m_2.l0(
                isVoice
                    ? "ve_8_3_voice_voicefx_confirm"
                    : "ve_4_7_music_voicefx_confirm",
                new VoiceFxEventLambda2(mediaInfo)
            );
            ClipStore.recordClipTrim(mediaInfo);
            m_2.H0(UndoType.AudioVoiceFxChange, mediaInfo);
        }
    }

    @Override
    public void onVoiceFxConfirm(VoiceFxInfo voiceFxInfo) {
        // The fx is stored and applied as in onVoiceFxSelected, but no seek follows, and the event
        // sent uses the voicefx_cancel names with an AudioEntranceEventLambda over the clip.
        mediaInfo.setVoiceFxInfo(voiceFxInfo);
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null) {
            project.applyVoiceFx(mediaInfo);
        }
        m_2.l0(
            isVoice
                ? "ve_8_3_voice_voicefx_cancel"
                : "ve_4_7_music_voicefx_cancel",
            new AudioEntranceEventLambda(mediaInfo)
        );
    }

    @Override
    public void onConfirm() {
        // Both flags are false, so, unlike the Pip and volume controllers, the keyframe list is
        // not consulted.
        ClipEffectHelper.refreshEffectButtons(fragment.binding, false, false);
        d_2.B(false, fragment.getEditViewModel());
    }

    @Override
    public void onDismiss() {
        fragment.resetEditState(fragment.drawComponent);
        // After the edit state reset, this clip is clicked again on the audio track with true, the
        // same call made when a change is reported.
        fragment.audioTrackContainer.clickClipByMedia(mediaInfo, true);
    }
}
