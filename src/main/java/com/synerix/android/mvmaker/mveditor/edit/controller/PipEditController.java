/*
 * Handles the confirm and dismiss callbacks of a dialog opened for one Pip clip, working through
 * the fragment's drawComponent and pip track. On confirm it applies the draw state with false,
 * refreshes the effect buttons with a flag that says whether the clip has keyframes, then calls
 * d_2.B with false and the edit view model. On dismiss it resets the edit state and clicks the
 * same clip on the pip track.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import coil.fetch.d_2;
import preview.ClipEffectHelper;

public final class PipEditController implements DialogCallback {
    public final MediaInfo mediaInfo;
    public final MediaEditProject editor;
    public final PipEffectViewController fragment;

    public PipEditController(MediaInfo mediaInfo, MediaEditProject editor, PipEffectViewController fragment) {
        this.mediaInfo = mediaInfo;
        this.editor = editor;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.applyDrawState(fragment.drawComponent, false);
        // The keyframe list is read at confirm time, so the buttons follow the clip's current
        // keyframes; an empty list passes false.
        boolean hasKeyframes = !mediaInfo.getKeyframeList().isEmpty();
        ClipEffectHelper.refreshEffectButtons(fragment.binding, false, hasKeyframes);
        d_2.B(false, fragment.getEditViewModel());
    }

    @Override
    public void onDismiss() {
        fragment.resetEditState(fragment.drawComponent);
        // Passes mediaInfo with false, true and 6 to PipTrackContainer.performClick, so the clip
        // the dialog worked on is the one clicked on the pip track.
        PipTrackContainer.performClick(fragment.pipTrackContainer, mediaInfo, false, true, 6);
    }
}
