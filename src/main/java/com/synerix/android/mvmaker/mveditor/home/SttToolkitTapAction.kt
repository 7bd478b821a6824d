/*
 * Tap action for the "stt" toolkit entry: opens the tool from the adapter's fragment, passing 6,
 * clears the stored "stt" entrance flag in category prefs, then logs the tap with the STT
 * parameter.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template2.TemplateCache
import functions.Block0

class SttToolkitTapAction(private val toolAdapter: ToolAdapter): Block0 {

    override fun invoke(): Any {
        HomeFragmentBase.openTool(toolAdapter.fragment, "stt", 6)
        TemplateCache.getCategoryPrefs().clearEntrance("stt")
        com.google.common.base.m_2.l0("ve_1_10_toolkit_tap", ToolkitTapParams.STT)
        return Unit
    }

}
