/*
 * Dismisses the clip guide on each true value and ignores false values.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

class BooleanDismissCallback(
    private val guideController: EditGuideController
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) guideController.dismissClipGuide()
    }
}
