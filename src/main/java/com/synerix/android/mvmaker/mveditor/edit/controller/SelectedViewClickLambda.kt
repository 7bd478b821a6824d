/*
 * Click handler that calls d_2.B with true and the edit model, but only while the PiP track has a
 * selected view; it never reads the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import coil.fetch.d_2

class SelectedViewClickLambda(private val controller: PipEffectViewController) : (View) -> Unit {
    override fun invoke(view: View) {
        if (controller.pipTrackContainer.currentSelectedView != null) {
            d_2.B(true, controller.editModel)
        }
    }
}
