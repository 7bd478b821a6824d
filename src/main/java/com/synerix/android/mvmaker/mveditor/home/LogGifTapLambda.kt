/*
 * Navigates from the tool adapter's fragment with "gif" and 6, then calls m_2.l0 with the toolkit
 * tap event name and shared params.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class LogGifTapLambda(private val adapter: ToolAdapter) : () -> Unit {
    override fun invoke() {
        HomeFragmentBase.navigate(adapter.fragment, "gif", 6)
        com.google.common.base.m_2.l0("ve_1_10_toolkit_tap", MattingControllerModule.toolkitTapParams)
    }
}
