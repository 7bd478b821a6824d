/*
 * Calls d_2.B with the edit model only while a view is selected; otherwise a click does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import coil.fetch.d_2

class ClickSelectedViewLambda(private val controller: CaptionEffectViewController) : (View) -> Unit {
    override fun invoke(view: View) {
        if (controller.trackContainer2.currentSelectedView != null) {
            d_2.B(true, controller.editModel)
        }
    }
}
