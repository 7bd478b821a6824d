/*
 * On click, hides the caption edit group and posts ResetOperation; the text typed in the field is
 * left as it is.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class HideCaptionClickHandler(private val viewController: TemplateEditViewController) : (View) -> Unit {
    override fun invoke(v: View) {
        viewController.binding.gEditCaption.visibility = View.GONE
        viewController.templateViewModel.postEvent(ResetOperation.INSTANCE)
    }
}
