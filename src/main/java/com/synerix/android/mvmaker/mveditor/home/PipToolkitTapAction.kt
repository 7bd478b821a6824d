/*
 * On tap, starts a "pip" project through the adapter's fragment, then calls m_2.l0 with a fixed
 * key and pipEvent.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.google.common.base.m_2

class PipToolkitTapAction(
    private val adapter: ToolAdapter
) : Function0<Unit> {
    override fun invoke() {
        adapter.fragment.createProject("pip")
        m_2.l0("ve_1_10_toolkit_tap", MultiPurposeLambda.pipEvent)
    }
}
