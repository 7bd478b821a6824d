/*
 * Builds a new CaptionAttrController on every call from the controller's drawComponent with false,
 * and returns it typed only as Any.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionAttrController

class CaptionPanelCreator(private val controller: CaptionEffectViewController) :
    Function0<Any> {

    override fun invoke(): Any {
        return CaptionAttrController(controller.drawComponent, false)
    }
}
