/*
 * Calls d_2.B with false and the video-effect controller's edit model, then returns Unit.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import coil.fetch.d_2

class VideoFxDismissAction(
    private val controller: VideoEffectController,
) : () -> Any {

    override fun invoke(): Any {
        d_2.B(false, controller.editModel)
        return Unit
    }
}
