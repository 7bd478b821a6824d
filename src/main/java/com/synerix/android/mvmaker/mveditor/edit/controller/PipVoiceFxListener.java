/*
 * Listener for the voice effect panel, bound to one pip clip and its project. Selecting or
 * confirming an effect writes the VoiceFxInfo into the shared MediaInfo and pushes it with
 * updateClip. Selecting also sets the preview range to that clip. A reported change records the
 * trim, adds a PIPVoiceFxChange undo entry and refreshes the pip track. Dismissing clears the draw
 * component and reselects the clip, and onConfirm restores draw and media state.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import helper.ClipEffectHelper;
import app.editor.persist.ClipStore;

public final class PipVoiceFxListener implements VoiceFxListener {

    /**
     * The clip under edit. onVoiceFxSelected and onVoiceFxConfirm change this same instance in
     * place rather than a copy.
     */
    public final MediaInfo mediaInfo;
    /**
     * Receives updateClip after each change to the clip's voice effect.
     */
    public final MediaEditProject composition;

    public final PipEffectViewController controller;

    public PipVoiceFxListener(MediaInfo mediaInfo, MediaEditProject editor, PipEffectViewController pipEffectViewController) {
        this.mediaInfo = mediaInfo;
        this.composition = editor;
        this.controller = pipEffectViewController;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener
    public final void onDismiss() {
        PipEffectViewController pipEffectViewController = this.controller;
        DrawRectHandler2 drawRectHandler2 = pipEffectViewController.drawComponent;
        pipEffectViewController.clearDrawComponent(drawRectHandler2);
        // Clearing first and then clicking leaves the clip selected on the pip track once the
        // panel closes.
        PipTrackContainer.clickClip(pipEffectViewController.pipTrackContainer, this.mediaInfo, false, true, 6);
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener
    public final void onVoiceFxConfirm(VoiceFxInfo voiceFxInfo) {
        MediaInfo mediaInfo = this.mediaInfo;
        // Applies the value again even when onVoiceFxSelected already did, so the project holds
        // the final choice.
        mediaInfo.setVoiceFxInfo(voiceFxInfo);
        this.composition.updateClip(mediaInfo);
        com.google.common.base.m_2.j0("ve_9_12_pip_voicefx_cancel");
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener
    public final void onVoiceFxChanged(boolean changed) {
        // Nothing is recorded when the panel reports no change, so closing with no change adds no
        // undo entry.
        if (!changed) {
            return;
        }
        MediaInfo mediaInfo = this.mediaInfo;
        // The trim record and the undo entry are made before the pip track refresh below.
        ClipStore.recordClipTrim(mediaInfo);
        com.google.common.base.m_2.H0(UndoType.PIPVoiceFxChange, mediaInfo);
        com.google.common.base.m_2.l0("ve_9_12_pip_voicefx_confirm", new VoiceFxEventLambda(mediaInfo));
        TrackView trackView = this.controller.trackView;
        int defaultMode = TrackView.DEFAULT_MODE;
        // The boolean that updatePipTrackClip returns is not used here.
        trackView.updatePipTrackClip(false);
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener
    public final void onConfirm() {
        PipEffectViewController pipEffectViewController = this.controller;
        pipEffectViewController.applyDrawState(pipEffectViewController.drawComponent, false);
        pipEffectViewController.updateMediaState(this.mediaInfo, true);
        coil.fetch.d_2.B(false, pipEffectViewController.getEditModel());
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener
    public final void onVoiceFxPreview(VoiceFxInfo voiceFxInfo) {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener
    public final void onVoiceFxSelected(VoiceFxInfo voiceFxInfo) {
        MediaInfo mediaInfo = this.mediaInfo;
        mediaInfo.setVoiceFxInfo(voiceFxInfo);
        this.composition.updateClip(mediaInfo);
        // The preview range runs from the clip's in point to its out point, both in microseconds,
        // and is set after the project already holds the new effect.
        ClipEffectHelper.updatePreviewRange(this.controller.editorHost, mediaInfo.getInPointUs(), mediaInfo.getOutPointUs(), true, true, 16);
        com.google.common.base.m_2.j0("ve_9_12_pip_voicefx_change");
    }
}
