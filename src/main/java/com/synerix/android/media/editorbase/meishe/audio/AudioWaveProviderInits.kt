package com.synerix.android.media.editorbase.meishe.audio

import app.storage.CompressUiState
import session.AudioSession

/**
 * The initializers AudioSupport makes its lazy holders from (and the load-failure log text), by
 * the names its Java code reads: each gives the value of the lazy of the same name in
 * AudioWaveProvider.kt, so there is one wave cache and one info folder.
 */
object AudioWaveProvider {
    @JvmField
    val infoCache: () -> CompressUiState = {
        com.synerix.android.media.editorbase.meishe.audio.infoCache
    }

    @JvmField
    val waveCache: () -> AudioSession = {
        com.synerix.android.media.editorbase.meishe.audio.waveCache
    }

    @JvmField
    val thirtyTwoDp: () -> Float = {
        com.synerix.android.media.editorbase.meishe.audio.thirtyTwoDp
    }

    @JvmField
    val loadFailureMessage: () -> String =
        com.synerix.android.media.editorbase.meishe.audio.loadFailureMessage
}
