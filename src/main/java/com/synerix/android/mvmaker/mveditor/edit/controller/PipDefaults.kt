package com.synerix.android.mvmaker.mveditor.edit.controller

/** Fixed values of the pip controller: sticker spread offsets and its log lines. */
object PipDefaults {
    /**
     * Initializer of the five offsets (fractions of the visible preview) a new sticker is moved by,
     * chosen by how many stickers already cover the spot: centre first, then the four diagonals.
     */
    @JvmField
    val positionRatios: () -> List<Pair<Float, Float>> = {
        listOf(0f to 0f, 0.2f to 0.2f, -0.2f to 0.2f, 0.2f to -0.2f, -0.2f to -0.2f)
    }

    @JvmField
    val notVideoMessage: () -> Any? = { "method->extractAudio the selected pip clip is not a video" }

    @JvmField
    val trackFullMessage: () -> Any? = { "method->extractAudio no free audio track over the pip clip" }
}
