/*
 * On click, passes the controller's lazily created duration view to f0_2.p, then passes an event
 * name to m_2.j0.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.google.common.base.m_2
import kotlinx.coroutines.f0_2

class CustomizeShowClickHandler(private val viewController: TemplateEditViewController) :
    (View) -> Unit {
    override fun invoke(v: View) {
        f0_2.p(viewController.lazyDurationView.value)
        m_2.j0("ve_10_5_ss_editpage_customize_show")
    }
}
