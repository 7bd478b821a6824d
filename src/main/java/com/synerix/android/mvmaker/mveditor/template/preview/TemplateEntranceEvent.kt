/*
 * Puts the entrance into the Bundle, sets KeyboardUtils' entrance flag, then reports
 * KeyboardUtils' state.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle
import app.util.KeyboardUtils

class TemplateEntranceEvent(private val entrance: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)

        KeyboardUtils.entranceFlag = true
        // Setting crossEditTried keeps later invocations from repeating the j0 call.
        if (KeyboardUtils.crossEditEnabled && !KeyboardUtils.crossEditTried) {
            com.google.common.base.m_2.j0("ve_1_1_cross_edit_template_section_try")
            KeyboardUtils.crossEditTried = true
        }

        KeyboardUtils.reportState()
    }
}
