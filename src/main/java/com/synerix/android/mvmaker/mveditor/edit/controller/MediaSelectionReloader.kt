/*
 * When invoked, reloads the captured MediaInfo through the VideoEffectController, always passing
 * false as the second argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo

class MediaSelectionReloader(
    val controller: VideoEffectController,
    val selectedMediaInfo: MediaInfo
) : () -> Unit {
    override fun invoke() {
        controller.reloadMedia(selectedMediaInfo, false)
    }
}
