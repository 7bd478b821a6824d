package com.synerix.android.mvmaker.mveditor.edit.fragment.gif

/**
 * The GIF range last chosen, as the GIF sheet reads and writes it: the shared GIF export settings
 * (we.KeyboardUtils.gifConfig; null until a GIF export is set up).
 */
object GifRangeStore {
    @JvmStatic
    val gifRange: GifConfig?
        get() = we.KeyboardUtils.gifConfig
}
