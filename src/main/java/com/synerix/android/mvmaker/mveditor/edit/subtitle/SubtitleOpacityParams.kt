/*
 * Writes the current caption's shadow opacity percent under "opacity" in a Bundle, after
 * converting it with SubtitleColorUtils.getRangeLabel.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import kotlin.jvm.internal.Lambda

class SubtitleOpacityParams(private val curCaption : CaptionInfo): Lambda<Any>(1), wg.Block1{
    override fun invoke(it : Any): Any {
        it as Bundle
        // When shadow is off, -1 is still passed through getRangeLabel, unlike the duration block,
        // which writes "-1" directly.
        val opacity = if(curCaption.drawShadow){
            TextStyleUtils.getOpacityPercent(curCaption.shadowColor)
        }else{
            -1
        }
        it.putString("opacity", SubtitleColorUtils.getRangeLabel(opacity))
        return Unit
    }
}
