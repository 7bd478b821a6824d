package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import androidx.lifecycle.p0_2
import app.template.CaptionCompound

/** Reads one category's online caption compounds (CaptionCompoundLoader) as effect wrappers. */
object VfxDetailLoader {

    /** Runs the query on the calling thread; an empty list when there is none or it fails. */
    suspend fun loadDetailList(type: String): List<VideoFxWrapper> {
        val holder = ResultHolder()
        CaptionCompoundLoader(type, holder)()
        return holder.result.map { VideoFxWrapper(it) }
    }

    /** Keeps the list the loader hands on, at once (not posted to the main thread). */
    private class ResultHolder : p0_2<List<CaptionCompound>>() {
        var result: List<CaptionCompound> = emptyList()

        override fun i(value: List<CaptionCompound>?) {
            result = value ?: emptyList()
        }
    }
}
