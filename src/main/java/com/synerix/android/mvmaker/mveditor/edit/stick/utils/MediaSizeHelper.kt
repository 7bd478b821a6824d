package com.synerix.android.mvmaker.mveditor.edit.stick.utils

/** A media file's shown size as (width, height); (-1, -1) when it can't be read. */
object MediaSizeHelper {
    fun getMediaSize(path: String?): Pair<Int, Int> {
        val size = NonAmplifyResDownloadHelper.getMediaSize(path)
        return Pair(size.first as Int, size.second as Int)
    }
}
