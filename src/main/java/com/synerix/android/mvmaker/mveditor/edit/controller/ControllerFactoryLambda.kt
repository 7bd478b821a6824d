/*
 * Builds a new KeyframeController on each call from the controller, its drawRectController and its
 * binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.analytics.KeyframeController

class ControllerFactoryLambda(private val controller: ClipEditController) : () -> KeyframeController {
    override fun invoke(): KeyframeController {
        return KeyframeController(
            controller,
            controller.drawRectController,
            controller.binding
        )
    }
}
