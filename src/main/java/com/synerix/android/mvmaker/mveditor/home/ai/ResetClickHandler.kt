/*
 * Click listener that resets the host's reset controller and ignores the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class ResetClickHandler(val host: AiProcessActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        host.resetController.reset()
    }
}
