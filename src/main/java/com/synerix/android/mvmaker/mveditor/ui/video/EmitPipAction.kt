/*
 * Emits a PipAction into the album view model's mutableSelection from a coroutine.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.pip.PipAction

internal suspend fun AlbumViewModel.emitPipAction(event: PipAction) {
    mutableSelection.emit(event)
}
