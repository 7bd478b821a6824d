package com.synerix.android.media.editorbase.meishe

/** Logged when the engine refuses a custom animated sticker; the text is built when invoked. */
class StickerFailureLog(
    private val inPointUs: Long,
    private val durationUs: Long,
    private val stickerPath: String?,
    private val imagePath: String?
) : Function0<String> {
    override fun invoke() =
        "addCustomAnimatedSticker failed: [inPointUs = $inPointUs, durationUs = $durationUs, " +
            "stickerPath = $stickerPath, imagePath = $imagePath]"
}
