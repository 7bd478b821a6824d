package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController

/** lazy MattingController of the main-track (clip) controller, built from its activity, draw rect, track and binding. */
class MattingControllerFactory(private val controller: ClipEditController) : () -> MattingController {
    override fun invoke(): MattingController = MattingController(
        controller.editActivity,
        controller.drawComponent,
        controller.trackView,
        controller.binding
    )
}
