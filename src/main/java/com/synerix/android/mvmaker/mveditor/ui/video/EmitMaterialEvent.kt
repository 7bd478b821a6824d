/*
 * Passes a material event into the album view model's eventChannel from a coroutine.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

internal suspend fun AlbumViewModel.emitMaterialEvent(event: MaterialEvent) {
    eventChannel.send(event)
}
