/*
 * When invoked, sends a SelectVideoClipState for the media info fixed at construction to the
 * controller's edit view model.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState
import wg.Block0

class ShowMediaInfoAction(
    private val controller: ClipEditController,
    private val selectedMediaInfo: MediaInfo,
) : Block0 {

    override fun invoke() {
        controller.editViewModel().sendAction(SelectVideoClipState(selectedMediaInfo))
    }
}
