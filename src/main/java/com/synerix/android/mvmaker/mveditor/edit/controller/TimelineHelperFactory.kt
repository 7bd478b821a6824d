/*
 * Builds a new KeyframeController from the pip controller, its draw component and its binding on
 * every call, so callers never share an instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.analytics.KeyframeController

class TimelineHelperFactory(
    private val controller: PipEffectViewController,
) : () -> KeyframeController {
    override fun invoke(): KeyframeController {
        val drawComponent = controller.drawComponent
        val binding = controller.binding
        return KeyframeController(controller, drawComponent, binding)
    }
}
