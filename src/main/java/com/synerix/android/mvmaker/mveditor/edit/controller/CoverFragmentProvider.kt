/*
 * Builds a new CoverBottomDialogController on every call from the clip controller's binding,
 * activity and drawRectController.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialogController

class CoverFragmentProvider(private val controller: ClipEditController) : () -> CoverBottomDialogController {
    override fun invoke() = CoverBottomDialogController(
        controller.binding,
        controller.activity,
        controller.drawRectController
    )
}
