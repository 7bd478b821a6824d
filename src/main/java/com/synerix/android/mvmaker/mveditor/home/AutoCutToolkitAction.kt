/*
 * Starts project creation in "autocut" mode through the adapter's fragment, then passes the
 * toolkit tap event name to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.google.common.base.m_2

internal class AutoCutToolkitAction(val adapter: ToolAdapter) : () -> Unit {
    override fun invoke() {
        adapter.fragment.startCreateProject("autocut")
        m_2.l0("ve_1_10_toolkit_tap", HomeTabEventNames.TOOLKIT_AUTOCUT)
    }
}
