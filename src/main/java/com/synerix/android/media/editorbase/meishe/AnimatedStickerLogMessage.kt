/*
 * Builds the log line for adding a custom animated sticker, formatting its four values only when
 * invoked.
 */
package com.synerix.android.media.editorbase.meishe

class AnimatedStickerLogMessage(
    private val startTimeUs: Long,
    private val durationUs: Long,
    private val templateUuid: String,
    private val targetFilePath: String
): Function0<String>{
    override fun invoke() = "method->addCustomAnimatedSticker startTimeUs: $startTimeUs durationUs: $durationUs templateUuid: $templateUuid targetFilePath: $targetFilePath"

}
