/*
 * Tap action for the extract toolkit entry: opens the "extract" tool from the adapter's fragment,
 * passing 6, then logs the toolkit tap with the EXTRACT parameter.
 */
package com.synerix.android.mvmaker.mveditor.home

import functions.Block0

class ExtractToolkitTapAction(private val toolAdapter: ToolAdapter):  Block0 {

    override fun invoke(): Any {
        HomeFragmentBase.openTool(toolAdapter.fragment, "extract", 6)
        com.google.common.base.m_2.l0("ve_1_10_toolkit_tap", ToolkitTapParams.EXTRACT)
        return Unit
    }

}
