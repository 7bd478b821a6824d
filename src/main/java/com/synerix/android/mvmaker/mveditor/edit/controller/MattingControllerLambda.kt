/*
 * Factory that builds a new MattingController from the owner VideoEffectController's activity,
 * draw-rect controller, track view and binding; each call returns a separate instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController

internal class MattingControllerLambda(
    private val owner: VideoEffectController,
) : Function0<MattingController> {
    override fun invoke(): MattingController {
        val activity = MattingController(
            owner.activity5,
            owner.drawRectController,
            owner.trackView,
            owner.binding4
        )
        return activity
    }
}
