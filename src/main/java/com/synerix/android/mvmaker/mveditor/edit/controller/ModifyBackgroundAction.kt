package com.synerix.android.mvmaker.mveditor.edit.controller

/**
 * What the background dialog runs when the selected clip is no longer in the project's list: the
 * project is recovered instead of opening the dialog (as the filter panel does).
 */
class ModifyBackgroundAction(private val controller: ClipEditController) : () -> Unit {
    override fun invoke() {
        controller.recoverProject("modify_video_background")
    }
}
