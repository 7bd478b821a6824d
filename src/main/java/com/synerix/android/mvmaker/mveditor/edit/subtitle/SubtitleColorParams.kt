/*
 * Writes into a Bundle, under "ID", the palette entry that matches the current caption's shadow
 * color, or a fixed fallback string when no entry matches.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.graphics.Color
import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette
import kotlin.jvm.internal.Lambda

class SubtitleColorParams(private val curCaption : CaptionInfo) : Lambda<Any>(1), wg.Block1 {
    override fun invoke(it: Any) : Any{
        it as Bundle
        // When shadow is off, the transparent color constant is matched instead of the stored
        // shadow color.
        val curColor = if(curCaption.drawShadow){
            TextStyleUtils.toColorInt(curCaption.shadowColor, "")
        }else{
            TextStyleUtils.TRANSPARENT_COLOR
        }
        for(color in ColorPalette.colors){
            // Colors are compared as parsed ints, so the first palette string with an equal value
            // wins and is written as it is.
            if(curColor == Color.parseColor(color)){
                it.putString("ID",color)
                return Unit
            }
        }
        it.putString("ID", "#00000000")
        return Unit
    }
}
