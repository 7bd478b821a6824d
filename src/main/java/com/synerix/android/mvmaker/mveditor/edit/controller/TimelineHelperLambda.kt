/*
 * Factory that builds a new KeyframeController on each call from the audio edit controller, its
 * draw component and its editor host, so callers never share an instance through it.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.analytics.KeyframeController

class TimelineHelperLambda(
        private val audioEditController: AudioEditController
) : () -> KeyframeController {
    override fun invoke(): KeyframeController {
        return KeyframeController(
                audioEditController,
                audioEditController.drawComponent,
                audioEditController.editorHost
        )
    }
}
