/*
 * Fills an event Bundle with the caption's outline width, cut to a whole number, under "size": 2.7
 * becomes "2".
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo

class CaptionSizeEventLambda2(
    private val curCaption: CaptionInfo
) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putString("size", "${curCaption.outlineWidth.toInt()}")
    }
}
