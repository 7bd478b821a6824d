package com.synerix.android.mvmaker.mveditor

import com.synerix.android.media.editorbase.base.MediaInfo

class ProExtractAudioRemovalFilter(
    private val isRewardProExtract: Boolean,
    private val removed: () -> Unit
) : (MediaInfo) -> Boolean {
    override fun invoke(info: MediaInfo): Boolean {
        // Matches only extractable pro audio, and never when isRewardProExtract is set. Each match
        // calls removed.
        return if (info.audioInfo.isExtract()
            && info.audioInfo.isVipResource
            && !isRewardProExtract
        ) {
            removed()
            true
        } else {
            false
        }
    }
}
