/*
 * Produces the same restoreCaptionTracks error text as its sibling, using the caption's typeLabel
 * plus inPointUs and outPointUs, only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo

class RestoreCaptionTrackErrorCopy(private val caption: BaseCaptionInfo, private val inPointUs: Long, private val outPointUs: Long) : () -> String {
    override fun invoke(): String {
        return "restoreCaptionTracks() error , caption text = " + caption.typeLabel + ",inPoint = " + inPointUs + ", outPoint = " + outPointUs
    }
}
