package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import functions.Block1

/**
 * The album's "compression finished" callback in the Block1 form VideoOptimizeTask keeps: hands
 * the task's video list on to the Kotlin callback.
 */
class CompressDoneBlock(private val onDone: (List<MediaInfo>) -> Any?) : Block1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(videos: Any?): Any? {
        onDone(videos as List<MediaInfo>)
        return Unit
    }
}
