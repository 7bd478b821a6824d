/*
 * Hides the caption controller's boards whenever true is observed. False does nothing, and a
 * non-Boolean value fails the cast.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import kotlin.jvm.internal.Lambda

class SubtitleControllerObserver(private val captionFragment: CaptionFragment) : Lambda<Any>(1), wg.Block1{
    override fun invoke(it: Any): Any {
        it as Boolean
        if(it){
            captionFragment.captionController.hideBoards()
        }
        return Unit
    }
}
