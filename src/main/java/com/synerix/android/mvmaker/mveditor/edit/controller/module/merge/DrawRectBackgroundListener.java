/*
 * Connects the background editing panel to the merge module's draw-rect canvas for one MediaInfo
 * at a given index of a MediaEditProject. Background edits are stored on that MediaInfo and then
 * pushed to the project through updateClip. A ratio change re-binds the video frame and resets the
 * scale mode of the current project's clips. Dismiss hands control back to the MergeController by
 * restoring its draw rect, while confirm switches the draw rect to mode 3 and runs the onFinish
 * block. applyMode resets the selected frame's background transform to its stored, fit-height or
 * fit-width form.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.merge;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundCallbacks;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundValueFactory;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;
import effects.ClipEffectHelper;
import event.EditEvent;
import functions.Block0;
import text.StringFormatter;

public final class DrawRectBackgroundListener implements BackgroundCallbacks {
    public final MergeController controller;
    /**
     * Position of mediaInfo within project; it is passed to updateClip after each background
     * change.
     */
    public final int index;
    public final MediaInfo mediaInfo;
    public final MediaEditProject project;
    /**
     * Run only from onConfirm, after the draw rect is put into mode 3 and before the edit event is
     * posted.
     */
    public final Block0 onFinish;

    public DrawRectBackgroundListener(MergeController mergeController, MediaInfo mediaInfo, MediaEditProject mediaEditProject, int i, Block0 block0) {
        this.mediaInfo = mediaInfo;
        this.project = mediaEditProject;
        this.index = i;
        this.onFinish = block0;
        this.controller = mergeController;
    }

    @Override
    public void onBackgroundUpdated(BackgroundInfo backgroundInfo, boolean z) {
        Intrinsics.checkNotNullParameter(backgroundInfo, "backgroundInfo");
        // Flags the view model's export result as true before the clip is changed; onDismiss sets
        // the same flag.
        this.controller.getViewModel().exportResult.i(Boolean.TRUE);
        this.mediaInfo.setBackgroundInfo(backgroundInfo);
        // The background is set on mediaInfo before updateClip(index), so the project update for
        // that index sees the new value.
        this.project.updateClip(this.index);
    }

    @Override
    public void onRatioChanged(RatioInfo ratioInfo) {
        Intrinsics.checkNotNullParameter(ratioInfo, "newRatioInfo");
        com.bumptech.glide.d_2.D(this.controller.getViewModel(), this.controller.drawRectController, ratioInfo, true);
        // If the controller has a video clip frame, it is re-bound to this media and selected
        // again so the canvas follows the new ratio.
        VideoClipFrame videoClipFrame = (VideoClipFrame) this.controller.drawRectController.videoClip;
        if (videoClipFrame != null) {
            videoClipFrame.setMedia(this.mediaInfo);
            this.controller.drawRectController.selectObject(videoClipFrame);
        }
        // The scale reset works on the global current project, not on the project field; with no
        // current project the method stops after re-selecting the frame.
        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
        if (mediaEditProject == null) {
            return;
        }
        int i = 0;
        // The counter i only feeds the index-overflow check; each non-placeholder clip has its
        // background scale mode reset, and placeholders are left untouched.
        for (Object obj : mediaEditProject.mediaInfos) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ClipInfo clipInfo = (MediaInfo) obj;
            if (!clipInfo.getPlaceholder()) {
                clipInfo.getBackgroundInfo().resetScaleMode();
            }
            i = i2;
        }
    }

    @Override
    public void onDismiss() {
        // Detaches the merge module from the video frame handler before restoring the controller's
        // draw rect, then clears the exporting flag that onConfirm set.
        this.controller.drawRectController.getVideoFrameHandler().mergeModule = null;
        this.controller.restoreDrawRect(this.controller.drawRectController);
        this.controller.getViewModel().exportResult.i(Boolean.TRUE);
        this.controller.getViewModel().isExporting = false;
        Intrinsics.checkNotNullParameter(this.controller.drawRectController, "drawRectController");
        // Re-binds and selects the frame as onRatioChanged does, so the canvas shows this media
        // after the panel closes.
        VideoClipFrame videoClipFrame = (VideoClipFrame) this.controller.drawRectController.videoClip;
        if (videoClipFrame != null) {
            videoClipFrame.setMedia(this.mediaInfo);
            this.controller.drawRectController.selectObject(videoClipFrame);
        }
    }

    @Override
    public void onConfirm() {
        // Marks exporting before the rest of the confirm steps; onDismiss is where the flag is
        // cleared again.
        this.controller.getViewModel().isExporting = true;
        ClipEffectHelper.updateState(this.controller.host, false, false);
        // Switches the draw rect to mode 3 before onFinish runs, so the finish block already sees
        // the new mode.
        this.controller.drawRectController.setMode(3);
        this.onFinish.invoke();
        // Posts an EditEvent with code 5 to the view model's UI events only after onFinish has
        // returned.
        EditEvent editEvent = new EditEvent(5);
        this.controller.getViewModel().uiEvent.i(editEvent);
    }

    /**
     * Mode 0 re-applies the frame's stored background, 1 fits to height, 2 fits to width, and any
     * other value throws IllegalArgumentException. Each accepted mode ends with notifyRefresh and
     * invalidateFrame, even when no frame or media was found. Example: applyMode(1) on a frame
     * whose getFitHeightRatio returns 1.5 sets translation 0,0, scale 1.5 on both axes and
     * rotation 0, then rebuilds the matrix and reports the change.
     */
    public void applyMode(int i) {
        // When the handler has no current frame, the controller's video clip is bound and selected
        // first; if the handler's frame is still null afterward, the branches below only refresh.
        if (this.controller.drawRectController.getVideoFrameHandler().videoFrame == null) {
            VideoClipFrame videoClipFrame = (VideoClipFrame) this.controller.drawRectController.videoClip;
            if (videoClipFrame != null) {
                videoClipFrame.setMedia(this.mediaInfo);
                this.controller.drawRectController.selectObject(videoClipFrame);
            }
        }
        if (i == 0) {
            VideoClipFrame videoClipFrame2 = (VideoClipFrame) this.controller.drawRectController.getVideoFrameHandler().videoFrame;
            if (videoClipFrame2 != null) {
                ClipInfo clipInfo = videoClipFrame2.media;
                // Without media the error is logged and the matrix is left unchanged; the refresh
                // below still runs.
                if (clipInfo == null) {
                    CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.ORIGINAL_ERROR);
                } else {
                    // Mode 0 keeps the stored values and only rebuilds the matrix and notifies the
                    // frame's editor.
                    BackgroundInfo backgroundInfo0 = clipInfo.getBackgroundInfo();
                    videoClipFrame2.updateMatrix(backgroundInfo0);
                    videoClipFrame2.editor.onBackgroundUpdated(backgroundInfo0, true);
                }
            }
            this.controller.drawRectController.notifyRefresh();
            this.controller.drawRectController.getVideoFrameHandler().invalidateFrame();
        } else if (i == 1) {
            VideoClipFrame videoClipFrame3 = (VideoClipFrame) this.controller.drawRectController.getVideoFrameHandler().videoFrame;
            if (videoClipFrame3 != null) {
                MediaInfo mediaInfo = videoClipFrame3.media;
                String str = "VideoClipFrame";
                if (mediaInfo == null) {
                    CommonUtils.logError(str, BackgroundValueFactory.BOUNDS_ERROR);
                } else {
                    // Both axes take the same fit-height ratio so the aspect is kept, and
                    // translation and rotation go back to zero.
                    float fitHeightRatio = videoClipFrame3.getFitHeightRatio(mediaInfo);
                    BackgroundInfo backgroundInfo = mediaInfo.getBackgroundInfo();
                    backgroundInfo.setTransX(0.0f);
                    backgroundInfo.setTransY(0.0f);
                    backgroundInfo.setScaleX(fitHeightRatio);
                    backgroundInfo.setScaleY(fitHeightRatio);
                    backgroundInfo.setRotation(0.0f);
                    videoClipFrame3.updateMatrix(backgroundInfo);
                    videoClipFrame3.editor.onBackgroundUpdated(backgroundInfo, true);
                }
            }
            this.controller.drawRectController.notifyRefresh();
            this.controller.drawRectController.getVideoFrameHandler().invalidateFrame();
        } else if (i != 2) {
            String str2 = "can't support such mode: ";
            throw new IllegalArgumentException(StringFormatter.concat(str2, i));
        } else {
            VideoClipFrame videoClipFrame4 = (VideoClipFrame) this.controller.drawRectController.getVideoFrameHandler().videoFrame;
            if (videoClipFrame4 != null) {
                MediaInfo mediaInfo2 = videoClipFrame4.media;
                String str3 = "VideoClipFrame";
                if (mediaInfo2 == null) {
                    CommonUtils.logError(str3, BackgroundValueFactory.RESET_ERROR);
                } else {
                    // Same reset as mode 1, but scaled by the fit-width ratio instead.
                    float fitWidthRatio = videoClipFrame4.getFitWidthRatio(mediaInfo2);
                    BackgroundInfo backgroundInfo2 = mediaInfo2.getBackgroundInfo();
                    backgroundInfo2.setTransX(0.0f);
                    backgroundInfo2.setTransY(0.0f);
                    backgroundInfo2.setScaleX(fitWidthRatio);
                    backgroundInfo2.setScaleY(fitWidthRatio);
                    backgroundInfo2.setRotation(0.0f);
                    videoClipFrame4.updateMatrix(backgroundInfo2);
                    videoClipFrame4.editor.onBackgroundUpdated(backgroundInfo2, true);
                }
            }
            this.controller.drawRectController.notifyRefresh();
            this.controller.drawRectController.getVideoFrameHandler().invalidateFrame();
        }
    }
}
