/*
 * Empties the caption field without hiding the edit group or posting any event.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class ClearCaptionClickHandler(val viewController: TemplateEditViewController) : (View) -> Unit {
    override fun invoke(v: View) {
        viewController.binding.etCaption.setText("")
    }
}
