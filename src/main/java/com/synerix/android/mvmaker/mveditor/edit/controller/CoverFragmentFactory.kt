/*
 * Builds a new CoverBottomDialogController on every call, reading binding, activity and
 * drawComponent from the given LiveWindowViewController at that moment.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialogController

class CoverFragmentFactory(
    private val controller: LiveWindowViewController
) : () -> CoverBottomDialogController {

    override fun invoke(): CoverBottomDialogController {
        return CoverBottomDialogController(
            controller.binding,
            controller.activity,
            controller.drawComponent
        )
    }
}
