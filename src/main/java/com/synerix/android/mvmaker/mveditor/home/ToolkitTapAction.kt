/*
 * Runs with no arguments, opening the filter tool through the adapter's fragment before calling l0
 * with a toolkit event.
 */
package com.synerix.android.mvmaker.mveditor.home

class ToolkitTapAction(
    private val adapter: ToolAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.fragment.openTool("filter")
        com.google.common.base.m_2.l0("ve_1_10_toolkit_tap", FilterToolkitTapParams)
    }
}
