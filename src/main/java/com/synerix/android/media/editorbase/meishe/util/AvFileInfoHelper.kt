package com.synerix.android.media.editorbase.meishe.util

import com.meicam.sdk.NvsAVFileInfo
import com.meicam.sdk.NvsStreamingContext

/** Reads a media file's stream information through the streaming context. */
object AvFileInfoHelper {
    /** The file's information; throws when the engine can't read the file (with its reason). */
    @JvmStatic
    fun getAVFileInfo(context: NvsStreamingContext, path: String, flags: Int): NvsAVFileInfo {
        val reason = StringBuilder()
        return context.getAVFileInfoWithError(path, flags, reason)
            ?: throw IllegalStateException("can't read $path: $reason")
    }
}
