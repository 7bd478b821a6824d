package com.synerix.android.media.editorbase.meishe

/** Playback of the edit preview: pause keeps the position, stop also ends the timeline sync. */
object PlaybackController {
    @JvmStatic
    fun pause() = StreamingContextController.pause()

    @JvmStatic
    fun stop() = StreamingContextController.stop()
}
