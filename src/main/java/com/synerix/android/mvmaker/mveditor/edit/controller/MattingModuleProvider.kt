/*
 * Creates a new MattingController on every call from the PipEffectViewController's editActivity,
 * drawComponent, trackView and binding as read at that moment; no instance is cached.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController

internal class MattingModuleProvider(private val pipController: PipEffectViewController) :
    () -> MattingController {
    override fun invoke(): MattingController {
        return MattingController(
            pipController.editActivity,
            pipController.drawComponent,
            pipController.trackView,
            pipController.binding
        )
    }
}
