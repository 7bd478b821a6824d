/*
 * Builds a log message from a caption's text and an in-point, assembling the string only when
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import com.synerix.android.media.editorbase.base.caption.CaptionInfo

class CaptionRestoreErrorLog(
    private val caption: CaptionInfo,
) : () -> Any {
    private var inPointUs = 0L
    override fun invoke(): Any {
        return "restoreCaptionTracks() error , caption text = " + caption.text + ",inPoint = " + inPointUs
    }
}
