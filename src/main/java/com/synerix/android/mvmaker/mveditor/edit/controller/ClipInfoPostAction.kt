/*
 * Invoking it hands the controller's edit view model a SelectVideoClipState built from the
 * MediaInfo captured at construction, so every call posts that same clip.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState

internal class ClipInfoPostAction(
    private val clipEditController: ClipEditController,
    private val curClipInfo: MediaInfo
) : () -> Unit {
    override fun invoke() {
        clipEditController.editViewModel().updateState(
            SelectVideoClipState(
                curClipInfo
            )
        )
    }
}
