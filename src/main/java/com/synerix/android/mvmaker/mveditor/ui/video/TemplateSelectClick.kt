/*
 * Click handler that asks the template select activity to confirm its current selection.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class TemplateSelectClick(
    private val activity: MaterialTemplateSelectActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.confirmSelection()
    }
}
