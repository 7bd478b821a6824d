/*
 * Puts the palette ID of the caption's outline color under "ID" in the event Bundle, converting
 * the outline color to an int and matching it against the palette entries.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.graphics.Color
import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette
import functions.Block1
import core.UnitValue

class CaptionColorEventLambda(private val curCaption: CaptionInfo) : Block1 {
    override fun invoke(event: Any): Any {
        val param = event as Bundle
        // Without an outline, TRANSPARENT_COLOR is matched instead, so the palette lookup always
        // runs.
        val colorInt = if (curCaption.drawOutline) {
            TextStyleUtils.toColorInt(curCaption.outlineColor, "")
        } else {
            TextStyleUtils.TRANSPARENT_COLOR
        }
        // first palette entry with the same color value, transparent when none matches
        val id = ColorPalette.colors.firstOrNull { colorInt == Color.parseColor(it) } ?: "#00000000"
        param.putString("ID", id)
        return UnitValue.INSTANCE
    }
}
