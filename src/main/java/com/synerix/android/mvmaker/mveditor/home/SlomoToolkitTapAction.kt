/*
 * On tap, opens the "slomo" tool through the adapter's fragment, then calls l0 with the toolkit
 * tap name and slomo parameters.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class SlomoToolkitTapAction(
    private val toolAdapter: ToolAdapter,
) : () -> Unit {
    override fun invoke() {
        HomeFragmentBase.openTool(toolAdapter.fragment, "slomo", 6)
        com.google.common.base.m_2.l0("ve_1_10_toolkit_tap", MattingControllerModule.SLOMO_TAP_PARAMS)
    }
}
