package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem

/** Restore-track task: once the tracks are restored, opens the sticker panel (a home-screen sticker entry). */
internal class ShowStickerMenuAction(val manager: EditViewControllerManager2) : () -> Unit {
    override fun invoke() {
        // Only while resumed, so a paused or stopped screen is left unchanged.
        if (manager.activity6.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            manager.editViewModel.selectItem(EditMenuItem.Sticker)
        }
    }
}
