/*
 * Puts the caption's outline opacity, formatted as a range label, under "opacity" in the event
 * Bundle; when no outline is drawn, -1 goes to the label helper instead.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import functions.Block1
import core.UnitValue

class CaptionOpacityEventLambda(private val curCaption: CaptionInfo) : Block1 {
    override fun invoke(event: Any): Any {
        (event as Bundle).putString("opacity", SubtitleColorUtils.getRangeLabel(if (curCaption.drawOutline) {
            TextStyleUtils.getOpacityPercent(curCaption.outlineColor)
        } else {
            -1
        }))
        return UnitValue.INSTANCE
    }
}
