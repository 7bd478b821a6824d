/*
 * Puts the current caption's shadow feather, as a range label, into a Bundle under "duration", or
 * "-1" when shadow is off.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import kotlin.jvm.internal.Lambda

class SubtitleDurationParams(private val curCaption :CaptionInfo): Lambda<Any>(1), wg.Block1{
    override fun invoke(it : Any): Any {
        it as Bundle
        val duration = if(curCaption.drawShadow){
            // Feather is scaled by ten and truncated, so 0.35 becomes 3 before labelling.
            SubtitleColorUtils.getRangeLabel( (curCaption.shadowFeather * 10).toInt())
        }else{
            "-1"
        }
        it.putString("duration",duration)
        return Unit
    }
}
