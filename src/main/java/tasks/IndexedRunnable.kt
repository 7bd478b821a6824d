package tasks

/**
 * The PiP step posted after a sticker clip was added or replaced (DelayedMediaInfoRefresh, kind 19):
 * the same kind-chosen runnable as PipMediaRunnable, whose other kinds (here 19) clear the draw
 * rect and select the clip on the PiP track.
 */
typealias IndexedRunnable = com.synerix.android.mvmaker.mveditor.edit.controller.PipMediaRunnable
