/*
 * Stores a label for the caption's background radius under "size" in the event Bundle, scaling the
 * radius by ten and truncating, so 1.25 becomes 12.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import functions.Block1
import core.UnitValue

class CaptionSizeEventLambda(private val curCaption: CaptionInfo) : Block1 {
    override fun invoke(event: Any): Any {
        (event as Bundle).putString("size", SubtitleColorUtils.getRangeLabel((curCaption.backgroundRadius * 10f).toInt()))
        return UnitValue.INSTANCE
    }
}
