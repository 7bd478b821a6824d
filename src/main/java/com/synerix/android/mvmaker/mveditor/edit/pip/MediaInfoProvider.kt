/*
 * Supplies a value chosen by type. Types 0 and 1 give fixed message strings, type 2 gives a new
 * MediaInfo with mediaType 9, and any other type gives one with mediaType 8.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import com.synerix.android.media.editorbase.base.MediaInfo

class MediaInfoProvider(val type: Int) : () -> Any {

    companion object {
        val defaultInfoType = MediaInfoProvider(0)
        val pendingTrackType = MediaInfoProvider(1)
        val videoInfoType = MediaInfoProvider(2)
        val audioInfoType = MediaInfoProvider(3)
    }

    override fun invoke(): Any {
        // Each call builds a fresh MediaInfo for types other than 0 and 1. Lazy holders keep the
        // first one they get.
        return when (type) {
            0 -> "mediaInfo has been added"
            1 -> "pendingTrack is -1"
            2 -> MediaInfo().apply {
                mediaType = 9
            }
            else -> MediaInfo().apply {
                mediaType = 8
            }
        }
    }
}
