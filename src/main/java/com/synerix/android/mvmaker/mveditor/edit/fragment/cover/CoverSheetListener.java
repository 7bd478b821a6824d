/*
 * Dialog callback that moves the editor's preview between the cover sheet and the main editor.
 * onConfirm adds the cover listener to the shared rect handler, attaches the pending project's
 * timeline to the live window, hides the watermark and enables the handler. onDismiss reverses
 * these steps, restores the project's own timeline, resets playback, and runs and then clears any
 * pending action. applyCover stores the chosen cover on the project and notifies the editor view
 * model.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.UpdateCoverImageState;
import com.synerix.android.mvmaker.mveditor.edit.controller.CallbackHandler;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper;

import effect.ClipEffectHelper;
import functions.Block0;

public final class CoverSheetListener implements DialogCallback {
    public final CoverBottomDialogController host;
    public final MediaEditProject project;
    public final boolean fromCancel;

    public CoverSheetListener(CoverBottomDialogController coverBottomDialog, MediaEditProject mediaEditProject, boolean z3) {
        this.host = coverBottomDialog;
        this.project = mediaEditProject;
        this.fromCancel = z3;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
    public final void onConfirm() {
        // The listener added here is removed again in onDismiss.
        this.host.drawRectController.addListener(this.host.coverListener);
        MediaEditProject mediaEditProject = StreamingProjectManager.pendingProject;
        if (mediaEditProject != null) {
            this.host.binding.liveWindow.attachTimeline(mediaEditProject.getTimeline());
        }
        ClipEffectHelper.refreshLiveWindow(this.host.binding, false, false);
        WatermarkHelper.setWatermarkVisible(this.project.getTimeline(), false, false);
        DrawRectHandler2 drawRectController = this.host.drawRectController;
        // Clears the handler's current target before enabling it.
        drawRectController.refreshForObject(null);
        drawRectController.setEnabled(true);
    }

    /**
     * Sets the project's cover; keep false also clears the stored draft cover. In both cases
     * UpdateCoverImageState(keep) is emitted through the editor view model.
     */
    public final void applyCover(CoverInfo coverInfo, boolean keep) {
        this.project.coverInfo = coverInfo;
        if (!keep) {
            DraftRepositoryFacade.instance.clearCover(this.project);
        }
        this.host.getViewModel().emitEvent(new UpdateCoverImageState(keep));
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
    public void onDismiss() {
        DrawRectHandler2 drawRectController = this.host.drawRectController;
        CallbackHandler coverListener = this.host.coverListener;
        drawRectController.getListeners().remove(coverListener);
        drawRectController.setEnabled(false);
        // The project is reactivated before its timeline goes back onto the live window.
        this.project.activate();
        this.host.binding.liveWindow.attachTimeline(this.project.getTimeline());
        StreamingContextController.instance.pause();
        this.host.getViewModel().playbackState.reset();
        ClipEffectHelper.refreshLiveWindow(this.host.binding, true, false);
        drawRectController.setMode(-1);
        WatermarkHelper.setWatermarkVisible(this.project.getTimeline(), true, false);
        // pendingAction runs at most once per dismiss and is cleared afterwards, so a later
        // dismiss does not repeat it.
        kotlin.jvm.functions.Function0<?> block0 = this.host.pendingAction;
        if (block0 != null) {
            block0.invoke();
        }
        this.host.pendingAction = null;
    }
}
