/*
 * Switches the pager to page 0; the edit-show event is logged once per fragment, guarded by
 * ttiEditShown.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import com.google.common.base.logEvent

class TabClickHandler(val fragment: AiLabFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.binding.pager.setCurrentItem(0)
        if (!fragment.ttiEditShown) {
            logEvent("ve_11_6_ai_tti_edit_show")
            fragment.ttiEditShown = true
        }
    }
}
