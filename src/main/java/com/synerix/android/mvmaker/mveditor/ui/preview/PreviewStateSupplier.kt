/*
 * Maps an integer kind to a value. Kinds 2 and 3 give the start and stop playback events. Kinds 4,
 * 5 and 6 give the loading, ready and ended media UI states. Kind 0, kind 1 and every other kind
 * give log messages.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.mvmaker.base.viewmodel.UiState

/**
 * 按 kind 返回日志文案、事件或预览状态
 */
class PreviewStateSupplier(val kind: Int) : functions.Block0 {

    /**
     * Kind 4 gives loading and 5 gives ready; every other kind, 6 included, gives ended.
     */
    fun createViewModel(): UiState {
        return when (kind) {
            4 -> MediaUiState(LoadingMediaState.INSTANCE)
            5 -> MediaUiState(ReadyMediaState.INSTANCE)
            else -> MediaUiState(EndedMediaState.INSTANCE)
        }
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> "failed to resumePlayback in playPeriod!!"
            1 -> "durationMs is 0"
            2 -> StartPlaybackEvent.INSTANCE
            3 -> StopPlaybackEvent.INSTANCE
            4, 5, 6 -> createViewModel()
            else -> "failed to resumePlayback!!"
        }
    }

    /**
     * No shared instance here uses kind 2 or 3.
     */
    companion object {
        val DEFAULT_KIND = PreviewStateSupplier(0)

        val DURATION_KIND = PreviewStateSupplier(1)

        @JvmField val PLAYER_KIND = PreviewStateSupplier(4)

        @JvmField val TRIM_KIND = PreviewStateSupplier(5)

        @JvmField val MAIN_KIND = PreviewStateSupplier(6)

        @JvmField val OTHER_KIND = PreviewStateSupplier(7)
    }
}
