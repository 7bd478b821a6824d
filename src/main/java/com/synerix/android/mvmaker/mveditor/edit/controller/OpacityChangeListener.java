/*
 * Handles the opacity panel for one clip: picture-in-picture clips when mode is 0 and main-track
 * video clips otherwise, with host cast to PipEffectViewController or ClipEditController to match.
 * Slider moves set the clip's blending opacity and re-apply it at once, and cancelling writes back
 * the starting value. The tracking call records the final change either as a keyframe or as stored
 * clip data with an undo type. Confirming and dismissing restore the controller's draw state and
 * selection, and a separate call sets one opacity on every clip of the track and records them all.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import coil.fetch.d_2;
import effects.ClipEffectHelper;
import app.keyframe.KeyFrameSource;
import edit.opacity.OpacityCallback;
import app.editor.persist.ClipStore;

public final class OpacityChangeListener implements OpacityCallback {

    public final int mode;
    public final MediaInfo mediaInfo;
    public final MediaEditProject editor;
    /**
     * When true, the change is saved as a keyframe at the playhead instead of going to the clip
     * store with an undo type.
     */
    public final boolean keyFrame;
    public final BaseCaptionController host;

    public OpacityChangeListener(MediaInfo mediaInfo, MediaEditProject editor, boolean keyFrame, BaseCaptionController baseCaptionController, int mode) {
        this.mode = mode;
        this.mediaInfo = mediaInfo;
        this.editor = editor;
        this.keyFrame = keyFrame;
        this.host = baseCaptionController;
    }

    /**
     * 记录不透明度修改（关键帧或撤销）并上报事件
     */
    @Override
    public final void setTrackingEnabled(boolean trackStatus) {
        // Nothing happens when trackStatus is false. Otherwise, the tracking string and an object
        // holding the clip go to m_2.l0 whether the change went to a keyframe or to the store.
        int mode = this.mode;
        boolean keyFrame = this.keyFrame;
        MediaEditProject editor = this.editor;
        BaseCaptionController host = this.host;
        MediaInfo mediaInfo = this.mediaInfo;
        switch (mode) {
            case 0:
                if (trackStatus) {
                    if (keyFrame) {
                        ((PipEffectViewController) host).getKeyframeController().updateKeyframe(editor, mediaInfo, KeyFrameSource.KEY_FRAME_FROM_BG);
                    } else {
                        ClipStore.recordPipClips(CollectionsKt.listOf(mediaInfo));
                        m_2.H0(UndoType.PIPOpacityChange, mediaInfo);
                    }
                    m_2.l0("ve_9_15_pip_opacity_change", new OpacityEventLogger2(mediaInfo));
                    return;
                }
                return;
            default:
                if (trackStatus) {
                    if (keyFrame) {
                        ((ClipEditController) host).getKeyframeController().updateKeyframe(editor, mediaInfo, KeyFrameSource.KEY_FRAME_FROM_BG);
                    } else {
                        ClipStore.recordVideoClips(CollectionsKt.listOf(mediaInfo));
                        m_2.H0(UndoType.VideoOpacityChange, mediaInfo);
                    }
                    m_2.l0("ve_3_18_video_opacity_change", new BlendingOpacityEventLambda(mediaInfo));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onConfirm() {
        int mode = this.mode;
        boolean keyFrame = this.keyFrame;
        BaseCaptionController host = this.host;
        switch (mode) {
            case 0:
                PipEffectViewController pipEffectViewController = (PipEffectViewController) host;
                // Draw state is applied with false, and the panel is updated with keyFrame, before
                // d_2.B is called.
                pipEffectViewController.applyDrawState(pipEffectViewController.drawComponent, false);
                ClipEffectHelper.updatePanelState(pipEffectViewController.binding, false, keyFrame);
                d_2.B(false, pipEffectViewController.getEditModel());
                break;
            default:
                ClipEditController videoEffectController = (ClipEditController) host;
                videoEffectController.applyDrawState(videoEffectController.drawComponent, false);
                ClipEffectHelper.updatePanelState(videoEffectController.binding, false, keyFrame);
                // Only the main-track branch refreshes the edited clip, so its preview matches the
                // opacity it now holds.
                videoEffectController.refreshVideoClip(this.mediaInfo, false);
                d_2.B(false, videoEffectController.getEditModel());
                break;
        }
    }

    /**
     * 点击取消
     *
     * @param originOpacity 最初的不透明度
     */
    @Override
    public final void onOpacityConfirmed(float originOpacity) {
        int mode = this.mode;
        MediaEditProject editor = this.editor;
        MediaInfo mediaInfo = this.mediaInfo;
        switch (mode) {
            case 0:
                // Writing originOpacity back and re-applying blending undoes every live value set
                // by onOpacityChanged; nothing is stored or recorded here.
                mediaInfo.getBlendingInfo().setOpacity(originOpacity);
                editor.applyPipBlending(mediaInfo);
                m_2.j0("ve_9_15_pip_opacity_cancel");
                return;
            default:
                mediaInfo.getBlendingInfo().setOpacity(originOpacity);
                editor.applyVideoBlending(mediaInfo);
                m_2.j0("ve_3_18_video_opacity_cancel");
        }
    }

    /**
     * 透明度发生变化时
     */
    @Override
    public final void onOpacityChanged(float opacity) {
        int mode = this.mode;
        MediaEditProject editor = this.editor;
        MediaInfo mediaInfo = this.mediaInfo;
        switch (mode) {
            case 0:
                // Only the in-memory blending value and its render change here; recording waits
                // for setTrackingEnabled.
                mediaInfo.getBlendingInfo().setOpacity(opacity);
                editor.applyPipBlending(mediaInfo);
                return;
            default:
                mediaInfo.getBlendingInfo().setOpacity(opacity);
                editor.applyVideoBlending(mediaInfo);
        }
    }

    /**
     * 弹窗消失或者cancel时
     */
    @Override
    public final void onDismiss() {
        MediaInfo mediaInfo = this.mediaInfo;
        int mode = this.mode;
        BaseCaptionController baseCaptionController = this.host;
        switch (mode) {
            case 0:
                PipEffectViewController pipEffectViewController = (PipEffectViewController) baseCaptionController;
                // Draw state is restored before the clip is reselected, so the track shows the
                // clip as selected again after the panel closes.
                pipEffectViewController.restoreDrawState(pipEffectViewController.drawComponent);
                PipTrackContainer.selectClip(pipEffectViewController.pipTrackContainer, mediaInfo, false, true, 6);
                return;
            default:
                ClipEditController videoEffectController = (ClipEditController) baseCaptionController;
                videoEffectController.restoreDrawState(videoEffectController.drawComponent);
                videoEffectController.getEditModel().updateState(new SelectVideoClipState(mediaInfo));
        }
    }

    /**
     * 将不透明度应用到全部片段并记录撤销
     */
    @Override
    public final void onOpacityPreview(float opacity) {
        int mode = this.mode;
        MediaEditProject editor = this.editor;
        switch (mode) {
            case 0:
                // Every clip on the track receives the same opacity, including the one this
                // listener was made for. An empty track applies nothing but is still recorded.
                for (MediaInfo next : (ArrayList<MediaInfo>) editor.pipClips) {
                    next.getBlendingInfo().setOpacity(opacity);
                    editor.applyPipBlending(next);
                }
                ClipStore.recordPipClips(editor.pipClips);
                m_2.G0(UndoType.PIPOpacityChange);
                return;
            default:
                for (MediaInfo next2 : (ArrayList<MediaInfo>) editor.videoClips) {
                    next2.getBlendingInfo().setOpacity(opacity);
                    editor.applyVideoBlending(next2);
                }
                // The whole track list is stored at once, after all its clips have been updated,
                // and a single undo type is passed to m_2.G0.
                ClipStore.recordVideoClips(editor.videoClips);
                m_2.G0(UndoType.VideoOpacityChange);
        }
    }
}
