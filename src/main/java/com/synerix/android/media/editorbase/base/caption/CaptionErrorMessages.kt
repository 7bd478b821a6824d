package com.synerix.android.media.editorbase.base.caption

/**
 * The messages CaptionInfo logs when it is handed an fx that is not a timeline caption; each
 * constant is the lazy message that CommonUtils.logError reads.
 */
enum class CaptionErrorMessages(private val text: String) : () -> Any? {
    EXTRACT_TEXT_ERROR_ALT("method->extractInfo caption is not a NvsTimelineCaption"),
    EXTRACT_TEXT_ERROR("method->extractInfo caption has wrong type"),
    UPDATE_FX_ERROR("method->configureCaption fx is not a NvsTimelineCaption"),
    EXTRACT_TEXT_ERROR_THIRD("method->onFxBound fx is not a NvsTimelineCaption");

    override fun invoke(): Any? = text
}
