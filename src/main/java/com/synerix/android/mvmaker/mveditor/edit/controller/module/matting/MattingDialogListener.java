/*
 * Relays MattingImageDialog's callbacks back to a MattingController for one media item. On
 * confirm, the draw component is hidden before confirmAction runs. On dismiss, the component is
 * shown again, the draw handler's current video frame, when present, is set to this media and
 * reselected, and then dismissAction runs. A mask made by the dialog is applied through succeed.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.matting;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import kotlin.jvm.internal.Intrinsics;

import functions.Block0;
import app.util2.AppHelper;

public final class MattingDialogListener implements DialogCallback {
    public final Block0 confirmAction;
    public final MattingController controller;
    public final Block0 dismissAction;
    public final MediaInfo mediaInfo;

    public MattingDialogListener(
        MattingController controller,
        MediaInfo mediaInfo,
        Block0 dismissAction,
        Block0 confirmAction
    ) {
        this.controller = controller;
        this.mediaInfo = mediaInfo;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
    }

    @Override
    public final void onConfirm() {
        // Hidden before the caller's action runs, so that action starts with the draw component
        // gone.
        BaseCaptionModule.hideDrawComponent(controller, controller.drawRectController);
        this.confirmAction.invoke();
    }

    @Override
    public final void onDismiss() {
        this.controller.showDrawComponent(this.controller.drawRectController);
        DrawRectHandler2 drawRectHandler = this.controller.drawRectController;
        MediaInfo currentMedia = this.mediaInfo;
        // Throws if the controller's handler is null, before the frame is touched.
        Intrinsics.checkNotNullParameter(drawRectHandler, "drawRectController");
        VideoClipFrame videoClipFrame = drawRectHandler.videoClip;
        // With no video frame selected, only the draw component is restored before dismissAction
        // runs.
        if (videoClipFrame != null) {
            videoClipFrame.setMedia(currentMedia);
            drawRectHandler.selectVideoFrame(videoClipFrame);
        }
        this.dismissAction.invoke();
    }

    /**
     * The dialog made the mask bitmap at [maskPath]: it goes on the clip as its matting, as when a
     * saved mask is found (MattingController.showImageMattingDialog).
     */
    public final void succeed(String maskPath, MediaInfo mediaInfo) {
        MattingController.applyImageMatting(mediaInfo, maskPath);
        AppHelper.updateMattingItems(this.controller.binding, true);
    }
}
