/*
 * Receives animation panel callbacks for one clip and acts through one of two controllers, chosen
 * by mode. Mode 0 treats the owner as a PipEffectViewController and works on picture-in-picture
 * clips. Any other mode treats it as a ClipEditController and refreshes the clip in its track
 * view. Confirming records the clip change, passes an undo type with the clip to m_2.H0, and
 * refreshes the track view. Cancelling only reselects the clip, and only in mode 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationCallback;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import app.editor.persist.ClipStore;

public final class PipAnimationListener implements AnimationCallback {
    public final BaseCaptionController owner;
    public final MediaInfo mediaInfo;
    /**
     * Chooses the branch in each callback. The casts require a PipEffectViewController owner for 0
     * and a ClipEditController owner otherwise, or a ClassCastException is thrown.
     */
    public final int mode;

    public PipAnimationListener(MediaInfo mediaInfo, BaseCaptionController owner, int mode) {
        this.mode = mode;
        this.mediaInfo = mediaInfo;
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        // Modes other than 0 do nothing on cancel.
        switch (mode) {
            case 0:
                PipTrackContainer.selectClip$default(((PipEffectViewController) owner).pipTrackContainer, mediaInfo, false, true, 6);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onApply(VideoAnimationInfo videoAnimationInfo, String type) {
        // Both branches only reject a null type; no animation is applied here.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(type, "type");
                break;
            default:
                Intrinsics.checkNotNullParameter(type, "type");
                break;
        }
    }

    @Override
    public final void onConfirm() {
        int mode = this.mode;
        BaseCaptionController owner = this.owner;
        MediaInfo mediaInfo = this.mediaInfo;
        switch (mode) {
            case 0:
                // In both modes the clip change is recorded before the undo type is passed on.
                ClipStore.recordClipAudioChange(mediaInfo);
                // Clips from the album are recorded as a PIP animation change, and all others as a
                // sticker animation change.
                if (mediaInfo.isPipFromAlbum()) {
                    m_2.H0(UndoType.PIPAnimationChange, mediaInfo);
                } else {
                    m_2.H0(UndoType.StickerAnimationChange, mediaInfo);
                }
                PipTrackContainer.selectClip$default(((PipEffectViewController) owner).pipTrackContainer, mediaInfo, false, true, 6);
                int refreshFlags = TrackView.refreshFlags;
                ((PipEffectViewController) owner).trackView.updatePipTrackClip(false);
                break;
            default:
                ClipStore.recordClipAudioChange(mediaInfo);
                m_2.H0(UndoType.VideoAnimationChange, mediaInfo);
                ((ClipEditController) owner).trackView.refreshClipInfo(mediaInfo);
                break;
        }
    }
}
