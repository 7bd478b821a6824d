/*
 * Maps a fixed index to a caption-editing log message and builds the text only when invoke runs.
 * The companion holds one instance per message, and any index without a matching case yields the
 * wrong-type text.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

class SubtitleLogMessage(private val index: Int) : () -> Any {

    /**
     * Each case compares against a companion instance's index, so indices 0 to 3 get their own
     * text, while 4 and anything else fall to else.
     */
    private val message: String
        get() =
            when (index) {
                replaceOldCompoundError.index -> "method->onFxPreview fail to replaceOldCompound"
                commonToCompoundError.index -> "method->onFxPreview fail to transformCommon2Compound"
                compoundToCommonError.index -> "method->onFxPreview fail to transformCompound2Common"
                captionHiddenWarning.index -> "method->updateParams caption fragment is not visible"
                else -> "method-> updateParams wrong type"
            }

    override fun invoke(): String {
        return message
    }

    companion object {
        val replaceOldCompoundError = SubtitleLogMessage(0)
        val commonToCompoundError = SubtitleLogMessage(1)
        val compoundToCommonError = SubtitleLogMessage(2)
        /**
         * Exposed to Java as a static field; the other instances are reached through Companion
         * getters.
         */
        @JvmField val captionHiddenWarning = SubtitleLogMessage(3)
        val wrongTypeWarning = SubtitleLogMessage(4)
    }
}
