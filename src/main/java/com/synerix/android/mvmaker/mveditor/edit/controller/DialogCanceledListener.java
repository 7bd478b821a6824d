package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;

import app.databinding.VideoEditBinding;

/**
 * The auto caption panel's dialog callback (EditEventCollector, AutoText). While the panel is
 * shown the bottom menu is hidden and the draw rect is taken from the preview; when it closes both
 * are handed back, as BaseCaptionController's applyDrawState / resetEditState do for a controller.
 */
public final class DialogCanceledListener implements DialogCallback {
    public final VideoEditBinding binding;
    public final DrawRectHandler2 drawComponent;

    public DialogCanceledListener(VideoEditBinding binding, DrawRectHandler2 drawComponent) {
        this.binding = binding;
        this.drawComponent = drawComponent;
    }

    @Override
    public void onConfirm() {
        helper.ClipEffectHelper.refreshBindingState(binding, false, false);
        drawComponent.setMode(-2);
    }

    @Override
    public void onDismiss() {
        StreamingContextController.stopSync();
        EditViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            viewModel.playbackState.reset();
        }
        helper.ClipEffectHelper.refreshBindingState(binding, true, false);
        drawComponent.setMode(-1);
    }
}
