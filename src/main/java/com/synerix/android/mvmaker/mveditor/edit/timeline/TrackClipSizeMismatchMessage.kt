/*
 * Builds a message that compares the ranked list size with the track view's clipInfos size, both
 * read at call time; sizes 3 and 4 give "inconsistent video clip size, ranked size: 3, original
 * size: 4".
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.synerix.android.media.editorbase.base.MediaInfo

class TrackClipSizeMismatchMessage(
    private val rankedList: ArrayList<MediaInfo>,
    private val trackView: TrackView
) : () -> String {
    override fun invoke(): String = buildString {
        append("inconsistent video clip size, ranked size: ")
        append(rankedList.size)
        append(", original size: ")
        append(trackView.clipInfos.size)
    }
}
