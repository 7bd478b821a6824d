/*
 * On tap, refreshes the toolkit of the adapter's fragment, then calls l0 with the toolkit tap name
 * and refresh parameters.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class ToolkitRefreshAction(
    private val toolAdapter: ToolAdapter,
) : () -> Unit {
    override fun invoke() {
        toolAdapter.fragment.refreshToolkit()
        com.google.common.base.m_2.l0("ve_1_10_toolkit_tap", MattingControllerModule.REFRESH_TAP_PARAMS)
    }
}
