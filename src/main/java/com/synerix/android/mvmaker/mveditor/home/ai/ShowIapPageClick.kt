package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import com.google.common.base.logEvent

/** The image-to-image tab of the AI lab: page 1, logging its first show like TabClickHandler does page 0's. */
class ShowIapPageClick(val fragment: AiLabFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.binding.pager.setCurrentItem(1)
        if (!fragment.itiEditShown) {
            logEvent("ve_11_8_ai_iti_edit_show")
            fragment.itiEditShown = true
        }
    }
}
