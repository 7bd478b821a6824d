/*
 * Predicate over MediaInfo picked by mode: mode 0 accepts every item, and any other mode accepts
 * only items with a negative width or height, such as (-1, -1).
 */
package com.synerix.android.mvmaker.mveditor.data

import com.synerix.android.media.editorbase.base.MediaInfo

class MediaInfoFilter(val mode: Int) : (MediaInfo) -> Boolean {

    companion object {
        private const val MODE_ACCEPT_ALL = 0

        val ACCEPT_ALL = MediaInfoFilter(MODE_ACCEPT_ALL)

        private const val MODE_INVALID_RESOLUTION = 1

        val INVALID_RESOLUTION = MediaInfoFilter(MODE_INVALID_RESOLUTION)
    }

    fun accept(mediaInfo: MediaInfo): Boolean {
        return when (mode) {
            MODE_ACCEPT_ALL ->
                true
            else ->
                mediaInfo.resolution.first.toInt() < 0
                        || mediaInfo.resolution.second.toInt() < 0
        }
    }

    /**
     * Lets an instance be passed wherever a (MediaInfo) -> Boolean is expected.
     */
    override fun invoke(mediaInfo: MediaInfo): Boolean = accept(mediaInfo)
}
