/*
 * Emits event on the view model's eventFlow, suspending while the emit does.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerEvent

suspend fun emitPlayerEvent(viewModel: MusicViewModel, event: PlayerEvent) {
    viewModel.eventFlow.emit(event)
}
