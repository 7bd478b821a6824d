/*
 * Each call builds a new CaptionAttrController that shares the controller's drawRectController and
 * passes true as its flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionAttrController

class CaptionControllerFactory(
    private val controller: CoverBottomDialogController
) : () -> Any {
    override fun invoke(): Any {
        return CaptionAttrController(controller.drawRectController, true)
    }
}
