/*
 * Re-syncs the object being transformed with the playhead, choosing the target by the transform
 * state's track type. Type 0 moves a caption's current keyframe time to the play position, types 1
 * and 4 refresh the picture-in-picture clip, type 2 refreshes the main video frame, and any other
 * type does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.transform;

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsCompoundCaption;
import com.meicam.sdk.NvsFx;

public final class TransformKeyframeUpdater {
    public final TransformController host;

    public TransformKeyframeUpdater(TransformController transformController) {
        this.host = transformController;
    }

    /** applyKeyframe under the name the transform panel's callbacks call. */
    public final void update() {
        applyKeyframe();
    }

    public final void applyKeyframe() {
        // Track types 1 and 4 fall through the nested checks to the shared pip branch below; 3 and
        // any other value return without work.
        int i = this.host.transformState.trackType;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    VideoClipFrame videoClipFrame = (VideoClipFrame) this.host.drawRectController.getVideoFrameHandler().videoFrame;
                    if (videoClipFrame != null) {
                        videoClipFrame.updateLayout();
                        this.host.drawRectController.refreshForObject(videoClipFrame);
                    }
                    return;
                } else if (i != 4) {
                    return;
                }
            }
            VideoClipFrame videoClipFrame2 = (VideoClipFrame) this.host.drawRectController.getPipHandler().pipClip;
            if (videoClipFrame2 != null) {
                videoClipFrame2.updateLayout();
                this.host.drawRectController.refreshForObject(videoClipFrame2);
            }
        } else {
            // Captions need a current project, and clipInfo must be a BaseCaptionInfo; anything
            // else is skipped silently.
            MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
            if (mediaEditProject != null) {
                BaseCaptionInfo baseCaptionInfo = null;
                Object obj = this.host.transformState.clipInfo;
                if (obj instanceof BaseCaptionInfo) {
                    baseCaptionInfo = (BaseCaptionInfo) obj;
                }
                if (baseCaptionInfo != null) {
                    NvsFx captionFx = mediaEditProject.getCaptionFx(baseCaptionInfo);
                    // Keyframe time is relative to the caption's in point: play position 5000 ms
                    // with in point 2000 ms gives 3000 ms, multiplied by 1000 to 3,000,000
                    // microseconds.
                    long playPositionMs = mediaEditProject.getPlayPositionMs() - this.host.transformState.inPointMs;
                    // Plain and compound captions are separate SDK types, each refreshed by its
                    // own handler; other fx types get no update.
                    if (captionFx instanceof NvsCaption) {
                        ((NvsCaption) captionFx).setCurrentKeyFrameTime(playPositionMs * 1000);
                        this.host.drawRectController.getCaptionHandler().updateCaption();
                    } else if (captionFx instanceof NvsCompoundCaption) {
                        ((NvsCompoundCaption) captionFx).setCurrentKeyFrameTime(playPositionMs * 1000);
                        this.host.drawRectController.getCompoundCaptionHandler().updateCaption();
                    }
                }
            }
        }
    }
}
