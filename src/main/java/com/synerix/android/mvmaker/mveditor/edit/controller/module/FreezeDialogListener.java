package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

/**
 * Connects the freeze dialog to FreezeController: confirming hides the drawRectController, and
 * dismissing shows it again and then calls updateFreezeMenuState(true).
 */
public final class FreezeDialogListener implements DialogCallback {
    public final FreezeController freezeController;

    public FreezeDialogListener(FreezeController freezeController) {
        this.freezeController = freezeController;
    }

    @Override
    public void onConfirm() {
        BaseCaptionModule.hideDrawComponent(
                freezeController,
                freezeController.drawRectController);
    }

    @Override
    public void onDismiss() {
        freezeController.showDrawComponent(
                freezeController.drawRectController);
        freezeController.updateFreezeMenuState(true);
    }
}
