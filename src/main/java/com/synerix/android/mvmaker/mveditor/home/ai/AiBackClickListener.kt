/*
 * Back-click handler: passes the controller's failedText to j0, and only then finishes the
 * controller.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class AiBackClickListener(private val controller: AiStylesController) : (View) -> Unit {
    override fun invoke(it: View) {
        com.google.common.base.m_2.j0(controller.failedText)
        controller.finish()
    }

}
