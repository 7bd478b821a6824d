/*
 * Records into a Bundle only the caption style properties whose change flag is set. Each value is
 * read from the current caption when the block is invoked, not when it is constructed.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import kotlin.jvm.internal.Lambda

class SubtitleStyleParams(
    private val changeAlignment : Boolean,
    private val curCaption : CaptionInfo,
    private val changeBold : Boolean,
    private val changeItalic : Boolean,
    private val changeUnderline : Boolean,
    private val changeSize : Boolean
): Lambda<Any>(1), wg.Block1{
    override fun invoke(it: Any): Any {
        it as Bundle
        if(changeAlignment){
            val curAlign  = curCaption.textAlignment
            // Alignment codes map 0 to left, 1 to center and 2 to right, and any other code is
            // written as an empty string.
            it.putString(
                "align",
                when(curAlign){
                    0-> "left"
                    2-> "right"
                    1-> "center"
                    else-> ""
                }
            )
        }
        // If only changeBold is true, the Bundle ends up holding just isBold.
        if(changeBold){
            it.putBoolean("isBold",curCaption.isBold)
        }
        if(changeItalic){
            it.putBoolean("isItalic", curCaption.isItalic)
        }
        if(changeUnderline){
            it.putBoolean("isUnderline", curCaption.isUnderline)
        }
        if(changeSize){
            // Font size is stored as its string form, not as a number.
            it.putString("size", curCaption.fontSize.toString())
        }
        return Unit
    }
}
