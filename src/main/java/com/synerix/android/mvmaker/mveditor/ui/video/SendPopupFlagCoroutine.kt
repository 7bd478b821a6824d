package com.synerix.android.mvmaker.mveditor.ui.video

internal suspend fun StockMediaViewModel.sendPopupFlag(value: Boolean) {
        // send suspends while the channel cannot take the value, so the caller may wait here.
        this.downloadChannel.send(value)
    }

/**
 * The same after a short pause, so the category popup flag arrives once the new list is on
 * screen.
 */
internal suspend fun StockMediaViewModel.sendPopupFlagInDelay(value: Boolean) {
    kotlinx.coroutines.delay(300L)
    sendPopupFlag(value)
}
