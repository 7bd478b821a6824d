/*
 * On confirm, hides the caption edit group and posts EditCaptionConfirm with the field's text, or
 * "" when the text is null.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class CaptionConfirmClickHandler(private val viewController: TemplateEditViewController) : (View) -> Unit {
    override fun invoke(v: View) {
        val newCaption = viewController.binding.etCaption.text?.toString() ?: ""
        viewController.binding.gEditCaption.visibility = View.GONE
        viewController.templateViewModel.postEvent(EditCaptionConfirm(newCaption))
    }
}
