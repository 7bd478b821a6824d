/*
 * Reacts to crop-screen callbacks for one clip, branching on mode: 0 takes the main-video path and
 * every other value the picture-in-picture path. Most callbacks only pass a mode-specific event
 * name and parameter object to m_2.l0. When the crop area changes, onCropChanged rescales the
 * clip's mask around the stored pivot, records the change, refreshes the clip in the current
 * project and hands an undo type to m_2.H0. onDismiss casts host to the controller type that
 * matches mode and redraws that controller's clip frame, so host must agree with mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.graphics.PointF;

import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;

import kotlin.collections.ArraysKt;

import app.editor.persist.ClipStore;

public final class CropListener implements CropCallback {
    /**
     * Chooses the branch in every switch: 0 for the main video clip, any other value for the
     * picture-in-picture clip; it must match the runtime type of host, or the cast in onDismiss
     * fails.
     */
    public final int mode;
    public final MediaInfo mediaInfo;
    /**
     * pivotX and pivotY form the point around which MaskHelper.scaleMediaInfoMask scales the mask
     * when the crop area changes.
     */
    public final float pivotX;
    public final float pivotY;
    /**
     * Cast in onDismiss to LiveWindowViewController when mode is 0 and to PipEffectViewController
     * otherwise; any other type throws ClassCastException there.
     */
    public final BaseCaptionController host;

    public CropListener(MediaInfo mediaInfo, float pivotX, float pivotY, BaseCaptionController host, int mode) {
        this.mode = mode;
        this.mediaInfo = mediaInfo;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.host = host;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_tap", EventParamSetter.VIDEO_CROP_TAP);
                break;
            default:
                com.google.common.base.m_2.l0("ve_9_3_pip_crop_tap", EventParamSetter.PIP_CROP_TAP);
                break;
        }
    }

    @Override
    public void onPositionChanged(int percent) {
    }

    @Override
    public void onCropChanged(boolean hasAreaChanged, boolean hasRotateChanged, float rotateAngle, boolean hasRatioChanged, String ratioOption) {
        switch (mode) {
            case 0: {
                MediaInfo mediaInfo = this.mediaInfo;
                // Only an area change alters the clip; the rotate and ratio flags below only
                // produce events.
                if (hasAreaChanged) {
                    com.google.common.base.m_2.l0("ve_3_2_video_crop_area_change", EventParamSetter.VIDEO_CROP_AREA_CHANGE);
                    // Index 2 of the crop values gives the horizontal scale, falling back to 1.0
                    // when the array is null or has fewer than three entries, since getOrNull
                    // returns null instead of throwing; for example, crop values {0, 0.5, 0.8}
                    // give scaleX 0.8 and scaleY 0.5.
                    float scaleX = 1.0f;
                    float[] scaleXSource = mediaInfo.getTransform2DInfo().getCropValues();
                    if (scaleXSource != null) {
                        Float f = ArraysKt.getOrNull(scaleXSource, 2);
                        if (f != null) {
                            scaleX = f.floatValue();
                        }
                    }
                    // Index 1 gives the vertical scale with the same 1.0 fallback, so a missing
                    // crop array leaves the mask at a 1 by 1 scale.
                    float scaleY = 1.0f;
                    float[] scaleYSource = mediaInfo.getTransform2DInfo().getCropValues();
                    if (scaleYSource != null) {
                        Float f = ArraysKt.getOrNull(scaleYSource, 1);
                        if (f != null) {
                            scaleY = f.floatValue();
                        }
                    }
                    // The mask is rescaled before the change is recorded and the clip refreshed,
                    // so the refresh sees the rescaled mask.
                    MaskHelper.scaleMediaInfoMask(new PointF(pivotX, pivotY), new PointF(scaleX, scaleY), mediaInfo);
                    ClipStore.recordClipVisualChange(mediaInfo);
                    // Without a current project the method returns early, skipping the refresh and
                    // undo entry and also the rotate and ratio events, even when those flags are
                    // set.
                    MediaEditProject project = StreamingProjectManager.currentProject;
                    if (project != null) {
                        MediaEditProject.refreshClip(project, mediaInfo);
                        ClipStore.recordClipSpeedChange(mediaInfo);
                        // The undo entry is made only after the project has refreshed the clip.
                        com.google.common.base.m_2.H0(UndoType.VideoCropChange, mediaInfo);
                    } else {
                        return;
                    }
                }
                // Rotate and ratio events are independent of each other and of the area change;
                // one call can fire all three.
                if (hasRotateChanged) {
                    com.google.common.base.m_2.l0("ve_3_2_video_crop_rotate_change",
                            new CropRotateCallbackImpl(rotateAngle));
                }
                if (hasRatioChanged) {
                    com.google.common.base.m_2.l0("ve_3_2_video_crop_ratio_change",
                            new CropRatioCallbackImpl(ratioOption));
                }
                break;
            }
            // Same steps as mode 0 with the pip event names; only the choice of undo type differs.
            default: {
                MediaInfo mediaInfo = this.mediaInfo;
                if (hasAreaChanged) {
                    com.google.common.base.m_2.l0("ve_9_3_pip_crop_area_change", EventParamSetter.PIP_CROP_AREA_CHANGE);
                    float scaleX = 1.0f;
                    float[] scaleXSource = mediaInfo.getTransform2DInfo().getCropValues();
                    if (scaleXSource != null) {
                        Float f = ArraysKt.getOrNull(scaleXSource, 2);
                        if (f != null) {
                            scaleX = f.floatValue();
                        }
                    }
                    float scaleY = 1.0f;
                    float[] scaleYSource = mediaInfo.getTransform2DInfo().getCropValues();
                    if (scaleYSource != null) {
                        Float f = ArraysKt.getOrNull(scaleYSource, 1);
                        if (f != null) {
                            scaleY = f.floatValue();
                        }
                    }
                    MaskHelper.scaleMediaInfoMask(new PointF(pivotX, pivotY), new PointF(scaleX, scaleY), mediaInfo);
                    ClipStore.recordClipVisualChange(mediaInfo);
                    MediaEditProject project = StreamingProjectManager.currentProject;
                    if (project != null) {
                        MediaEditProject.refreshClip(project, mediaInfo);
                        ClipStore.recordClipSpeedChange(mediaInfo);
                        // Clips added from the album are recorded as PIPCropChange, every other
                        // pip clip as StickerCropChange.
                        if (mediaInfo.isPipFromAlbum()) {
                            com.google.common.base.m_2.H0(UndoType.PIPCropChange, mediaInfo);
                        } else {
                            com.google.common.base.m_2.H0(UndoType.StickerCropChange, mediaInfo);
                        }
                    } else {
                        return;
                    }
                }
                if (hasRotateChanged) {
                    com.google.common.base.m_2.l0("ve_9_3_pip_crop_rotate_change",
                            new PipCropRotateCallbackImpl(rotateAngle));
                }
                if (hasRatioChanged) {
                    com.google.common.base.m_2.l0("ve_9_3_pip_crop_ratio_change",
                            new PipCropRatioCallbackImpl(ratioOption));
                }
                break;
            }
        }
    }

    @Override
    public void onRatioSelected(RatioInfo ratioInfo) {
    }

    @Override
    public void onCancel() {
        switch (mode) {
            case 0:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_cancel", EventParamSetter.VIDEO_CROP_CANCEL);
                break;
            default:
                com.google.common.base.m_2.l0("ve_9_3_pip_crop_cancel", EventParamSetter.PIP_CROP_CANCEL);
                break;
        }
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onDismiss() {
        // On dismissal the controller's current clip frame, if there is one, is laid out again and
        // then handed to drawComponent.updateFrame to be redrawn.
        switch (mode) {
            case 0: {
                LiveWindowViewController controller = (LiveWindowViewController) host;
                VideoClipFrame videoClipFrame;
                videoClipFrame = controller.drawComponent.getVideoFrameHandler().videoFrame;
                if (videoClipFrame != null) {
                    videoClipFrame.updateLayout();
                    controller.drawComponent.updateFrame(videoClipFrame);
                }
                // Cleared whether or not a frame exists, so the controller no longer holds a crop
                // module after dismissal.
                controller.cropModule = null;
                break;
            }
            default: {
                PipEffectViewController controller = (PipEffectViewController) this.host;
                VideoClipFrame videoClipFrame;
                videoClipFrame = controller.drawComponent.getPipHandler().pipClip;
                if (videoClipFrame != null) {
                    videoClipFrame.updateLayout();
                    controller.drawComponent.updateFrame(videoClipFrame);
                }
                // The pip path also updates the clip in the pip track container, and leaves no
                // crop module reference to clear.
                PipTrackContainer.updateClip(controller.pipTrackContainer, mediaInfo, false, false, 8);
                break;
            }
        }
    }

    @Override
    public CropPreviewTimeline getPreviewTimeline() {
        // Always null, so callers get no preview timeline from this callback.
        return null;
    }

    @Override
    public void onFlip(boolean flipHorizontal) {
        // The flip direction travels in the callback object passed with the event name, not in the
        // name itself.
        switch (mode) {
            case 0:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_mirror",
                        new CropMirrorCallbackImpl(flipHorizontal));
                break;
            default:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_mirror",
                        new PipCropMirrorCallbackImpl(flipHorizontal));
                break;
        }
    }

    @Override
    public void onReset() {
        switch (mode) {
            case 0:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_resize", EventParamSetter.VIDEO_CROP_RESIZE);
                break;
            default:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_resize", EventParamSetter.PIP_CROP_RESIZE);
                break;
        }
    }

    @Override
    public void onRotate(int degrees) {
        switch (mode) {
            case 0:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_rotate", EventParamSetter.VIDEO_CROP_ROTATE);
                break;
            default:
                com.google.common.base.m_2.l0("ve_3_2_video_crop_rotate", EventParamSetter.PIP_CROP_ROTATE);
                break;
        }
    }
}
