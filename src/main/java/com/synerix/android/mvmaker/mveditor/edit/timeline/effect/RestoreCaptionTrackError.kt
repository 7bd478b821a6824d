/*
 * Builds a restoreCaptionTracks error message from the caption's typeLabel and its in and out
 * points, evaluated only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo

class RestoreCaptionTrackError(private val caption: BaseCaptionInfo, private val inPointUs: Long, private val outPointUs: Long) : () -> String {
    override fun invoke(): String {
        return "restoreCaptionTracks() error , caption text = " + caption.typeLabel + ",inPoint = " + inPointUs + ", outPoint = " + outPointUs
    }
}
