package com.synerix.android.mvmaker.mveditor.ui.video

internal suspend fun StockMediaViewModel.sendPopupFlag(value: Boolean) {
        // send suspends while the channel cannot take the value, so the caller may wait here.
        this.downloadChannel.send(value)
    }
